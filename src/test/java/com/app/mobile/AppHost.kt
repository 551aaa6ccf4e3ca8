package com.app.mobile

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.log.VpnConnection
import com.app.mobile.vpn.AppGrantPermissionsActivity
import com.app.mobile.vpn.AppOpenVpnService
import com.google.firebase.database.FirebaseDatabase
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowVpnService
import java.io.File
import java.time.Duration

/**
 * What the host does for the app under Robolectric: the Firebase seed, the VPN service the screens
 * bind to, the device id, and the passing of time.
 */
object AppHost {

    /** The build directory, found from the test class path. */
    val buildDir: File = File(
        AppHost::class.java.classLoader!!.getResource("com/android/tools/test_config.properties")!!.toURI()
    ).parentFile.parentFile.parentFile.parentFile.parentFile

    /** What every start of the app needs from the host: its data, service and device id. */
    fun prepare() {
        seedFirebase()
        hostVpnService()
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
    }

    /** Points the Firebase stand-in at a fresh copy of the seed in stubs/. */
    fun seedFirebase() {
        val database = File(buildDir, "firebase-database.json")
        File("stubs/firebase-seed.json").copyTo(database, overwrite = true)
        System.setProperty(FirebaseDatabase.FILE_PROPERTY, database.path)
    }

    /**
     * Robolectric runs no service for bindService: the host creates the VPN service and hands its
     * binder to the screens that bind it.
     */
    fun hostVpnService() {
        val app = RuntimeEnvironment.getApplication()
        service = Robolectric.buildService(AppOpenVpnService::class.java).create()
        vpnConnection = service.get().onBind(Intent(app, AppOpenVpnService::class.java)) as VpnConnection
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, AppOpenVpnService::class.java), vpnConnection
        )
    }

    /** The connection the hosted VPN service hands to the screens. */
    lateinit var vpnConnection: VpnConnection

    private lateinit var service: ServiceController<AppOpenVpnService>

    /**
     * Grants the VPN permission the app asked for with request over the screen below, as Android
     * runs the permission activity until it finishes, hands the service start that it makes to the
     * hosted service, and waits until the tunnel is up.
     */
    fun grantAndConnect(request: Intent, below: ActivityController<*>) {
        ShadowVpnService.setPrepareResult(null)
        below.pause()
        val permission = Robolectric.buildActivity(AppGrantPermissionsActivity::class.java, request).setup()
        check(permission.get().isFinishing)
        permission.pause()
        below.resume()
        permission.stop().destroy()
        // Robolectric lists the screens' bindService intents among the started services: the
        // permission activity's start is the last.
        val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService }.last()
        service.withIntent(started).startCommand(0, 1)
        settle(10_000) { vpnConnection.state == VpnConnection.STATE_CONNECTED }
    }

    /** The next activity the app started, waiting for it up to millis. */
    fun nextStarted(millis: Long = 5000): Intent? {
        var next: Intent? = null
        settle(millis) { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { next = it } != null }
        return next
    }

    /** Lays the list out and returns its row whose text view textId shows text. */
    fun row(list: RecyclerView, textId: Int, text: String): View {
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(textId)?.text == text }
    }

    /**
     * Runs the main looper, its clock and the app's background threads for about millis, or until
     * done() holds.
     */
    fun settle(millis: Long = 1500, done: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
    }
}
