/*
 * Holds the login screen's state as LiveData and runs a login attempt. On creation it loads the
 * last connected server into selectedServer and the stored credentials into the two input fields,
 * and feeds the validator's messages and errors into those fields. submitLogin checks the fields,
 * writes any error text back through the validator, stores the credentials, then acts on
 * loginState: from Disconnected it parses the selected server's address, posts a ServerConnection
 * event and moves to Connecting; from Connected it opens the server list. Many members are second
 * names for the same LiveData object, so a write under either name reaches the same observers.
 */
package app.vpn.login

import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import app.net.ServerAddressParser
import app.rx.callback.CallbackObserver
import app.rx.callback.OnNextObserver
import app.usecase.action.GetVpnAuth
import app.usecase.action.SetVpnAuth
import app.usecase.subscribe
import app.usecase.model.Config
import app.usecase.server.GetLastConnectedServerUseCase
import app.usecase.server.SetLastConnectedServerUseCase
import app.usecase.connection.ConnectionState
import app.usecase.timelimit.GetTimeLimitUseCase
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
import com.rajabossking.vpn.R
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.usecase.model.Server
import timber.log.Timber

/**
 * timeUtils and stringResourceProvider are public because ExpiryDateHandler and ExpiryErrorHandler
 * read them through this model.
 */
class VpnLoginViewModel(
    val timeUtils: DateUtils,
    val deviceUtils: DeviceIdHasher,
    val getTimeLimit: GetTimeLimitUseCase,
    val setVpnAuthUseCase: SetVpnAuth,
    val getVpnAuthUseCase: GetVpnAuth,
    val validator: EventsViewModel,
    val stringResourceProvider: ResourceStrings,
    private val setLastConnectedServer: SetLastConnectedServerUseCase,
    private val getLastConnectedServer: GetLastConnectedServerUseCase,
    val serverMapper: ServerMapper,
    private val serverIconUtils: IconProvider
) : ViewModel() {

    /**
     * Starts as Disconnected, so the first submitLogin takes the connect branch.
     */
    @JvmField
    val loginState = MutableLiveData<ConnectionState>(ConnectionState.Disconnected)

    val vpnAuth = MutableLiveData<VpnAuthView>()

    /**
     * A MediatorLiveData so init can add the validator's messages as a source of this field.
     */
    @JvmField
    val usernameInput = MediatorLiveData<String>()
    @JvmField
    val passwordInput = MediatorLiveData<String>()
    /**
     * The text of the username field: the same LiveData as usernameInput.
     */
    val usernameValue: MutableLiveData<String> = usernameInput
    /**
     * Starts from the password field text for a null password until the stored auth arrives in init.
     */
    val passwordValue: MutableLiveData<String> = passwordInput.apply { value = stringResourceProvider.getPasswordFieldText(null) }
    val versionText = MutableLiveData<String>()
    /**
     * Written by ExpiryDateHandler and ExpiryErrorHandler, and read by the screen as usernameHint.
     */
    val usernameError = MutableLiveData<String>()
    val uploadSpeed = MutableLiveData<String>()
    val downloadSpeed = MutableLiveData<String>()

    /**
     * Set from the last connected server in init; serverIcon and serverName are derived from it,
     * and submitLogin connects to it.
     */
    val selectedServer = MutableLiveData<ServerView>()

    /**
     * Transformations.map runs only while the result is observed; the icon can be null, since
     * IconProvider may return null.
     */
    val serverIcon: LiveData<Drawable> = Transformations.map(selectedServer) { server ->
        serverIconUtils.getServerIcon(server.serverName)
    }

    @JvmField
    val serverName: LiveData<String> = Transformations.map(selectedServer) { server ->
        stringResourceProvider.getConnectingMessage(server.serverName)
    }


    val errorMessage = MutableLiveData<Event<String>>()


    // [ LiveData for navigating ]
    val navigateToMain = MutableLiveData<Event<Unit>>()
    val navigateToSettings = MutableLiveData<Event<Unit>>()

    /**
     * Carries the ServerConnection that submitLogin builds from the selected server and the field
     * values.
     */
    val vpnProfileReady = MutableLiveData<Event<ServerConnection>>()
    val serverListEvent = MutableLiveData<Event<Unit>>()
    val disconnectEvent = MutableLiveData<Event<Unit>>()

    // [ The names the login screen's binding and fragment read the members above by ]
    @JvmField
    val connectStatus: LiveData<ConnectionState> = loginState
    @JvmField
    val version: LiveData<String> = versionText
    @JvmField
    val usernameHint: LiveData<String> = usernameError
    /**
     * The message on the password field.
     */
    @JvmField
    val passwordHint = MutableLiveData<String>()
    @JvmField
    val openSettingsEvent: MutableLiveData<Event<Unit>> = navigateToSettings
    val username: LiveData<String> get() = usernameValue
    val setLastConnectedServerUseCase get() = setLastConnectedServer
    val getTimeLimitUseCase get() = getTimeLimit

    /**
     * The title the VPN reports, shown once connected; connectionStatus and statusText name it
     * too.
     */
    @JvmField
    val title = MutableLiveData<String>()
    /**
     * This getter and statusText return the same object as title, so they share every update.
     */
    val connectionStatus: MutableLiveData<String> get() = title
    val statusText: MutableLiveData<String> get() = title

    /**
     * When the current connection attempt started, as a formatted date.
     */
    val loginDate = MutableLiveData<String>()

    /**
     * An inner class, so its methods read this model's stringResourceProvider and timeUtils.
     */
    val formatter = Formatter()


    /**
     * Both loads update the fields whenever their results arrive, so stored credentials that come
     * in after the user has typed replace the typed text.
     */
    init {
        versionText.value = "1.0"

        subscribe(
            getLastConnectedServer,
            OnNextObserver<Server>(
                doOnNext = { serverModel ->
                    selectedServer.value = serverMapper.toServerView(serverModel)
                },
                doOnError = { error ->
                    Timber.e(error, "Error getting last connected server")
                }
            )
        )

        // The password field gets getPasswordFieldText of the stored password rather than the raw
        // string.
        subscribe(
            getVpnAuthUseCase,
            OnNextObserver<Config>(
                doOnNext = { vpnAuth1 ->
                    usernameValue.value = vpnAuth1.username
                    passwordValue.value = stringResourceProvider.getPasswordFieldText(vpnAuth1.password)


                },
                doOnError = { error ->
                    Timber.e(error)
                    showErrorMessage(error.message)
                })
        )
        // The validator's messages feed the username field and its errors feed the password field.
        this.usernameInput.addSource(
            this.validator.messages, FieldMessageObserver(0, this)
        )
        this.passwordInput.addSource(
            this.validator.errors, FieldMessageObserver(1, this)
        )
    }


    /**
     * A null message, as from a throwable without one, falls back to the generic error text.
     */
    fun showErrorMessage(message: String?) {
        errorMessage.value = Event(message ?: stringResourceProvider.getGenericError())
    }

    fun openServerList() {
        serverListEvent.value = Event(Unit)
    }

    fun disconnect() {
        disconnectEvent.value = Event(Unit)
    }

    fun submitLogin() {
        // Clears both validator texts first so a message from the previous attempt does not stay
        // on screen.
        validator.messages.value = ""
        validator.errors.value = ""
        // orEmpty turns a null field into "", so an unset field counts as blank.
        val username = usernameValue.value.orEmpty().trim()

        // The show_login_password flag picks username or pin wording; for example "  " gives the
        // empty message and "a" the short one.
        val isUsernameValid = if (username.isNullOrBlank()) {
            validator.messages.setValue(
                if (validator.context.resources.getBoolean(R.bool.show_login_password)) validator.context.getString(
                    R.string.username_empty_msg
                )
                else validator.context.getString(R.string.pin_empty_msg)
            )
            false
        } else {
            if (username.length < 2) {
                validator.messages.setValue(
                    if (validator.context.resources.getBoolean(R.bool.show_login_password)) validator.context.getString(
                        R.string.username_short_msg
                    )
                    else validator.context.getString(R.string.pin_short_msg)
                )
                false
            } else true
        }
        val password = passwordValue.value.orEmpty().trim()
        // The password is checked only when the username passed, so at most one field shows an
        // error per attempt.
        val isPasswordValid = if (isUsernameValid) {
            if (password.isNullOrBlank()) {
                validator.errors.setValue(validator.context.getString(R.string.password_empty_msg))
                false
            } else {
                if (password.length < 2) {
                    validator.errors.setValue(validator.context.getString(R.string.password_short_msg))
                    false
                } else true
            }
        } else false

        // True only when both fields passed their checks.
        if (isPasswordValid) {
            Timber.d("Storing login data")

            // Stores the untrimmed field values, so " ab " is saved with its spaces even though
            // the check used "ab".
            val params = SetVpnAuth.VpnAuthParams(
                vpnAuth = Config(
                    username = usernameValue.value.orEmpty(),
                    password = passwordValue.value.orEmpty()
                )
            )
            // The connect step below runs whatever the outcome of this store; a failure is only
            // logged.
            setVpnAuthUseCase.execute(
                observer = CallbackObserver(
                    doOnComplete = {
                        Timber.d("Successfully updated $params")
                    },
                    doOnError = { error ->
                        Timber.e(error)
                    }
                ),
                params = params
            )

            // Connecting and any other state fall to the last branch, which only logs, so repeated
            // submits while connecting start nothing new.
            when (loginState.value) {
                is ConnectionState.Disconnected -> {
                    val serverModel = selectedServer.value
                    Timber.i("Server model: $serverModel")
                    serverModel?.let {
                        // When parsing yields null, the state stays Disconnected and an error
                        // message is shown instead.
                        val vpnProfile = ServerAddressParser().parseServerAddress(serverModel.ipAddress)
                        if(vpnProfile!= null){
                            Timber.i("VPN AUTH: %s", vpnAuth)
                            val serverConnection = ServerConnection(
                                serverModel.serverName,
                                usernameValue.value.orEmpty(),
                                passwordValue.value.orEmpty(),
                                vpnProfile.uuidString
                            )
                            vpnProfileReady.value = Event(serverConnection)

                            // Update connection state to connecting
                            loginState.value = ConnectionState.Connecting
                        }else{
                            showErrorMessage("Error creating VPN profile, please try again")
                        }

                    }
                    // With no selected server, no connection is attempted and loginState stays as
                    // it was.
                    if (serverModel == null) {
                        Timber.i("Server model is null")
                        errorMessage.value = Event(stringResourceProvider.getServerNotFoundMessage())
                    }
                }

                is ConnectionState.Connected -> {
                    openServerList()
                }

                else -> {
                    // No handler for this state
                    Timber.w("No handler for this state")
                }
            }
        }
    }

    /**
     * Returns to Disconnected, so the next submitLogin starts a connection again.
     */
    fun resetLoginState() {
        loginState.value = ConnectionState.Disconnected
    }

    /**
     * Opens the main screen once the VPN is connected, a single time: the later updates of that
     * connection, and any other state, open nothing.
     */
    fun openMainScreen() {
        if (loginState.value is ConnectionState.Connected && navigateToMain.value == null) {
            navigateToMain.value = Event(Unit)
        }
    }

    /**
     * Shows the status the VPN reports in the status fields, worded like the title.
     */
    fun updateStatus(status: String?) {
        title.value = formatter.formatTitle(status)
    }

    /**
     * Publishes the login state again, so the views bound to it redraw with the new status texts.
     */
    fun updateViewState() {
        // setValue notifies observers even when the new value equals the old one, which is what
        // makes this re-publish work.
        loginState.value = loginState.value
    }

    /**
     * Formats the texts the login screen writes back into this model.
     */
    inner class Formatter {
        /**
         * With the password field hidden, the VPN's wording of "password" reads "pin".
         */
        fun formatTitle(title: String?): String? = stringResourceProvider.toPinWording(title)

        /**
         * Formats the current wall-clock time through timeUtils.formatDate.
         */
        fun currentDate(): String = timeUtils.formatDate(System.currentTimeMillis())
    }


}
