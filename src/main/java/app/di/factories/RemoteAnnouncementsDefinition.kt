/*
 * Builds RemoteAnnouncements in remoteModule; the SessionReader it gets is the
 * AnnouncementRepository single, which remoteModule binds to that type, so both share one
 * instance.
 */
package app.di.factories

import app.announcement.RemoteAnnouncements
import app.data.session.SessionReader
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RemoteAnnouncementsDefinition : (Scope, DefinitionParameters) -> RemoteAnnouncements {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RemoteAnnouncements {
        // Uses the default SessionReader binding; definition parameters are not read.
        return RemoteAnnouncements(scope.get(SessionReader::class, null, null))
    }
}
