/*
 * Base activity that lazily injects a Navigator and ties a NetworkListener to its own lifecycle.
 * Both the back press and the toolbar home button finish the activity through any exit transition.
 * Subclasses must call super.onCreate, or the listener is never created.
 */
package app.ui.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import app.main.util.Navigator
import com.app.mobile.utils.NetworkListener
import org.koin.android.ext.android.inject

abstract class BaseActivity : AppCompatActivity() {
    /**
     * Resolved from Koin on first access, not when the activity is constructed.
     */
    val navigator: Navigator by inject()
    fun hideView(view: View) {
        // GONE also frees the view's layout space, unlike INVISIBLE.
        view.visibility = View.GONE
    }

    override fun onBackPressed() {
        // Plays the exit shared-element transition if one is set, and otherwise finishes like a
        // plain back press.
        ActivityCompat.finishAfterTransition(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val networkListener = NetworkListener(this)
        // With this activity as owner, values arrive only while it is started, and the observer is
        // dropped on destroy.
        networkListener.connected.observe(this, Observer { networkConnected ->
            if (networkConnected) {

            } else {
            }
        })
        lifecycle.addObserver(networkListener)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The up arrow behaves like back; any other item falls through to the superclass.
                ActivityCompat.finishAfterTransition(this)
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }
}
