package com.app.mobile.utils

import android.net.ConnectivityManager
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
        assertEquals(1, connectivity.networkCallbacks.size)
        activity.pause().stop()
        assertEquals(0, connectivity.networkCallbacks.size)
        activity.start()
        assertEquals(1, connectivity.networkCallbacks.size)
    }
}
