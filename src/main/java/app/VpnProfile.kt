package app

/**
 * A VPN profile: the server host to connect to, under the UUID that the screens and the VPN
 * service know it by.
 */
class VpnProfile(val uuidString: String, val serverAddress: String)
