package app.net

import app.VpnProfile
import app.log.ProfileManager

class ServerAddressParser
{
    /**
     * Parses a provided server address into a {@link VpnProfile} instance.
     * @param serverIpAddress
     * @return {@link VpnProfile}, or null when the trimmed address is empty
     */
    fun parseServerAddress(serverIpAddress: String): VpnProfile?
    {
        // Trims the server address.
        val serverHost: String = serverIpAddress.trim { it <= ' ' }
        // The server host is valid.
        if (serverHost.length > 0) return ProfileManager.createProfile(serverHost)
        // Reached for empty or whitespace-only input, because trim drops every character at or
        // below a space, control characters included.
        return null
    }


}
