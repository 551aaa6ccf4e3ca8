package app.vpn.login

import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import app.net.ServerAddressParser
import app.rx.callback.CallbackObserver
import app.rx.callback.OnNextObserver
import app.usecase.action.ObserveTimeLimit
import app.usecase.action.SetVpnAuth
import app.usecase.executeUseCase
import app.usecase.model.Config
import app.usecase.server.GetLastConnectedServerUseCase
import app.usecase.server.SetLastConnectedServerUseCase
import app.usecase.state.ConnectionState
import app.usecase.time.GetTimeLimitUseCase
import app.util.DateUtils
import app.util.DeviceIdHasher
import app.util.Event
import app.viewmodel.EventsViewModel
import app.vpn.mapper.ServerMapper
import app.vpn.model.ServerConnection
import app.vpn.model.ServerView
import app.vpn.model.VpnAuthView
import app.vpn.resources.IconProvider
import app.vpn.resources.ResourceStrings
import app.vpn.viewmodel.R
import h.b.k.s
import h.q.n_2
import h.q.p
import h.q.w
import unnamed.ObserverAdapter

class VpnLoginViewModel(
    val timeUtils: DateUtils,
    val deviceUtils: DeviceIdHasher,
    val getTimeLimit: GetTimeLimitUseCase,
    val setVpnAuthUseCase: SetVpnAuth,
    val getVpnAuthUseCase: ObserveTimeLimit,
    val validator: EventsViewModel,
    val stringResourceProvider: ResourceStrings,
    private val setLastConnectedServer: SetLastConnectedServerUseCase,
    private val getLastConnectedServer: GetLastConnectedServerUseCase,
    private val serverMapper: ServerMapper,
    private val serverIconUtils: IconProvider
) : w() {

    val loginState = p<ConnectionState>(ConnectionState.Disconnected)

    val vpnAuth = p<VpnAuthView>()

    val usernameInput = n_2<String>()
    val passwordInput = n_2<String>()
    val usernameValue = p<String>()
    /**
     * Starts from the default title for a null password until the stored auth arrives in init.
     */
    val passwordValue = p<String>(stringResourceProvider.getDefaultTitle(null))
    val versionText = p<String>()
    val usernameError = p<String>()
    val passwordError = p<String>()
    val profileError = p<String>()

    val selectedServer = p<ServerView>()

    /**
     * The icon and the name below depend only on the selected server's serverName.
     */
    val serverIcon: LiveData<Drawable> = s.a(selectedServer) { server ->
        serverIconUtils.getServerIcon(server.serverName)
    }

    val serverName: LiveData<String> = s.a(selectedServer) { server ->
        stringResourceProvider.getServerName(server.serverName)
    }


    val errorMessage = p<Event<String>>()


    // [ LiveData for navigating ]
    val navigateToMain = p<Event<Unit>>()
    val navigateToSettings = p<Event<Unit>>()

    val vpnProfileReady = p<Event<ServerConnection>>()
    val serverListEvent = p<Event<Unit>>()


    init {
        versionText.a("1.0")

        // A failure here is only logged. selectedServer may then stay unset, and submitLogin
        // reports server not found.
        executeUseCase(
            getLastConnectedServer,
            OnNextObserver(
                onNext = { serverModel ->
                    selectedServer.a(serverMapper.toServerView(serverModel))
                },
                onError = { error ->
                    n.a.a.a(error, "Error getting last connected server")
                }
            )
        )

        executeUseCase(
            getVpnAuthUseCase,
            OnNextObserver(
                onNext = { vpnAuth1 ->
                    usernameValue.a(vpnAuth1.username)
                    passwordValue.a(stringResourceProvider.getDefaultTitle(vpnAuth1.password))


                },
                onError = { error ->
                    n.a.a.a(error)
                    showErrorMessage(error.message)
                })
        )
        // The username input is wired to validator.messages and the password input to
        // validator.errors, the same sources submitLogin fills with error text.
        this.usernameInput.a(
            this.validator.messages, ObserverAdapter(0, this)
        )
        this.passwordInput.a(
            this.validator.errors, ObserverAdapter(1, this)
        )
    }


    /**
     * A null message falls back to the generic error text, so the event never carries null.
     */
    fun showErrorMessage(message: String?) {
        errorMessage.a(
            Event(message ?: stringResourceProvider.getGenericError())
        )
    }

    fun openServerList() {
        serverListEvent.a(Event(Unit))
    }

    fun submitLogin() {
        // Both error texts are cleared first so errors from an earlier attempt do not linger when
        // this one passes.
        validator.messages.a("")
        validator.errors.a("")
        val username = usernameValue.a().orEmpty().trim()

        // The trimmed username must be non-blank and at least 2 characters. The wording follows
        // show_login_password: username text or PIN text.
        val isUsernameValid = if (username.isNullOrBlank()) {
            validator.messages.a(
                if (validator.context.resources.getBoolean(R.bool.show_login_password)) validator.context.getString(
                    R.string.username_empty_msg
                )
                else validator.context.getString(R.string.pin_empty_msg)
            )
            false
        } else {
            if (username.length < 2) {
                validator.messages.a(
                    if (validator.context.resources.getBoolean(R.bool.show_login_password)) validator.context.getString(
                        R.string.username_short_msg
                    )
                    else validator.context.getString(R.string.pin_short_msg)
                )
                false
            } else true
        }
        val password = passwordValue.a().orEmpty().trim()
        // The password is only checked once the username passes, so at most one field shows an
        // error per attempt.
        val isPasswordValid = if (isUsernameValid) {
            if (password.isNullOrBlank()) {
                validator.errors.a(validator.context.getString(R.string.password_empty_msg))
                false
            } else {
                if (password.length < 2) {
                    validator.errors.a(validator.context.getString(R.string.password_short_msg))
                    false
                } else true
            }
        } else false

        // Credentials are stored whenever validation passes, whatever the connection state. A
        // storage failure is only logged, not shown.
        if (isPasswordValid) {
            n.a.a.a("Storing login data")

            val params = SetVpnAuth.VpnAuthParams(
                vpnAuth = Config(
                    username = usernameValue.a().orEmpty(),
                    password = passwordValue.a().orEmpty()
                )
            )
            setVpnAuthUseCase.execute(
                observer = CallbackObserver(
                    onComplete = {
                        n.a.a.a("Successfully updated $params")
                    },
                    onError = { error ->
                        n.a.a.a(error)
                    }
                ),
                params = params
            )

            // Disconnected starts a connection and Connected reopens the server list. Any other
            // state, such as Connecting, is ignored until resetLoginState.
            when (loginState.a()) {
                is ConnectionState.Disconnected -> {
                    val serverModel = selectedServer.a()
                    n.a.a.b("Server model: $serverModel")
                    serverModel?.let {
                        val vpnProfile = ServerAddressParser().parseServerAddress(serverModel.ipAddress)
                        // A null parse result means the address gave no profile, so the user sees
                        // an error instead of a profile event.
                        if(vpnProfile!= null){
                            n.a.a.b("VPN AUTH: %s", vpnAuth)
                            val serverConnection = ServerConnection(
                                serverModel.serverName,
                                usernameValue.a().orEmpty(),
                                passwordValue.a().orEmpty(),
                                vpnProfile.uuidString
                            )
                            vpnProfileReady.a(Event(serverConnection))
                        }else{
                            showErrorMessage("Error creating VPN profile, please try again")
                        }


                        // Update connection state to connecting
                        loginState.a(ConnectionState.Connecting)

                    }
                    // Kept outside the let so a missing server reports an error without changing
                    // loginState.
                    if (serverModel == null) {
                        n.a.a.b("Server model is null")
                        errorMessage.a(Event(stringResourceProvider.getServerNotFoundMessage()))
                    }
                }

                is ConnectionState.Connected -> {
                    openServerList()
                }

                else -> {
                    // No handler for this state
                    n.a.a.c("No handler for this state")
                }
            }
        }
    }

    /**
     * Returns to Disconnected so the next submitLogin can start a connection again.
     */
    fun resetLoginState() {
        loginState.a(ConnectionState.Disconnected)
    }


}
