package app.di.factories

import app.usecase.server.GetServersUseCase
import app.usecase.repository.ServerRepository
import app.preference.PreferenceStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ConfigGatewayDefinition : (Scope, DefinitionParameters) -> GetServersUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetServersUseCase {
        // Repository then preference store, in constructor order; both resolve from default
        // unqualified bindings.
        return GetServersUseCase(scope.get(ServerRepository::class, null, null),
                scope.get(PreferenceStore::class, null, null))
    }
}
