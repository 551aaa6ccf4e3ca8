package app.mobile.vpn.model

import android.graphics.drawable.Drawable

/**
 * The identifying fields are fixed, while checked and drawable can change after creation.
 */
data class ServerItem(
    val serverId: String,
    val serverIpAddress: String,
    val serverName: String,
    var checked: Boolean, var drawable: Drawable?
)
