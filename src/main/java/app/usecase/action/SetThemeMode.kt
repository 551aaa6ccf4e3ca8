/*
 * Saves the chosen theme mode through the config repository. Because buildUseCaseCompletable runs
 * inside execute, a null params value throws IllegalArgumentException to the caller of execute
 * rather than reaching the observer.
 */
package app.usecase.action

import app.usecase.model.ThemeMode
import app.usecase.PostExecutionThread
import app.repository.ConfigRepository
import app.usecase.UseCase
import io.reactivex.Completable

class SetThemeMode(
  val repository: ConfigRepository,
  postExecutionThread: PostExecutionThread
) : UseCase<SetThemeMode.ThemeModeParams?>(postExecutionThread) {

  override fun buildUseCaseCompletable(params: ThemeModeParams?): Completable {
    requireNotNull(params) { "Params can't be null!" }
    return repository.saveThemeMode(params.themeMode)
  }

  data class ThemeModeParams(val themeMode: ThemeMode) {
    override fun toString(): String = "Params(themeMode=$themeMode)"
  }
}
