/*
 * Runs the VPN connection path as the login screen does: an intent carrying a profile UUID and
 * credentials goes to AppGrantPermissionsActivity, the service it starts is created and bound, and
 * a StatusFragment watches the connection. Since the service connects on its own thread, waitFor
 * idles the main looper until a condition holds. Three tests cover a connect then disconnect, a
 * host that cannot resolve and a refused permission.
 */
package com.app.mobile.vpn

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import app.log.VpnConnection
import app.net.ServerAddressParser
import app.ui.fragment.BaseFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService

@RunWith(RobolectricTestRunner::class)
class AppOpenVpnServiceTest {

    /** A screen on the VPN service, as the login and main screens are. */
    class StatusFragment : BaseFragment<ViewDataBinding>() {
        /**
         * Holds the last fatal error message reported to the fragment, null if none.
         */
        var fatalError: String? = null

        /**
         * No layout id; onCreateView returns a plain View instead.
         */
        override fun getLayoutId() = 0

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            View(inflater.context)

        override fun onVpnFatalError(message: String?) {
            fatalError = message
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Connects to the server address as the login screen does: its profile's intent to the
     * permission activity, which starts the service; a screen is bound to that service.
     */
    private fun connect(serverAddress: String): StatusFragment {
        // A null prepare result means permission is already granted, so the activity does not ask.
        ShadowVpnService.setPrepareResult(null)
        // The non-null assertion fails the test when the address cannot be parsed.
        val profile = ServerAddressParser().parseServerAddress(serverAddress)!!
        val request = Intent(app, AppGrantPermissionsActivity::class.java)
            .setAction(Intent.ACTION_MAIN)
            .putExtra(app.packageName + ".UUID", profile.uuidString)
            .putExtra("EXTRA_USER_NAME", "alice")
            .putExtra("EXTRA_PASSWORD", "secret")
            .putExtra("EXTRA_SERVER_NAME", "Local One")
        val activity = Robolectric.buildActivity(AppGrantPermissionsActivity::class.java, request).setup().get()
        // With permission granted the activity finishes right after starting the service.
        assertTrue(activity.isFinishing)

        val started = shadowOf(app).nextStartedService
        // The service is built from the exact intent the activity started.
        val service = Robolectric.buildService(AppOpenVpnService::class.java, started).create()
        // Registers the service's binder, so a bindService call for AppOpenVpnService gets this
        // instance.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, AppOpenVpnService::class.java),
            service.get().onBind(Intent(app, AppOpenVpnService::class.java))
        )
        val fragment = StatusFragment()
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(fragment, "status").commitNow()
        // Flags 0, start id 1.
        service.startCommand(0, 1)
        return fragment
    }

    /** Runs the main looper until the service's thread has brought the condition about. */
    private fun waitFor(condition: () -> Boolean) {
        // Ten seconds at most; each pass sleeps 10 ms and then delivers what the service thread
        // posted to the main looper.
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Fails the test if the deadline passes first.
        assertTrue(condition())
    }

    @Test
    fun grantedPermissionConnectsTheProfilesServerUntilDisconnect() {
        val fragment = connect("localhost")

        waitFor { fragment.connected }
        assertEquals(VpnConnection.STATE_CONNECTED, fragment.lastState)
        val connection = fragment.session.connection
        // containsAll ignores order and allows other entries.
        assertTrue(connection.logView.entries.map { it.message }.containsAll(listOf(
            "Connecting to Local One", "Looking up host localhost", "Resolved localhost to 127.0.0.1",
            "Logged in to localhost as alice"
        )))

        connection.disconnect()
        waitFor { !fragment.connected }
        assertEquals(VpnConnection.STATE_DISCONNECTED, fragment.lastState)
        assertNull(fragment.fatalError)
    }

    @Test
    fun unresolvableHostReachesTheScreenAsFatalError() {
        // The .invalid domain never resolves.
        val fragment = connect("vpn.example.invalid")

        waitFor { fragment.fatalError != null }
        assertEquals("Failed to resolve host 'vpn.example.invalid'", fragment.fatalError)
        assertEquals(VpnConnection.STATE_DISCONNECTED, fragment.session.connection.state)
    }

    @Test
    fun refusedPermissionStartsNothing() {
        // A non-null prepare result means permission must be asked, so the activity starts this
        // intent for a result.
        ShadowVpnService.setPrepareResult(Intent("android.net.vpn.PREPARE"))
        val controller = Robolectric.buildActivity(AppGrantPermissionsActivity::class.java).setup()
        val shadow = shadowOf(controller.get())

        // Answers that request as cancelled.
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)

        assertTrue(controller.get().isFinishing)
        assertNull(shadowOf(app).nextStartedService)
    }
}
