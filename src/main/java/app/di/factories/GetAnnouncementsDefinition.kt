package app.di.factories

import app.usecase.settings.GetAnnouncements
import app.usecase.repository.SessionRepository
import app.usecase.PostExecutionThread
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetAnnouncementsDefinition : (Scope, DefinitionParameters) -> GetAnnouncements {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetAnnouncements {
        // Session repository then post-execution thread, in constructor order; both resolve from
        // default unqualified bindings.
        return GetAnnouncements(
                scope.get(SessionRepository::class, null, null),
                scope.get(PostExecutionThread::class, null, null))
    }
}
