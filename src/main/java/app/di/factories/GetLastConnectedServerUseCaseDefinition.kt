/*
 * Builds GetLastConnectedServerUseCase, a presentationModule factory. Its ServerRepository lookup
 * returns the ServerRepositoryImpl single and its PostExecutionThread lookup returns the
 * MainSchedulerProvider single, so every instance shares those two.
 */
package app.di.factories

import app.usecase.server.GetLastConnectedServerUseCase
import app.usecase.repository.ServerRepository
import app.usecase.PostExecutionThread
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetLastConnectedServerUseCaseDefinition : (Scope, DefinitionParameters) -> GetLastConnectedServerUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetLastConnectedServerUseCase {
        // Repository then post-execution thread, in constructor order; both resolve without qualifier
        // or parameters.
        return GetLastConnectedServerUseCase(scope.get(ServerRepository::class, null, null),
                scope.get(PostExecutionThread::class, null, null))
    }
}
