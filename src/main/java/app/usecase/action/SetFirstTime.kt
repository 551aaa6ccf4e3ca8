/*
 * Stores the first-time flag through the repository's saveEnabled. A null params value makes
 * requireNotNull throw IllegalArgumentException out of execute, before anything is subscribed.
 */
package app.usecase.action

import app.usecase.PostExecutionThread
import app.repository.ConfigRepository
import app.usecase.UseCase
import io.reactivex.Completable

class SetFirstTime(
  val repository: ConfigRepository,
  postExecutionThread: PostExecutionThread
) : UseCase<SetFirstTime.FirstTimeParams?>(postExecutionThread) {

  override fun buildUseCaseCompletable(params: FirstTimeParams?): Completable {
    requireNotNull(params) { "Params can't be null!" }
    return repository.saveEnabled(params.firstTime)
  }

  data class FirstTimeParams(val firstTime: Boolean) {
    /**
     * Prints without the class name, for example Params(firstTime=true).
     */
    override fun toString(): String = "Params(firstTime=$firstTime)"
  }
}
