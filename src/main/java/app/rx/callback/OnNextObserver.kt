/*
 * Routes each emission, the error and the completion of an Observable to supplied lambdas;
 * completion falls back to DoNothing when no handler is passed.
 */
package app.rx.callback

import io.reactivex.observers.DisposableObserver

class OnNextObserver<T : Any>(
    private val doOnNext: (T) -> Unit,
    private val doOnError: (Throwable) -> Unit,
    private val doOnComplete: () -> Unit = DoNothing
) : DisposableObserver<T>() {

    override fun onNext(o: T) {
        doOnNext.invoke(o)
    }

    override fun onError(e: Throwable) {
        doOnError.invoke(e)
    }

    override fun onComplete() {
        doOnComplete.invoke()
    }
}
