/*
 * Koin definition that builds a FirstTimeViewModel, resolving both constructor arguments from the
 * scope by type and ignoring the definition parameters.
 */
package app.di.factories

import app.vpn.viewmodel.FirstTimeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object FirstTimeViewModelDefinition : Function2<Scope, DefinitionParameters, FirstTimeViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): FirstTimeViewModel {
        return FirstTimeViewModel(p1.get(), p1.get())
    }

}
