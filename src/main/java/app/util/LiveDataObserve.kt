package app.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.util.rx.FunctionObserver

/**
 * Runs block with each value liveData delivers while owner is at least started.
 */
fun <T> observe(liveData: LiveData<T>, owner: LifecycleOwner, block: (T) -> Unit) {
    liveData.observe(owner, FunctionObserver(block))
}
