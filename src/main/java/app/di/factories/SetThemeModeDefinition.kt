/*
 * Koin definition that creates a SetThemeMode use case, resolving both constructor arguments from
 * the scope by type; definition parameters are unused.
 */
package app.di.factories

import app.usecase.action.SetThemeMode
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SetThemeModeDefinition : Function2<Scope, DefinitionParameters, SetThemeMode> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): SetThemeMode {
        return SetThemeMode(p1.get(), p1.get())
    }

}
