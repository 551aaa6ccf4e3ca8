package app.usecase.model

/**
 * The time limit of one user on one device; expiryDate is the start of the limit in epoch
 * milliseconds.
 */
data class ExpiryInfo(
    val username: String,
    val deviceId: String,
    val expiryDate: Long,
    val exists: Boolean
)
