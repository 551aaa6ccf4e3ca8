/*
 * Shows each error-message event from the fragment as a short toast; a null event or one with no
 * unhandled content shows nothing.
 */
package app.mobile.vpn.main

import android.widget.Toast
import app.util.Event

class ErrorToastHandler(private val fragment: VpnMainFragment) : (Event<String?>?) -> Unit {

    override fun invoke(event: Event<String?>?) {

        event?.getContentIfNotHandled()?.let {
            Toast.makeText(fragment.context, it, Toast.LENGTH_SHORT).show()
        }
    }
}
