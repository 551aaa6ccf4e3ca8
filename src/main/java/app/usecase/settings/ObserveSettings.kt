package app.usecase.settings

import app.usecase.model.Session
import app.preference.PreferenceStore
import app.usecase.repository.SessionRepository
import app.usecase.ResultExtensionsKt
import io.reactivex.Observable

class ObserveSettings(
  val repository: SessionRepository,
  postExecutionThread: PreferenceStore
) : ResultExtensionsKt<Unit>(postExecutionThread) {

  /**
   * Emits the repository's session stream as it is, and params are ignored.
   */
  override fun buildUseCaseObservable(params: Unit): Observable<Session> {
    return repository.getSession()
  }
}
