/*
 * Adapts a Completable's terminal signals to two lambdas: one runs on completion, the other
 * receives the error.
 */
package app.rx.callback

import io.reactivex.observers.DisposableCompletableObserver

class CallbackObserver(
    private val doOnComplete: () -> Unit,
    private val doOnError: (Throwable) -> Unit
) : DisposableCompletableObserver() {

    override fun onComplete() {
        doOnComplete.invoke()
    }

    override fun onError(e: Throwable) {
        doOnError.invoke(e)
    }
}
