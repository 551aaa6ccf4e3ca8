package com.app.mobile.onboarding

import android.os.Bundle
import app.ui.activity.FragmentHostActivity
import app.onboarding.OnBoardingFragment
import org.koin.android.ext.android.getKoin
import timber.log.Timber

/**
 * An activity that will handle onboarding.
 */
class OnBoardingActivity : FragmentHostActivity<OnBoardingFragment>() {

    /**
     * The onboarding fragment, resolved lazily from the dependency container.
     */
    private val onBoardingFragment: OnBoardingFragment by lazy {
        // The lookup is deferred until the property is first read, not run at construction.
        getKoin().get(OnBoardingFragment::class, null, null)
    }

    override fun provideFragment() = onBoardingFragment

    /**
     * Overrides the onCreate method.
     *
     * @param savedInstanceState the stored state of the activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The base class setup must complete before the log call below.
        super.onCreate(savedInstanceState)
        Timber.d("Here we are...")
    }
}
