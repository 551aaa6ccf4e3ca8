/*
 * Looks up a user's time limit on one device: the request's username and device id go straight to
 * TimeLimitRepository.getTimeLimit.
 */
package app.usecase.timelimit

import app.usecase.PostExecutionThread
import app.usecase.ObservableUseCase
import app.usecase.model.ExpiryInfo
import app.usecase.repository.TimeLimitRepository
import io.reactivex.Observable

class GetTimeLimitUseCase(
  val repository: TimeLimitRepository,
  postExecutionThread: PostExecutionThread
) : ObservableUseCase<GetTimeLimitUseCase.LoginRequest?>(postExecutionThread) {

  override fun buildUseCaseObservable(params: LoginRequest?): Observable<ExpiryInfo> {
    // This runs inside execute before any subscription, so a null request throws to the caller of
    // execute instead of reaching the observer.
    requireNotNull(params) { "Params can't be null!" }
    return repository.getTimeLimit(params.username, params.deviceId)
  }

  /**
   * The private constructor leaves create as the only way to build a request.
   */
  class LoginRequest private constructor(val username: String, val deviceId: String) {
    override fun toString(): String = "Params(username=$username, deviceId=$deviceId)"

    companion object {
      fun create(username: String, deviceId: String) = LoginRequest(username, deviceId)
    }
  }
}
