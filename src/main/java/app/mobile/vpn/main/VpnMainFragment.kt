/*
 * Main VPN screen that binds the injected VpnLoginViewModel to its layout and, from onViewCreated
 * on, turns the view model's events into navigation, toasts, activity launches and disconnects.
 * VPN callbacks flow back the other way: server and status changes update the status texts, reopen
 * the main screen and refresh view state, while the connection toggle sets login state and, on
 * connect, saves the last server and requests the time limit.
 */
package app.mobile.vpn.main

import android.os.Bundle
import android.view.View
import app.rx.callback.CallbackObserver
import app.rx.callback.OnNextObserver
import app.ui.fragment.BaseFragment
import app.ui.binding.AbstractMainBinding
import app.usecase.connection.ConnectionState
import app.usecase.timelimit.GetTimeLimitUseCase
import app.usecase.server.SetLastConnectedServerUseCase
import app.util.observe
import app.ui.theme.ThemeDialog
import app.main.util.Navigator
import app.vpn.login.ErrorLogger
import app.vpn.login.ExpiryDateHandler
import app.vpn.login.ExpiryErrorHandler
import app.vpn.login.ServerSetLogger
import app.vpn.login.VpnLoginViewModel
import com.rajabossking.vpn.R
import org.koin.android.ext.android.inject

class VpnMainFragment : BaseFragment<AbstractMainBinding>() {

    /**
     * ServerSelectListener reads this through the fragment.
     */
    val viewModel: VpnLoginViewModel by inject()
    private val navigator: Navigator by inject()
    private val changeThemeDialog: ThemeDialog by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.viewModel = viewModel

        observe(viewModel.navigateToMain, this) {
            navigator.openMainScreen()
        }
        observe(viewModel.navigateToSettings, this) {
            navigator.openSettings()
        }

        observe(viewModel.errorMessage, this, ErrorToastHandler(this))
        observe(viewModel.vpnProfileReady, this, ConnectServerHandler(this))
        observe(viewModel.serverListEvent, this) {
            // Each server-list event opens the list with a new ServerSelectListener, whose
            // selection feeds back into this view model.
            navigator.openServerList(ServerSelectListener(this))
        }
        // Disconnects only when the event still has unhandled content; a null vpnManager or
        // connection makes it a no-op.
        observe(viewModel.disconnectEvent, this) { event ->
            event.getContentIfNotHandled()?.let { vpnManager?.vpnConnection?.disconnect() }
        }
    }

    override fun onServerChanged(title: String?) {
        viewModel.apply {
            // The title is formatted once, and the same result feeds both status fields.
            val formattedTitle = formatter.formatTitle(title)
            connectionStatus.value = formattedTitle
            statusText.value = formattedTitle
            openMainScreen()
            updateViewState()
        }
    }

    override fun onStatusChanged(status: String?) {
        viewModel.apply {
            updateStatus(status)
            openMainScreen()
            updateViewState()
        }
    }

    /**
     * On connect, the state becomes Connected, the selected server is saved if there is one,
     * loginDate is stamped, and the time limit is requested, with the result going to
     * ExpiryDateHandler or ExpiryErrorHandler. On disconnect, the state becomes Disconnected
     * unless it is Idle, so a toggle-off before any connection keeps Idle.
     */
    override fun onConnectionToggled(connect: Boolean) {
        viewModel.apply {
            if (connect) {
                loginState.value = ConnectionState.Connected
                // Remember the server the user is connecting to
                selectedServer.value?.let {
                    // The selected ServerView is mapped to server data; ServerSetLogger receives
                    // the same params, and ErrorLogger takes the error path.
                    val serverParams = SetLastConnectedServerUseCase.ServerSelection(serverMapper.toServerData(it))
                    setLastConnectedServerUseCase.execute(
                        CallbackObserver(ServerSetLogger(serverParams), ErrorLogger),
                        serverParams
                    )
                }
                // A missing username is sent as an empty string. The time limit is kept per device,
                // under its hashed id.
                val userName = username.value ?: ""
                val loginParams = GetTimeLimitUseCase.LoginRequest.create(userName, deviceUtils.hashedAndroidId())
                loginDate.value = formatter.currentDate()
                getTimeLimitUseCase.execute(
                    OnNextObserver(ExpiryDateHandler(this), ExpiryErrorHandler(this)),
                    loginParams
                )
            } else if (loginState.value != ConnectionState.Idle) {
                loginState.value = ConnectionState.Disconnected
            }
        }
    }

    /**
     * Both speed texts come from string resources that take the value, then the unit.
     */
    override fun showDownloadSpeed(value: String?, unit: String?) {
        viewModel.downloadSpeed.value = getString(R.string.down_speed, value, unit)
    }

    override fun showUploadSpeed(value: String?, unit: String?) {
        viewModel.uploadSpeed.value = getString(R.string.up_speed, value, unit)
    }

    override fun getLayoutId() = R.layout.fragment_login
}
