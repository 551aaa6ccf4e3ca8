package app.usecase.server

import app.preference.PreferenceStore
import app.usecase.ResultExtensionsKt
import app.usecase.model.Server
import app.usecase.repository.ServerRepository
import io.reactivex.Observable

class GetLastConnectedServerUseCase(
  val repository: ServerRepository,
  postExecutionThread: PreferenceStore
) : ResultExtensionsKt<Unit>(postExecutionThread) {

  override fun buildUseCaseObservable(params: Unit): Observable<Server> {
    return repository.getServer()
  }
}
