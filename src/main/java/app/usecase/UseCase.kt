/*
 * Base for actions that produce a Completable. Subclasses build it from params, and execute
 * subscribes to it on the io scheduler and delivers the result on the post-execution thread.
 */
package app.usecase

import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.schedulers.Schedulers

abstract class UseCase<in Params> constructor(val postExecutionThread: PostExecutionThread) {
  val disposables = CompositeDisposable()

  abstract fun buildUseCaseCompletable(params: Params): Completable

  // Subscribes in the background and delivers the result on the post-execution scheduler.
  fun execute(observer: DisposableCompletableObserver, params: Params) {
    val completable = this.buildUseCaseCompletable(params)
      .subscribeOn(Schedulers.io())
      .observeOn(postExecutionThread.mainThread())

    completable.subscribe(observer)
    // Keeping the observer here lets all running work be disposed of together through disposables.
    disposables.add(observer)
  }
}
