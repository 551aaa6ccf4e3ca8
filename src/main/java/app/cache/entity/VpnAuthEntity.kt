package app.cache.entity

/**
 * The credentials as they are stored in the preferences, as JSON.
 */
data class VpnAuthEntity(
    val username: String?,
    val password: String?
)
