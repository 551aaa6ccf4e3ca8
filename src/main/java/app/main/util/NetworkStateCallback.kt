package app.main.util

import android.net.ConnectivityManager
import android.net.Network
import com.app.mobile.utils.NetworkListener
import timber.log.Timber

class NetworkStateCallback(private val listener: NetworkListener
) : ConnectivityManager.NetworkCallback() {
    /**
     * Each network reports separately: losing any one pushes false, even if another remains
     * available.
     */
    override fun onAvailable(network: Network) {
        Timber.d(" gained connection")
        listener.mutableConnected.postValue(true)
    }

    override fun onLost(network: Network) {
        Timber.d(" lost connection")
        listener.mutableConnected.postValue(false)
    }
}
