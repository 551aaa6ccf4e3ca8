/*
 * Koin definition function that builds the cache-side AnnouncementRepositoryImpl from the scope's
 * AppDatabase and AnnouncementMapper, ignoring the definition parameters.
 */
package app.di.factories

import app.cache.repo.AnnouncementRepositoryImpl
import app.cache.mapper.AnnouncementMapper
import com.app.cache.db.AppDatabase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AnnouncementRepositoryImplDefinition : (Scope, DefinitionParameters) -> AnnouncementRepositoryImpl {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AnnouncementRepositoryImpl {
        // Creation fails if either type has no unqualified binding in this scope.
        return AnnouncementRepositoryImpl(scope.get(AppDatabase::class, null, null), scope.get(AnnouncementMapper::class, null, null))
    }
}
