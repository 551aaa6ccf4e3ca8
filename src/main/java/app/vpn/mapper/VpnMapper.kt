/*
 * Declares an empty VPN mapper class that holds no members or state.
 */
package app.vpn.mapper

class VpnMapper
