/*
 * Koin definition that builds the cache-side AnnouncementMapper; cacheModule registers it as a
 * factory, so each lookup gets a fresh instance.
 */
package app.di.factories

import app.cache.mapper.AnnouncementMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CacheAnnouncementMapperDefinition : (Scope, DefinitionParameters) -> AnnouncementMapper {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AnnouncementMapper {
        // No dependencies; each invoke returns a new AnnouncementMapper.
        return AnnouncementMapper()
    }
}
