package com.app.remote.model

/**
 * A user's time limit on one device, stored at timelimit/<deviceId>/<username>; the model made
 * without arguments is the default one (empty names, start 0, not existing).
 */
class TimeLimitModel(
    val username: String = "",
    val deviceId: String = "",
    val timeStart: Long = 0L,
    exists: Boolean = false
) {
    var exists: Boolean = exists
        private set

    fun setExists(exists: Boolean) {
        this.exists = exists
    }

    /** The node written to the database. */
    fun toMap(): Map<String, Any> = mapOf(
        "username" to username,
        "deviceId" to deviceId,
        "timeStart" to timeStart,
        "exists" to exists
    )
}
