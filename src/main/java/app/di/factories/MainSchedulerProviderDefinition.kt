/*
 * Makes the MainSchedulerProvider that presentationModule keeps as a single bound to
 * PostExecutionThread, so this runs once per container.
 */
package app.di.factories

import app.main.util.MainSchedulerProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MainSchedulerProviderDefinition : (Scope, DefinitionParameters) -> MainSchedulerProvider {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MainSchedulerProvider {
        // No dependencies; each invoke returns a new MainSchedulerProvider.
        return MainSchedulerProvider()
    }
}
