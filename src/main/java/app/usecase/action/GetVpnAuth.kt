/*
 * Wraps ConfigRepository.getConfig as a use case with no parameters, so the stored username and
 * password reach the observer on the post-execution scheduler after an io-thread subscription.
 */
package app.usecase.action

import app.usecase.model.Config
import app.usecase.PostExecutionThread
import app.repository.ConfigRepository
import app.usecase.ObservableUseCase
import io.reactivex.Observable

class GetVpnAuth(
  val repository: ConfigRepository,
  postExecutionThread: PostExecutionThread
) : ObservableUseCase<Unit>(postExecutionThread) {

  /**
   * Emits the repository's config stream, and params are ignored.
   */
  override fun buildUseCaseObservable(params: Unit): Observable<Config> {
    return repository.getConfig()
  }
}
