/*
 * Builds SetLastConnectedServerUseCase, a presentationModule factory, so each request gets a new
 * use case. Its ServerRepository is the use-case interface, served by the ServerRepositoryImpl
 * single, and its PostExecutionThread is the shared MainSchedulerProvider.
 */
package app.di.factories

import app.usecase.server.SetLastConnectedServerUseCase
import app.usecase.repository.ServerRepository
import app.usecase.PostExecutionThread
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SetLastConnectedServerUseCaseDefinition : (Scope, DefinitionParameters) -> SetLastConnectedServerUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SetLastConnectedServerUseCase {
        // Repository then post-execution thread, in constructor order; both resolve without qualifier
        // or parameters.
        return SetLastConnectedServerUseCase(scope.get(ServerRepository::class, null, null),
                scope.get(PostExecutionThread::class, null, null))
    }
}
