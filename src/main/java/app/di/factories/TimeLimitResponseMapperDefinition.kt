/*
 * Builds the TimeLimitResponseMapper that remoteModule provides as a factory;
 * TimeLimitRepositoryDefinition asks for one when it builds the TimeLimitRepository single.
 */
package app.di.factories

import app.remote.mapper.TimeLimitResponseMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object TimeLimitResponseMapperDefinition : (Scope, DefinitionParameters) -> TimeLimitResponseMapper {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TimeLimitResponseMapper {
        // No dependencies; each invoke returns a new TimeLimitResponseMapper.
        return TimeLimitResponseMapper()
    }
}
