/*
 * Handles a server picked from the server list: stores it as the view model's selected server,
 * reopens the main screen if the login state is already Connected, then submits a login in either
 * case.
 */
package app.mobile.vpn.main

import app.serverlist.ui.adapter.ServerSelectionListener
import app.usecase.connection.ConnectionState
import app.vpn.model.ServerView
import timber.log.Timber

class ServerSelectListener(private val fragment: VpnMainFragment) : ServerSelectionListener {

    override fun onServerSelected(serverView: ServerView) {

        Timber.d("Selected: $serverView")
        fragment.viewModel.apply {
            // Set at once, so submitLogin below connects to this server.
            selectedServer.value = serverView
            if (loginState.value is ConnectionState.Connected) {
                openMainScreen()
            }
            submitLogin()
        }
    }
}
