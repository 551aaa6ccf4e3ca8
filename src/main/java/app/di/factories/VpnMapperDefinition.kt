/*
 * Koin definition function that constructs a VpnMapper with no dependencies, ignoring the scope
 * and the parameters.
 */
package app.di.factories

import app.vpn.mapper.VpnMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object VpnMapperDefinition : (Scope, DefinitionParameters) -> VpnMapper {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): VpnMapper {
        return VpnMapper()
    }
}
