package com.app.mobile.vpn

import android.content.Intent
import android.net.VpnService
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.log.ProfileManager
import app.log.VpnConnection
import org.infradead.libopenconnect.LibOpenConnect

/**
 * Runs the VPN connection for one profile on its own thread through the tunnel library, and keeps
 * its state, log and traffic for the screens bound to it. Errors go out as VPN_ERRORS broadcasts.
 */
class AppOpenVpnService : VpnService() {

    private val mainHandler = Handler(Looper.getMainLooper())
    private val connection = Connection()

    /** The running tunnel; read and written on the main thread only. */
    private var tunnel: Tunnel? = null

    private var lastRxBytes = 0L
    private var lastTxBytes = 0L

    private val trafficTick = object : Runnable {
        override fun run() {
            val current = tunnel ?: return
            val rxBytes = current.rxBytes
            val txBytes = current.txBytes
            connection.setTraffic(txBytes - lastTxBytes, rxBytes - lastRxBytes)
            lastRxBytes = rxBytes
            lastTxBytes = txBytes
            mainHandler.postDelayed(this, 1000)
        }
    }

    override fun onBind(intent: Intent?): IBinder? =
        // The system binds with SERVICE_INTERFACE; the screens get the connection.
        if (intent?.action == SERVICE_INTERFACE) super.onBind(intent) else connection

    /**
     * Starts the connection for the profile and credentials in the intent, ending any running one.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        tunnel?.cancel()
        val current = Tunnel()
        tunnel = current
        connection.setState(VpnConnection.STATE_CONNECTING)
        Thread({ runConnection(current, intent, startId) }, "OpenConnect").start()
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        endTunnel()
        super.onDestroy()
    }

    private fun endTunnel() {
        tunnel?.cancel()
        tunnel = null
        mainHandler.removeCallbacks(trafficTick)
    }

    private fun runConnection(current: Tunnel, intent: Intent?, startId: Int) {
        val profile = intent?.getStringExtra("$packageName.UUID")?.let { ProfileManager.getProfile(it) }
        val result = if (intent == null || profile == null) {
            current.onProgress(LibOpenConnect.PRG_ERR, "No VPN profile to connect")
            -1
        } else {
            current.onProgress(LibOpenConnect.PRG_INFO, "Connecting to " + intent.getStringExtra("EXTRA_SERVER_NAME"))
            current.connect(profile.serverAddress, intent.getStringExtra("EXTRA_USER_NAME"),
                intent.getStringExtra("EXTRA_PASSWORD"))
        }
        if (result == 0) {
            mainHandler.post {
                if (tunnel === current) {
                    lastRxBytes = current.rxBytes
                    lastTxBytes = current.txBytes
                    connection.setState(VpnConnection.STATE_CONNECTED)
                    trafficTick.run()
                }
            }
            // A tunnel that ends by itself, not through cancel, is an error.
            if (current.mainloop() != 0) sendError(TYPE_ERROR, current.lastError)
        } else {
            sendError(TYPE_FATAL, current.lastError)
        }
        mainHandler.post {
            if (tunnel === current) {
                tunnel = null
                mainHandler.removeCallbacks(trafficTick)
                connection.setState(VpnConnection.STATE_DISCONNECTED)
            }
            stopSelf(startId)
        }
    }

    private fun sendError(type: Int, message: String?) {
        mainHandler.post {
            LocalBroadcastManager.getInstance(this).sendBroadcast(
                Intent("com.example.VPN_ERRORS")
                    .putExtra("com.example.EXTRA_TYPE", type)
                    .putExtra("com.example.EXTRA_MESSAGE", message)
            )
        }
    }

    /** Reports the tunnel's progress lines to the log; the last error line is kept. */
    private inner class Tunnel : LibOpenConnect() {
        @Volatile
        var lastError: String? = null

        override fun onProgress(level: Int, message: String) {
            if (level == PRG_ERR) lastError = message
            mainHandler.post { connection.log(level, message) }
        }
    }

    private inner class Connection : VpnConnection(this@AppOpenVpnService) {
        override fun disconnect() {
            // The connection's thread then ends without reporting a state of its own.
            endTunnel()
            setState(STATE_DISCONNECTED)
            stopSelf()
        }
    }

    private companion object {
        const val TYPE_ERROR = 11
        const val TYPE_FATAL = 12
    }
}
