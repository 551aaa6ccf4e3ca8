package app.usecase.model

/**
 * A VPN server as the use cases see it.
 */
data class Server(
    val id: String,
    val ipAddress: String,
    val serverName: String
)
