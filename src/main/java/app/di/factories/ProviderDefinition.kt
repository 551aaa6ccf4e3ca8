package app.di.factories

import app.provider.ProviderImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Creates a new ProviderImpl per call; scope and parameters go unused.
 */
object ProviderDefinition : @kotlin.ExtensionFunctionType Function2<Scope, DefinitionParameters, ProviderImpl> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ProviderImpl {
        return ProviderImpl()
    }

}
