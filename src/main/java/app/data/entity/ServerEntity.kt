package app.data.entity

/**
 * A server as the data stores hold it.
 */
data class ServerEntity(
    val id: String,
    val ipAddress: String,
    val serverName: String
)
