/*
 * Built with a server selection; when invoked, logs at debug level that storing it as last
 * connected succeeded.
 */
package app.vpn.login

import app.usecase.server.SetLastConnectedServerUseCase
import timber.log.Timber

class ServerSetLogger(private val serverSelection: SetLastConnectedServerUseCase.ServerSelection) :
    () -> Unit {
    override fun invoke() {
        Timber.d("Set last connected server $serverSelection is successful")
    }
}
