package com.app.mobile.subscription

import androidx.fragment.app.Fragment
import app.mobile.BaseActivity
import app.subscription.SubscriptionFragment
import b.d.c.h.q

/**
 * An activity that will handle subscription.
 */
class SubscriptionActivity : BaseActivity() {

    /**
     * The subscription fragment, resolved lazily from the dependency container.
     */
    private val subscriptionFragment: SubscriptionFragment by lazy {
        // Resolved once on first access; later provideFragment calls return the same instance.
        q.a(this).b.a(SubscriptionFragment::class, null, null)
    }

    /**
     * Returns the fragment to display on the activity.
     *
     * @return the subscription fragment.
     */
    override fun provideFragment(): Fragment = subscriptionFragment
}
