/*
 * Picks a server's icon from its lowercased name. Names containing either of two fixed substrings
 * get fixed drawables. Any other name gets a circle tinted with a palette color chosen by the
 * name's hash, so the same name always gets the same color.
 */
package app.main.util

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import app.vpn.resources.IconProvider
import com.rajabossking.vpn.R
import java.util.Locale
import kotlin.math.abs

class ServerIconProvider(
    private val context: Context,
    private val randomColorHelper: RandomColorHelper
) : IconProvider {

    override fun getServerIcon(serverName: String): Drawable? {
        val lowerCase = serverName.lowercase(Locale.US)

        // The combined check must come first, or a name containing both substrings would match a
        // single-substring branch.
        return when {
            lowerCase.contains("du") && lowerCase.contains("etisalat")
                -> getDrawable(R.drawable.ic_du_etisalat)

            lowerCase.contains("du")
                -> getDrawable(R.drawable.ic_du)

            lowerCase.contains("etisalat")
                -> getDrawable(R.drawable.ic_etisalat)

            else -> {
                // Example: a hash of -14 gives abs 14, and 14 % 6 = 2, which selects the third
                // color.
                val index = abs(serverName.hashCode()) % randomColorHelper.colors.size
                val color = randomColorHelper.colors[index]
                getDrawable(R.drawable.circle_connected)?.let {
                    // mutate() gives this drawable its own state, so the tint does not change
                    // other drawables loaded from the same resource.
                    DrawableCompat.wrap(it).mutate().apply {
                        DrawableCompat.setTint(this, color)
                        invalidateSelf()
                    }
                }
            }
        }
    }

    private fun getDrawable(resId: Int) = AppCompatResources.getDrawable(context, resId)
}
