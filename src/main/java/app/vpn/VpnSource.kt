/*
 * Holds the cached config store as the only VPN source.
 */
package app.vpn

class VpnSource(val cache: CachedVpn)
