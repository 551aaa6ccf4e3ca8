/*
 * Koin definition function that builds a TimeLimitRepository from the scope's TimeLimitSource and
 * TimeLimitResponseMapper.
 */
package app.di.factories

import app.remote.mapper.TimeLimitResponseMapper
import app.data.TimeLimitRepository
import app.remote.data.TimeLimitSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object TimeLimitRepositoryDefinition : (Scope, DefinitionParameters) -> TimeLimitRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TimeLimitRepository {
        // Source first, then mapper, matching the constructor; both come from unqualified
        // bindings.
        return TimeLimitRepository(scope.get(TimeLimitSource::class, null, null),
                scope.get(TimeLimitResponseMapper::class, null, null))
    }
}
