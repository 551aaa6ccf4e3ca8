/*
 * Saves a chosen server through ServerRepository.saveServer as the Completable that the UseCase
 * base runs.
 */
package app.usecase.server

import app.usecase.PostExecutionThread
import app.usecase.UseCase
import app.usecase.model.Server
import app.usecase.repository.ServerRepository
import io.reactivex.Completable

class SetLastConnectedServerUseCase(
  val repository: ServerRepository,
  postExecutionThread: PostExecutionThread
) : UseCase<SetLastConnectedServerUseCase.ServerSelection?>(postExecutionThread) {

  override fun buildUseCaseCompletable(params: ServerSelection?): Completable {
    // A null selection throws IllegalArgumentException with this message while the Completable is
    // built, so nothing is saved.
    requireNotNull(params) { "Params can't be null!" }
    return repository.saveServer(params.server)
  }

  data class ServerSelection(val server: Server) {
    override fun toString(): String = "Params(server=$server)"
  }
}
