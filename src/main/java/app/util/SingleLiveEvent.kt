package app.util

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * This is used to handle one-off events: observers are only notified of a value that was set
 * after the last notification.
 */
class SingleLiveEvent<T>: MutableLiveData<T>() {
    /**
     * Shared by all observers, so only the first observer run per value is notified.
     */
    private val pending: AtomicBoolean = AtomicBoolean(false)

    /**
     * The wrapper swallows dispatches for values already delivered, such as on resubscription.
     */
    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Observe the internal MutableLiveData
        super.observe(owner, Observer<T> { t ->
            if(pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    @MainThread
    override fun setValue(value: T?) {
        // Set before dispatch, because super.setValue notifies active observers synchronously.
        pending.set(true)
        super.setValue(value)
    }
}
