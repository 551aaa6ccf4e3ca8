package app.ui.fragment

import android.content.Context
import app.log.VpnConnection
import app.log.VpnManager
import com.app.mobile.vpn.AppOpenVpnService

/**
 * Relays VPN service callbacks to the owning fragment.
 */
class ServiceBinder(
        private val fragment: BaseFragment<*>,
        context: Context,
        autoUnbindOnDestroy: Boolean,
        serviceClazz: Class<*>
) : VpnManager<AppOpenVpnService>(context, autoUnbindOnDestroy, serviceClazz) {
    override fun onServiceConnected(service: VpnConnection) {
        fragment.onServiceConnected(service)
    }

    override fun onVpnUpdate(state: String?, lastMessage: String?, upload: String?, download: String?) {

        // Traffic figures reach the fragment before the state and last message; any of them may be null.
        fragment.onVpnInfoChanged(upload, download)
        fragment.onVpnStatusChanged(state, lastMessage)
    }
}
