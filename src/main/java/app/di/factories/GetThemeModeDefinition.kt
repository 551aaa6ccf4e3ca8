/*
 * Koin definition that creates a GetThemeMode use case, resolving both constructor arguments from
 * the scope by type; definition parameters are unused.
 */
package app.di.factories

import app.usecase.action.GetThemeMode
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetThemeModeDefinition : Function2<Scope, DefinitionParameters, GetThemeMode> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): GetThemeMode {
        return GetThemeMode(p1.get(), p1.get())
    }

}
