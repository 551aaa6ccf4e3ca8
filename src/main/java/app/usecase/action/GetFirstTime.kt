/*
 * Exposes ConfigRepository.getEnabled as a use case with no parameters, so callers run it through
 * execute and get the flag on the post-execution scheduler.
 */
package app.usecase.action

import app.usecase.PostExecutionThread
import app.repository.ConfigRepository
import app.usecase.ObservableUseCase
import io.reactivex.Observable

class GetFirstTime(
  val repository: ConfigRepository,
  postExecutionThread: PostExecutionThread
) : ObservableUseCase<Unit>(postExecutionThread) {

  /**
   * Emits the repository's enabled flag, and params are ignored.
   */
  override fun buildUseCaseObservable(params: Unit): Observable<Boolean> {
    return repository.getEnabled()
  }
}
