/*
 * Serves user-facing texts from Android resources behind the ResourceStrings interface. The
 * boolean resource show_login_password controls two things: whether "password" in a message is
 * rewritten to "pin", and whether the real password or a fixed placeholder is shown in the field.
 */
package app.main.util

import android.content.Context
import app.vpn.resources.ResourceStrings
import com.rajabossking.vpn.R

class ResourceStringProvider(private val context: Context) : ResourceStrings {
    override fun getServerNotFoundMessage(): String {
        return context.getString(R.string.no_selected_server_msg)
    }

    override fun getDefaultMessage(): String {
        return context.getString(R.string.expiry_date_loading)
    }

    override fun getConnectingMessage(serverName: String): String {
        return context.getString(R.string.connecting_to_server, serverName)
    }

    override fun toPinWording(text:String?):String? {
        if(!context.resources.getBoolean(R.bool.show_login_password)){
            // The match is case-sensitive, so only lowercase occurrences change; for example,
            // "Wrong password" becomes "Wrong pin". A null text stays null.
            return text?.replace("password".toRegex(), "pin")
        }
        return text
    }

    override fun getGenericError(): String {
        return context.getString(R.string.general_error_message)
    }

    override fun getPasswordFieldText(password:String?): String {
        return if (context.resources.getBoolean(R.bool.show_login_password)) {
            password ?: ""
        } else
            context.getString(R.string.default_login_password_value)
    }

    override fun formatDaysRemaining(daysRemaining: Int): String {
        // The count both selects the plural form and fills the format argument, so 1 gives the
        // singular form in English.
        return context.resources.getQuantityString(
            R.plurals.days_remaining,
            daysRemaining,
            daysRemaining
        )
    }

    override fun getNoServerMessage(): String {
        return context.getString(R.string.error_loading_date)
    }


}
