package app.cache.prefs

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import app.cache.entity.VpnAuthEntity
import com.google.gson.Gson

/**
 * The app's SharedPreferences, with the credentials kept as JSON under VPN_AUTH.
 */
class AppPreferences(context: Context) {

    val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    val gson = Gson()

    /**
     * Credentials never saved give an entity with null username and password.
     */
    val vpnAuth: VpnAuthEntity
        get() = gson.fromJson(preferences.getString(VPN_AUTH, null), VpnAuthEntity::class.java)
            ?: VpnAuthEntity(null, null)

    companion object {
        const val VPN_AUTH = "VPN_AUTH"
    }
}
