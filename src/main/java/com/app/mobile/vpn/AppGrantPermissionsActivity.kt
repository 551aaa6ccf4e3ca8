package com.app.mobile.vpn

import android.app.Activity
import android.content.Intent
import android.net.VpnService
import android.os.Bundle

/**
 * Asks for the VPN permission, then starts the VPN service with this intent's profile UUID and
 * credentials, and finishes. A refused permission starts nothing.
 */
class AppGrantPermissionsActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null intent means the permission was given before.
        val permissionIntent = VpnService.prepare(this)
        if (permissionIntent != null) {
            startActivityForResult(permissionIntent, REQUEST_VPN_PERMISSION)
        } else {
            onActivityResult(REQUEST_VPN_PERMISSION, RESULT_OK, null)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_VPN_PERMISSION && resultCode == RESULT_OK) {
            startService(Intent(this, AppOpenVpnService::class.java).putExtras(intent))
        }
        finish()
    }

    private companion object {
        const val REQUEST_VPN_PERMISSION = 1
    }
}
