package com.app.mobile.onboarding

import android.os.Bundle
import app.mobile.ui.databinding.base.BaseFragmentActivity
import app.onboarding.OnBoardingFragment
import b.d.c.h.q

/**
 * An activity that will handle onboarding.
 */
class OnBoardingActivity : BaseFragmentActivity<OnBoardingFragment>() {

    /**
     * The onboarding fragment, resolved lazily from the dependency container.
     */
    private val onBoardingFragment: OnBoardingFragment by lazy {
        // The lookup is deferred until the property is first read, not run at construction.
        q.a(this).b.a(OnBoardingFragment::class, null, null)
    }

    /**
     * Overrides the onCreate method.
     *
     * @param savedInstanceState the stored state of the activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The base class setup must complete before the log call below.
        super.onCreate(savedInstanceState)
        n.a.a.b("Here we are...")
    }
}
