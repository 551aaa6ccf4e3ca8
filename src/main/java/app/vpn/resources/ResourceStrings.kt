/*
 * Supplies the user-visible texts the login view model and its handlers show: field texts, errors,
 * day counts, connecting and pin-worded messages.
 */
package app.vpn.resources

// Interface for string resources
interface ResourceStrings {
    fun getPasswordFieldText(password: String?): String
    fun getGenericError(): String
    fun formatDaysRemaining(days: Int): String

    fun getDefaultMessage(): String
    fun getNoServerMessage(): String
    fun getServerNotFoundMessage(): String

    fun getConnectingMessage(serverName: String): String
    fun toPinWording(text: String?): String?

}
