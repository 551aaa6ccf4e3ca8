package app.data.entity

/**
 * Stored credentials; a value never saved is null.
 */
data class ConfigEntity(
    val username: String?,
    val password: String?
)
