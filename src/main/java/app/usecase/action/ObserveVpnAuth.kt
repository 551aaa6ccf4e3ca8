package app.usecase.action

import app.preference.PreferenceStore
import app.repository.ConfigRepository
import app.usecase.ResultExtensionsKt
import app.usecase.model.ThemeMode
import io.reactivex.Observable

class ObserveVpnAuth(
  val repository: ConfigRepository,
  postExecutionThread: PreferenceStore
) : ResultExtensionsKt<Unit>(postExecutionThread) {

  /**
   * Emits the repository's theme mode, and params are ignored.
   */
  override fun buildUseCaseObservable(params: Unit): Observable<ThemeMode> {
    return repository.getThemeMode()
  }
}
