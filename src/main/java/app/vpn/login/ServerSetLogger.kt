package app.vpn.login

import app.usecase.server.SetLastConnectedServerUseCase

class ServerSetLogger(private val serverSelection: SetLastConnectedServerUseCase.ServerSelection) :
    () -> Unit {
    override fun invoke() {
        // Only reports success with the selection included; no state changes here.
        n.a.a.a("Set last connected server $serverSelection is successful")
    }
}
