/*
 * Exposes ConfigRepository.getThemeMode as a use case with no parameters; callers run it through
 * execute or subscribe and receive ThemeMode values on the post-execution scheduler.
 */
package app.usecase.action

import app.usecase.PostExecutionThread
import app.repository.ConfigRepository
import app.usecase.ObservableUseCase
import app.usecase.model.ThemeMode
import io.reactivex.Observable

class GetThemeMode(
  val repository: ConfigRepository,
  postExecutionThread: PostExecutionThread
) : ObservableUseCase<Unit>(postExecutionThread) {

  /**
   * Emits the repository's theme mode, and params are ignored.
   */
  override fun buildUseCaseObservable(params: Unit): Observable<ThemeMode> {
    return repository.getThemeMode()
  }
}
