package app.usecase.model

/**
 * The stored VPN credentials.
 */
data class Config(
    val username: String,
    val password: String
)
