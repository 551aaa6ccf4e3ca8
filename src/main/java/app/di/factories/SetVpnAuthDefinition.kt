/*
 * Koin definition that creates a SetVpnAuth use case, resolving both constructor arguments from
 * the scope; definition parameters are unused.
 */
package app.di.factories

import app.usecase.action.SetVpnAuth
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SetVpnAuthDefinition : Function2<Scope, DefinitionParameters, SetVpnAuth> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): SetVpnAuth {
        return SetVpnAuth(p1.get(), p1.get())
    }

}
