package app.vpn.resources

// Interface for string resources
interface ResourceStrings {
    /**
     * password may be null; the login view model passes null for the password field's starting
     * value.
     */
    fun getDefaultTitle(password: String?): String
    fun getGenericError(): String
    fun formatDaysRemaining(days: Int): String

    fun getDefaultMessage(): String
    fun getNoServerMessage(): String
    fun getServerNotFoundMessage(): String

    fun getServerName(serverName: String): String
    fun getServerLabel(serverName: String?): String?

}
