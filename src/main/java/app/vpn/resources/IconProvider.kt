/*
 * Supplies the drawable for a server by its name, which may be null.
 */
package app.vpn.resources

import android.graphics.drawable.Drawable

interface IconProvider {
    fun getServerIcon(serverName: String): Drawable?
}
