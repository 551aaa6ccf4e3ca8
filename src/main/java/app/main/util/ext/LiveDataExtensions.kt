package app.main.util.ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.util.rx.FunctionObserver

/**
 * Like observe, but null values never reach block.
 */
fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, block: (T) -> Unit) {
    observe(owner, FunctionObserver<T> { value -> value?.let(block) })
}
