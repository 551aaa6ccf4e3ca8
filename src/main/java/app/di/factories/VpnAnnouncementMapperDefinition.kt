/*
 * Koin definition that creates a new AnnouncementMapper with no arguments, using neither the scope
 * nor the definition parameters.
 */
package app.di.factories

import app.vpn.mapper.AnnouncementMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object VpnAnnouncementMapperDefinition : Function2<Scope, DefinitionParameters, AnnouncementMapper> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): AnnouncementMapper {
        return AnnouncementMapper()
    }

}
