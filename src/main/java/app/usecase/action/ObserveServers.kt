package app.usecase.action

import app.preference.PreferenceStore
import app.repository.ConfigRepository
import app.usecase.ResultExtensionsKt
import io.reactivex.Observable

class ObserveServers(
  val repository: ConfigRepository,
  postExecutionThread: PreferenceStore
) : ResultExtensionsKt<Unit>(postExecutionThread) {

  /**
   * Emits the repository's enabled flag, and params are ignored.
   */
  override fun buildUseCaseObservable(params: Unit): Observable<Boolean> {
    return repository.getEnabled()
  }
}
