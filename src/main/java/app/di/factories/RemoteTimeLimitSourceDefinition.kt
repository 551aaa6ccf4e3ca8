/*
 * Builds the remote TimeLimitSource, kept as a single in remoteModule, from the container's
 * FirebaseDatabase and FirebaseDataSource bindings. TimeLimitRepositoryDefinition then reads this
 * same instance when it builds the TimeLimitRepository single.
 */
package app.di.factories

import app.remote.data.FirebaseDataSource
import app.remote.data.TimeLimitSource
import com.google.firebase.database.FirebaseDatabase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RemoteTimeLimitSourceDefinition : (Scope, DefinitionParameters) -> TimeLimitSource {
    /**
     * Both dependencies resolve without qualifier or parameters; the definition parameters are
     * ignored.
     */
    override fun invoke(innerScope: Scope, fs: DefinitionParameters): TimeLimitSource {
        return TimeLimitSource(
                innerScope.get(FirebaseDatabase::class, null, null),
                innerScope.get(FirebaseDataSource::class, null, null)
        )
    }
}
