/*
 * Builds CachedAnnouncements in cacheModule over the SessionDataStore binding, which cacheModule
 * attaches to the AnnouncementRepositoryImpl single, so both share that one instance.
 */
package app.di.factories

import app.announcement.CachedAnnouncements
import app.data.session.SessionDataStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CachedAnnouncementsDefinition : (Scope, DefinitionParameters) -> CachedAnnouncements {
    /**
     * Uses the default SessionDataStore binding; definition parameters are not read.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CachedAnnouncements {
        return CachedAnnouncements(scope.get(SessionDataStore::class, null, null))
    }
}
