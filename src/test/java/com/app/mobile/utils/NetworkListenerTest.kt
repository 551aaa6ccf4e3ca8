/*
 * Tests NetworkListener in two ways: through LoginActivity's lifecycle, counting the callbacks
 * registered on Robolectric's ConnectivityManager shadow, and directly, by feeding
 * NetworkStateCallback and ConnectivityReceiver events and reading the connected LiveData.
 */
package com.app.mobile.utils

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import app.main.util.NetworkStateCallback
import com.app.mobile.AppHost
import com.app.mobile.login.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

@RunWith(RobolectricTestRunner::class)
class NetworkListenerTest {

    @Before
    fun setUp() = AppHost.prepare()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun listensToTheNetworkWhileTheActivityIsStarted() {
        val connectivity = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java))
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup()
        // One callback is registered once the activity is set up.
        assertEquals(1, connectivity.networkCallbacks.size)
        activity.pause().stop()
        // Stopping the activity unregisters it.
        assertEquals(0, connectivity.networkCallbacks.size)
        activity.start()
        // Starting again registers one, not a second one.
        assertEquals(1, connectivity.networkCallbacks.size)
    }

    @Test
    fun reportsOnlineWhileAnyNetworkIsConnected() {
        val app = RuntimeEnvironment.getApplication()
        val listener = NetworkListener(app)
        fun connected(): Boolean? {
            // Runs pending main-looper tasks first, so any update queued there is seen in value.
            shadowOf(Looper.getMainLooper()).idle()
            return listener.connected.value
        }

        // Mobile data comes up before Wi-Fi goes: still online until both are lost.
        val callback = NetworkStateCallback(listener)
        // Ids 1 and 2 make two distinct networks.
        val (wifi, mobile) = ShadowNetwork.newInstance(1) to ShadowNetwork.newInstance(2)
        callback.onAvailable(wifi)
        callback.onAvailable(mobile)
        callback.onLost(wifi)
        // Wi-Fi is gone but mobile is still available.
        assertEquals(true, connected())
        callback.onLost(mobile)
        assertEquals(false, connected())

        // The broadcast reports the active network, connected here.
        listener.ConnectivityReceiver(listener).onReceive(app, Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        assertEquals(true, connected())
    }
}
