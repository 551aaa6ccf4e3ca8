package app.usecase

import io.reactivex.observers.DisposableObserver

/**
 * Runs a use case that takes no params with the given observer.
 */
fun <T> subscribe(useCase: ObservableUseCase<Unit>, observer: DisposableObserver<T>) {
  useCase.execute(observer, Unit)
}
