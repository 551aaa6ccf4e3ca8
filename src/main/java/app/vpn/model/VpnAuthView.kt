/*
 * Immutable username and password pair, built in TimeLimitViewModel from a fetched Config.
 */
package app.vpn.model

data class VpnAuthView(
        val username: String,
        val password: String
)
