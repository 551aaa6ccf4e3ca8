package com.app.mobile.connection

import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import app.ui.activity.FragmentHostActivity
import app.servers.ConnectionFragment
import org.koin.android.ext.android.getKoin

/**
 * An activity that will handle connection.
 */
class ConnectionActivity : FragmentHostActivity<Fragment>() {

    /**
     * The connection fragment, resolved lazily from the dependency container.
     */
    private val connectionFragment: ConnectionFragment by lazy {
        // Resolved on first access, so provideFragment and onBackPressed share the same instance.
        getKoin().get(ConnectionFragment::class, null, null)
    }

    /**
     * Returns the fragment to display on the activity.
     *
     * @return the connection fragment.
     */
    override fun provideFragment(): Fragment = connectionFragment

    /**
     * Passes the back press to the connection fragment; if the fragment does not consume it,
     * the activity is finished.
     */
    override fun onBackPressed() {
        // The fallback call below runs only when closeDrawer returns false.
        if (!connectionFragment.closeDrawer()) {
            ActivityCompat.finishAfterTransition(this)
        }
    }
}
