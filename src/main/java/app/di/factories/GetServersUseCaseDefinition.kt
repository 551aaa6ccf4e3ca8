package app.di.factories

import app.usecase.server.GetServersUseCase
import app.usecase.repository.ServerRepository
import app.usecase.PostExecutionThread
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetServersUseCaseDefinition : (Scope, DefinitionParameters) -> GetServersUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetServersUseCase {
        // Repository then post-execution thread, in constructor order; both resolve from default
        // unqualified bindings.
        return GetServersUseCase(scope.get(ServerRepository::class, null, null),
                scope.get(PostExecutionThread::class, null, null))
    }
}
