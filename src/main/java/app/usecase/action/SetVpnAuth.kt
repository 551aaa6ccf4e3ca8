/*
 * Persists a Config through the repository's saveConfig. requireNotNull rejects null params with
 * IllegalArgumentException, which is thrown from execute before the io scheduler is involved.
 */
package app.usecase.action

import app.usecase.model.Config
import app.usecase.PostExecutionThread
import app.repository.ConfigRepository
import app.usecase.UseCase
import io.reactivex.Completable

class SetVpnAuth(
  val repository: ConfigRepository,
  postExecutionThread: PostExecutionThread
) : UseCase<SetVpnAuth.VpnAuthParams?>(postExecutionThread) {

  override fun buildUseCaseCompletable(params: VpnAuthParams?): Completable {
    requireNotNull(params) { "Params can't be null!" }
    return repository.saveConfig(params.vpnAuth)
  }

  data class VpnAuthParams(val vpnAuth: Config) {
    override fun toString(): String = "Params(vpnAuth=$vpnAuth)"
  }
}
