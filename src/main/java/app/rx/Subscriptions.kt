package app.rx

import app.usecase.ObservableUseCase
import app.usecase.subscribe
import io.reactivex.observers.DisposableObserver

/**
 * Runs a use case that takes no params, delivering its results to the observer.
 */
fun <T> ObservableUseCase<Unit>.subscribeWithObserver(observer: DisposableObserver<T>) {
    subscribe(this, observer)
}
