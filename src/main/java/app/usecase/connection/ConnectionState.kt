package app.usecase.connection

/**
 * The state of the VPN connection as the screens show it.
 */
sealed class ConnectionState {
    object Disconnected : ConnectionState()
    object Connecting : ConnectionState()
    object Connected : ConnectionState()
    object Idle : ConnectionState()
}
