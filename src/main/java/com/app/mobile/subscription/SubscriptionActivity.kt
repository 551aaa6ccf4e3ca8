package com.app.mobile.subscription

import androidx.fragment.app.Fragment
import app.ui.activity.FragmentHostActivity
import app.subscription.SubscriptionFragment
import org.koin.android.ext.android.getKoin

/**
 * An activity that will handle subscription.
 */
class SubscriptionActivity : FragmentHostActivity<Fragment>() {

    /**
     * The subscription fragment, resolved lazily from the dependency container.
     */
    private val subscriptionFragment: SubscriptionFragment by lazy {
        // Resolved once on first access; later provideFragment calls return the same instance.
        getKoin().get(SubscriptionFragment::class, null, null)
    }

    /**
     * Returns the fragment to display on the activity.
     *
     * @return the subscription fragment.
     */
    override fun provideFragment(): Fragment = subscriptionFragment
}
