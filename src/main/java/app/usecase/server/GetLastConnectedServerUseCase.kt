/*
 * Passes ServerRepository.getServer through as a use case with no parameters; execute subscribes
 * on the io scheduler and delivers each Server on the post-execution scheduler.
 */
package app.usecase.server

import app.usecase.PostExecutionThread
import app.usecase.ObservableUseCase
import app.usecase.model.Server
import app.usecase.repository.ServerRepository
import io.reactivex.Observable

class GetLastConnectedServerUseCase(
  val repository: ServerRepository,
  postExecutionThread: PostExecutionThread
) : ObservableUseCase<Unit>(postExecutionThread) {

  override fun buildUseCaseObservable(params: Unit): Observable<Server> {
    return repository.getServer()
  }
}
