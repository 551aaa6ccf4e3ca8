package app.data.entity

/**
 * The time limit of one user on one device; timeStart is in epoch milliseconds and exists is
 * false when no limit was stored yet.
 */
data class TimeLimitEntity(
    val username: String,
    val deviceId: String,
    val timeStart: Long,
    val exists: Boolean
)
