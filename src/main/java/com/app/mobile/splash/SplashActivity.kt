package com.app.mobile.splash

import android.os.Bundle
import app.ui.binding.ActivitySplashBinding
import androidx.appcompat.app.AppCompatDelegate
import app.ui.activity.BaseBindingActivity
import app.splash.theme.ThemeSelectedAction
import app.usecase.model.ThemeMode
import app.vpn.viewmodel.FirstTimeViewModel
import app.util.observe
import com.rajabossking.vpn.R

/**
 * An activity that will handle splash.
 */
class SplashActivity : BaseBindingActivity<ActivitySplashBinding, FirstTimeViewModel>(FirstTimeViewModel::class, R.layout.activity_splash) {

    /**
     * Overrides the onCreate method.
     *
     * @param savedInstanceState the stored state of the activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Success and failure lead to different screens, main or onboarding.
        observe(viewModel.firstTimeDone, this) { navigator.toMain(this) }
        observe(viewModel.firstTimeFailed, this) { navigator.toOnBoarding(this) }
        observe(viewModel.theme, this, ThemeSelectedAction(this))
    }

    /**
     * Applies the night mode value that matches the position of the selected theme mode.
     *
     * @param mode the selected theme mode.
     */
    fun applyThemeMode(mode: ThemeMode) = AppCompatDelegate.setDefaultNightMode(
        when (mode.ordinal) {
            // The mapping follows ThemeMode declaration order, so reordering its constants changes
            // the applied value. Any ordinal past 3 falls back to the same value as 0.
            0 -> AppCompatDelegate.MODE_NIGHT_NO
            1 -> AppCompatDelegate.MODE_NIGHT_YES
            2 -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            3 -> AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY
            else -> AppCompatDelegate.MODE_NIGHT_NO
        }
    )
}
