/*
 * Koin definition function that constructs a new TimeLimitMapper on each call, taking nothing from
 * the scope or the parameters.
 */
package app.di.factories

import app.data.mapper.TimeLimitMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object TimeLimitMapperDefinition : (Scope, DefinitionParameters) -> TimeLimitMapper {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TimeLimitMapper {
        return TimeLimitMapper()
    }
}
