/*
 * Builds an EventsViewModel from the container's Android context; presentationModule registers it
 * with factory, so every lookup creates a new instance rather than reusing one.
 */
package app.di.factories

import app.viewmodel.EventsViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The scope's Android context is the only constructor argument.
 */
object EventsViewModelDefinition : Function2<Scope, DefinitionParameters, EventsViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): EventsViewModel {
        return EventsViewModel(p1.androidContext())
    }
}
