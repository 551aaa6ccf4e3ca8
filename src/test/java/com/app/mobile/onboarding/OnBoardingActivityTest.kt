/*
 * Walks the onboarding pager from its first to its last page with the arrow, checks that Go
 * replaces Skip there, and that Go opens LoginActivity and saves the enabled flag as false.
 */
package com.app.mobile.onboarding

import android.view.View
import app.onboarding.OnBoardingFragment
import app.repository.ConfigRepository
import com.app.mobile.AppHost
import com.app.mobile.login.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnBoardingActivityTest {

    @Before
    fun setUp() = AppHost.prepare()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun threePagesThenGoStoresFirstTimeDoneAndOpensLogin() {
        val activity = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        AppHost.settle(300)
        val fragment = activity.supportFragmentManager.findFragmentById(android.R.id.content) as OnBoardingFragment
        with(fragment.binding) {
            assertEquals(3, viewPager.adapter!!.count)
            assertEquals(3, indicatorLayout.childCount)
            // Go is hidden on the first page.
            assertEquals(View.GONE, btnGo.visibility)
            imgArrow.performClick()
            imgArrow.performClick()
            AppHost.settle(300)
            // Two arrow clicks from page 0 reach page 2, the last of the three.
            assertEquals(2, viewPager.currentItem)
            assertEquals(View.VISIBLE, btnGo.visibility)
            assertEquals(View.GONE, btnSkip.visibility)
            btnGo.performClick()
        }
        assertEquals(LoginActivity::class.java.name, AppHost.nextStarted()?.component?.className)
        // False is the value SplashActivityTest saves so that the splash screen skips onboarding.
        assertFalse(GlobalContext.get().get<ConfigRepository>().getEnabled().blockingFirst())
    }
}
