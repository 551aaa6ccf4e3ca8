package app.usecase

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

/**
 * Subclasses build the Observable; this class handles threading and tracks the observers so
 * dispose() can release them.
 */
abstract class ObservableUseCase<in Params> constructor(val postExecutionThread: PostExecutionThread) {
  private val disposables = CompositeDisposable()

  abstract fun buildUseCaseObservable(params: Params): Observable<*>

  // Subscribes in the background and delivers the results on the post-execution scheduler; the
  // observer's type is the type the subclass's Observable emits.
  @Suppress("UNCHECKED_CAST")
  fun <T> execute(observer: DisposableObserver<T>, params: Params) {
    val observable = (this.buildUseCaseObservable(params) as Observable<T>)
      .subscribeOn(Schedulers.io())
      .observeOn(postExecutionThread.mainThread())

    disposables.add(observable.subscribeWith(observer))
  }

  // Disposes the observers added so far; the use case can still be executed afterwards.
  fun dispose() {
    disposables.clear()
  }
}
