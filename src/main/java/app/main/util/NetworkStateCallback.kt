package app.main.util

import android.net.ConnectivityManager
import android.net.Network
import com.app.mobile.utils.NetworkListener

class NetworkStateCallback(private val listener: NetworkListener
) : ConnectivityManager.NetworkCallback() {
    /**
     * Each network reports separately: losing any one pushes false, even if another remains
     * available.
     */
    override fun onAvailable(network: Network) {
        n.a.a.a(" gained connection")
        listener.mutableConnected.a(true)
    }

    override fun onLost(network: Network) {
        n.a.a.a(" lost connection")
        listener.mutableConnected.a(false)
    }
}
