package app.usecase.action

import app.preference.PreferenceStore
import app.repository.ConfigRepository
import app.usecase.ResultExtensionsKt
import io.reactivex.Observable

class ObserveVpnAuth(
  val repository: ConfigRepository,
  postExecutionThread: PreferenceStore
) : ResultExtensionsKt<Unit>(postExecutionThread) {

  /**
   * Emits the repository's theme mode as an Int, and params are ignored.
   */
  override fun buildUseCaseObservable(params: Unit): Observable<Int> {
    return repository.themeMode
  }
}
