/*
 * Emits the session stream from the session repository. It needs no input, so params is Unit and
 * is ignored.
 */
package app.usecase.settings

import app.usecase.model.Session
import app.usecase.PostExecutionThread
import app.usecase.repository.SessionRepository
import app.usecase.ObservableUseCase
import io.reactivex.Observable

class GetAnnouncements(
  val repository: SessionRepository,
  postExecutionThread: PostExecutionThread
) : ObservableUseCase<Unit>(postExecutionThread) {

  override fun buildUseCaseObservable(params: Unit): Observable<Session> {
    return repository.getSession()
  }
}
