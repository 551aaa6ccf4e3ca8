/*
 * Koin definition function that wraps the scope's default TimeLimitLocalStore binding in a
 * CachedTimeLimit, with the definition parameters unused.
 */
package app.di.factories

import app.data.timelimit.TimeLimitLocalStore
import app.timelimit.CachedTimeLimit
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CachedTimeLimitDefinition : (Scope, DefinitionParameters) -> CachedTimeLimit {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CachedTimeLimit {
        return CachedTimeLimit(scope.get(TimeLimitLocalStore::class, null, null))
    }
}
