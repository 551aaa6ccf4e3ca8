/*
 * Resolves six color resources once, at construction, into a list of color ints used as a palette;
 * the list order fixes which color each index picks.
 */
package app.main.util

import android.content.Context
import androidx.core.content.ContextCompat
import com.rajabossking.vpn.R

class RandomColorHelper(context: Context) {
    val colors = listOf(
        ContextCompat.getColor(context, R.color.color1),
        ContextCompat.getColor(context, R.color.color2),
        ContextCompat.getColor(context, R.color.color3),
        ContextCompat.getColor(context, R.color.color4),
        ContextCompat.getColor(context, R.color.color5),
        ContextCompat.getColor(context, R.color.color6)
    )
}
