package app.log

import android.content.Context
import android.content.SharedPreferences
import app.VpnProfile
import com.google.firebase.FirebaseApp
import java.util.UUID

/**
 * Keeps one VPN profile per server host, stored by UUID in the app's preferences, so that the VPN
 * service finds the profile a screen created.
 */
object ProfileManager {

    private lateinit var storage: SharedPreferences

    fun initCloudStorage(context: Context) {
        FirebaseApp.initializeApp(context)
        storage = context.getSharedPreferences("vpn_profiles", Context.MODE_PRIVATE)
    }

    /**
     * Returns the stored profile for this host, or stores a new one under a random UUID.
     */
    fun createProfile(serverHost: String): VpnProfile {
        val uuid = storage.all.entries.firstOrNull { it.value == serverHost }?.key
            ?: UUID.randomUUID().toString().also { storage.edit().putString(it, serverHost).apply() }
        return VpnProfile(uuid, serverHost)
    }

    fun getProfile(uuid: String): VpnProfile? =
        storage.getString(uuid, null)?.let { VpnProfile(uuid, it) }
}
