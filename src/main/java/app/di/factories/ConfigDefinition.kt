package app.di.factories

import app.viewmodel.EventsViewModel
import b.d.c.h.q
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The scope goes to q.a, whose result is the only constructor argument.
 */
object ConfigDefinition : @kotlin.ExtensionFunctionType Function2<Scope, DefinitionParameters, EventsViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): EventsViewModel {
        return EventsViewModel(q.a(p1))
    }
}
