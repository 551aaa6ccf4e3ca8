/*
 * Koin definition that creates a new ProviderImpl with no arguments, using neither the scope nor
 * the definition parameters.
 */
package app.di.factories

import app.data.mapper.ProviderImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ProviderImplDefinition : Function2<Scope, DefinitionParameters, ProviderImpl> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ProviderImpl {
        return ProviderImpl()
    }

}
