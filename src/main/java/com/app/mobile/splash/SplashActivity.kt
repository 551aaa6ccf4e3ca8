package com.app.mobile.splash

import android.os.Bundle
import app.mobile.ui.binding.SplashBinding
import app.mobile.ui.databinding.base.BaseViewModelActivity
import app.mobile.usecase.theme.ThemeMode
import app.vpn.viewmodel.FirstTimeViewModel
import h.b.k.j_2
import h.b.k.s

/**
 * An activity that will handle splash.
 */
class SplashActivity : BaseViewModelActivity<SplashBinding, FirstTimeViewModel>(FirstTimeViewModel::class) {

    /**
     * Overrides the onCreate method.
     *
     * @param savedInstanceState the stored state of the activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Success and failure lead to different screens, main or onboarding.
        s.a(viewModel.firstTimeDone, this) { navigator.toMain(this) }
        s.a(viewModel.firstTimeFailed, this) { navigator.toOnBoarding(this) }
        s.a(viewModel.theme, this) { applyThemeMode(it) }
    }

    /**
     * Applies the night mode value that matches the position of the selected theme mode.
     *
     * @param mode the selected theme mode.
     */
    private fun applyThemeMode(mode: ThemeMode) = j_2.c(
        when (mode.ordinal) {
            // The mapping follows ThemeMode declaration order, so reordering its constants changes
            // the applied value. Any ordinal past 3 falls back to the same value as 0.
            0 -> 1
            1 -> 2
            2 -> -1
            3 -> 3
            else -> 1
        }
    )
}
