/*
 * Koin definition that builds an AnnouncementSource, resolving both constructor arguments from the
 * scope by their declared types and ignoring the definition parameters.
 */
package app.di.factories

import app.announcement.AnnouncementSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AnnouncementSourceDefinition : Function2<Scope, DefinitionParameters, AnnouncementSource> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): AnnouncementSource {
        return AnnouncementSource(p1.get(), p1.get())
    }
}
