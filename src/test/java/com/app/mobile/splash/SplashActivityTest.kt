/*
 * Builds SplashActivity twice: with nothing saved it starts OnBoardingActivity; once the enabled
 * flag is false and the theme is BATTERY it starts ConnectionActivity and sets the matching
 * default night mode.
 */
package com.app.mobile.splash

import androidx.appcompat.app.AppCompatDelegate
import app.repository.ConfigRepository
import app.usecase.model.ThemeMode
import com.app.mobile.AppHost
import com.app.mobile.connection.ConnectionActivity
import com.app.mobile.onboarding.OnBoardingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Before
    fun setUp() = AppHost.prepare()

    @After
    fun tearDown() {
        stopKoin()
        // The default night mode is static, process-wide state, so it is reset here or it would
        // carry into later tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    /**
     * Builds a fresh splash activity on each call and returns the class of the next started
     * activity, or null.
     */
    private fun afterSplash(): String? {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        return AppHost.nextStarted()?.component?.className
    }

    @Test
    fun firstStartShowsOnboardingLaterStartsTheMainScreenInTheSavedTheme() {
        assertEquals(OnBoardingActivity::class.java.name, afterSplash())

        val config = GlobalContext.get().get<ConfigRepository>()
        config.saveEnabled(false).blockingAwait()
        config.saveThemeMode(ThemeMode.BATTERY).blockingAwait()
        assertEquals(ConnectionActivity::class.java.name, afterSplash())
        // The night mode is checked only after pending work has had time to run.
        AppHost.settle(500)
        assertEquals(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY, AppCompatDelegate.getDefaultNightMode())
    }
}
