package app.di.factories

import app.usecase.settings.ObserveSettings
import app.usecase.repository.SessionRepository
import app.preference.PreferenceStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object UseCaseFactoryDefinition : (Scope, DefinitionParameters) -> ObserveSettings {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ObserveSettings {
        // Session repository then preference store, in constructor order; both resolve from
        // default unqualified bindings.
        return ObserveSettings(
                scope.get(SessionRepository::class, null, null),
                scope.get(PreferenceStore::class, null, null))
    }
}
