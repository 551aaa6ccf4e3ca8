package com.app.mobile.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.main.util.ContextHolder
import app.main.util.NetworkStateCallback
import timber.log.Timber

/**
 * A class for handling lifecycle events of the network.
 */
class NetworkListener(private val context: Context) : LifecycleObserver {

  /**
   * The receiver.
   */
  private lateinit var receiver: BroadcastReceiver

  /**
   * Holds the context used to query the connectivity service.
   */
  private val connectivityMonitor = ContextHolder(context)

  /**
   * The network callback object.
   */
  private lateinit var networkCallback: ConnectivityManager.NetworkCallback

  /**
   * The connectivity state.
   */
  val mutableConnected: MutableLiveData<Boolean> = MutableLiveData()

  /**
   * Encapsulation of the `mutableConnected` to be returned to the view.
   */
  val connected: LiveData<Boolean> = mutableConnected

  /**
   * Define the start of the lifecycle for connection.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  fun start() {
    // API 21 and above use a network callback, older releases the connectivity broadcast. stop()
    // takes the same branch so it removes exactly what was added here.
    if (VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP) {
      Timber.d("Setting up connectivity listener")
      // Kept in a field so stop() unregisters this same object.
      networkCallback = NetworkStateCallback(this)
      val request = NetworkRequest.Builder().build()
      // If the service lookup returns null, nothing is registered and no error is raised.
      ContextCompat.getSystemService(context.applicationContext, ConnectivityManager::class.java)
        ?.registerNetworkCallback(request, networkCallback)
    } else {
      receiver = ConnectivityReceiver(this)
      val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
      LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter)
    }
  }

  /**
   * Define the end of the lifecycle for connection.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  fun stop() {
    // Needs start() to have run first. Otherwise the lateinit field is unset and reading it
    // throws.
    if (VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP) {
      ContextCompat.getSystemService(context.applicationContext, ConnectivityManager::class.java)
        ?.unregisterNetworkCallback(networkCallback)
    } else {
      LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
    }
  }

  /**
   * A class for handling broadcast events for the network.
   *
   * @property listener the network listener for managing lifecycle events.
   */
  inner class ConnectivityReceiver(private val listener: NetworkListener) : BroadcastReceiver() {

    /**
     * When receiving a broadcast event, this function will verify if there is an active network
     * connection and post the result to the listener's connectivity state.
     *
     * @param context the context of the activity in question.
     * @param intent the associated intent.
     */
    override fun onReceive(context: Context?, intent: Intent?) {

      // A null context drops the event without posting a value.
      if (context != null) {

        val connectivityManager = connectivityMonitor.context.getSystemService(
          Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager

        // True when there is no active network, or its connected-or-connecting flag is false or
        // null.
        val noConnectivity = connectivityManager.activeNetworkInfo == null ||
                connectivityManager.activeNetworkInfo?.isConnectedOrConnecting !=
                true
        Timber.d("Network noConnectivity changed to: %s", noConnectivity)

        listener.mutableConnected.postValue(!noConnectivity)
      }
    }
  }
}
