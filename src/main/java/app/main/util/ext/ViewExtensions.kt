/*
 * Provides shortcuts for view visibility and for loading drawables through AppCompatResources. The
 * Fragment version returns null while the fragment has no context.
 */
package app.main.util.ext

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment

fun Fragment.getVectorDrawable(id: Int) = context?.let {
    AppCompatResources.getDrawable(it, id)
}

fun View.beInvisible() {
    visibility = View.INVISIBLE
}

fun View.beVisible() {
    visibility = View.VISIBLE
}

/**
 * A false condition uses GONE, which frees the layout space, rather than INVISIBLE.
 */
fun View.beVisibleIf(condition: Boolean) {
    if (condition) {
        beVisible()
    } else
        beGone()
}

fun View.beGone() {
    visibility = View.GONE
}

fun View.getVectorDrawable(id: Int) =
    AppCompatResources.getDrawable(context, id)
