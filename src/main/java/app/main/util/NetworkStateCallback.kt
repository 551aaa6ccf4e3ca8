package app.main.util

import android.net.ConnectivityManager
import android.net.Network
import com.app.mobile.utils.NetworkListener
import timber.log.Timber

class NetworkStateCallback(private val listener: NetworkListener
) : ConnectivityManager.NetworkCallback() {
    /**
     * The networks that are up: each reports separately, so losing one pushes false only when no
     * other remains available.
     */
    private val networks = mutableSetOf<Network>()

    override fun onAvailable(network: Network) {
        Timber.d(" gained connection")
        networks.add(network)
        listener.mutableConnected.postValue(true)
    }

    override fun onLost(network: Network) {
        Timber.d(" lost connection")
        networks.remove(network)
        listener.mutableConnected.postValue(networks.isNotEmpty())
    }
}
