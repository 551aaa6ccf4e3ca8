package app.mobile.vpn.main

import app.serverlist.ui.adapter.ServerSelectionListener
import app.usecase.connection.ConnectionState
import app.vpn.model.ServerView
import timber.log.Timber

class ServerSelectListener(private val fragment: VpnMainFragment) : ServerSelectionListener {

    override fun onServerSelected(serverView: ServerView) {

        Timber.d("Selected: $serverView")
        fragment.viewModel.apply {
            // postValue applies later on the main thread, so selectedServer may not yet hold this
            // server when submitLogin runs below.
            selectedServer.postValue(serverView)
            if (loginState.value is ConnectionState.Connected) {
                openMainScreen()
            }
            submitLogin()
        }
    }
}
