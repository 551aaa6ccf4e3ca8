package app.usecase.action

import app.usecase.model.Config
import app.preference.PreferenceStore
import app.repository.ConfigRepository
import app.usecase.ResultExtensionsKt
import io.reactivex.Observable

class ObserveTimeLimit(
  val repository: ConfigRepository,
  postExecutionThread: PreferenceStore
) : ResultExtensionsKt<Unit>(postExecutionThread) {

  /**
   * Emits the repository's config stream, and params are ignored.
   */
  override fun buildUseCaseObservable(params: Unit): Observable<Config> {
    return repository.getConfig()
  }
}
