/*
 * Koin definition function that builds an AnnouncementRepository from the scope's
 * AnnouncementSource and AnnouncementResponseMapper, ignoring the definition parameters.
 */
package app.di.factories

import app.data.AnnouncementRepository
import app.remote.data.AnnouncementSource
import app.remote.mapper.AnnouncementResponseMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AnnouncementRepositoryDefinition : (Scope, DefinitionParameters) -> AnnouncementRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AnnouncementRepository {
        // Both lookups pass no qualifier and no parameters, so each type needs a default binding
        // in the scope.
        return AnnouncementRepository(scope.get(AnnouncementSource::class, null, null),
                scope.get(AnnouncementResponseMapper::class, null, null))
    }
}
