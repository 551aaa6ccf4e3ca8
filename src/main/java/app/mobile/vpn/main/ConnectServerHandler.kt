/*
 * Turns a profile-ready event into a launch of AppGrantPermissionsActivity, passing the
 * connection's profile UUID, username, password and server name as extras.
 */
package app.mobile.vpn.main

import android.content.Intent
import app.util.Event
import app.vpn.model.ServerConnection
import com.app.mobile.vpn.AppGrantPermissionsActivity
import timber.log.Timber

class ConnectServerHandler(private val fragment: VpnMainFragment) : (Event<ServerConnection?>?) -> Unit {
    override fun invoke(event: Event<ServerConnection?>?) {

        // A null event, or one for which getContentIfNotHandled returns nothing, starts no
        // activity.
        event?.getContentIfNotHandled()?.let {
            Timber.d("Connect server: $it")
            val intent = Intent(fragment.activity, AppGrantPermissionsActivity::class.java).apply {
                // The key for the UUID extra is the app's package name followed by ".UUID".
                putExtra(fragment.requireContext().packageName + ".UUID", it.vpnProfileUUID)
                putExtra("EXTRA_USER_NAME", it.username)
                putExtra("EXTRA_PASSWORD", it.password)
                putExtra("EXTRA_SERVER_NAME", it.serverName)
                action = Intent.ACTION_MAIN

            }

            fragment.startActivity(intent)

        }
    }
}
