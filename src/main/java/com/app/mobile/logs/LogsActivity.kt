package com.app.mobile.logs

import androidx.fragment.app.Fragment
import app.ui.activity.FragmentHostActivity
import app.logs.LogsFragment
import org.koin.android.ext.android.getKoin

/**
 * An activity that will handle logs.
 */
class LogsActivity : FragmentHostActivity<Fragment>() {

    /**
     * The logs fragment, resolved lazily from the dependency container.
     */
    private val logsFragment: LogsFragment by lazy {
        // The container lookup runs once, on first access, and provideFragment reuses that
        // instance afterwards.
        getKoin().get(LogsFragment::class, null, null)
    }

    /**
     * Returns the fragment to display on the activity.
     *
     * @return the logs fragment.
     */
    override fun provideFragment(): Fragment = logsFragment
}
