/*
 * Immutable bundle of a server name, login credentials and a VPN profile UUID.
 */
package app.vpn.model

data class ServerConnection(
        val serverName: String,
        val username: String,
        val password: String,
        val vpnProfileUUID: String
)
