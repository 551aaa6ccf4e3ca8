package com.app.mobile.logs

import androidx.fragment.app.Fragment
import app.mobile.BaseActivity
import app.logs.LogsFragment
import b.d.c.h.q

/**
 * An activity that will handle logs.
 */
class LogsActivity : BaseActivity() {

    /**
     * The logs fragment, resolved lazily from the dependency container.
     */
    private val logsFragment: LogsFragment by lazy {
        // The container lookup runs once, on first access, and provideFragment reuses that
        // instance afterwards.
        q.a(this).b.a(LogsFragment::class, null, null)
    }

    /**
     * Returns the fragment to display on the activity.
     *
     * @return the logs fragment.
     */
    override fun provideFragment(): Fragment = logsFragment
}
