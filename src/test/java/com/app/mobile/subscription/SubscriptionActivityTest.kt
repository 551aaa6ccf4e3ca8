/*
 * Opens SubscriptionActivity with a stored login and checks that the start date is today, the end
 * date 31 days on from it, that a days-remaining count is shown with the refresh indicator
 * stopped, and that back finishes the screen.
 */
package com.app.mobile.subscription

import app.repository.ConfigRepository
import app.subscription.SubscriptionFragment
import app.usecase.model.Config
import app.util.DateUtils
import com.app.mobile.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SubscriptionActivityTest {

    @Before
    fun setUp() = AppHost.prepare()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun showsTheDaysLeftAndTheDatesOfTheTimeLimitThenBackCloses() {
        GlobalContext.get().get<ConfigRepository>().saveConfig(Config("alice", "secret")).blockingAwait()
        val activity = Robolectric.buildActivity(SubscriptionActivity::class.java).setup().get()
        AppHost.settle()
        val binding = (activity.supportFragmentManager.findFragmentById(android.R.id.content) as SubscriptionFragment).binding
        val dates = DateUtils()
        // Both expected dates go through the same DateUtils as the screen, so they match as long
        // as the formatted day is the same.
        val now = System.currentTimeMillis()
        assertEquals(dates.formatDate(now), binding.includeStartDate.subscriptionValue.text.toString())
        assertEquals(dates.formatDate(dates.add31Days(now)), binding.includeEndDate.subscriptionValue.text.toString())
        // One or more digits followed by " days remaining".
        assertTrue(binding.btnDaysRemaining.text.matches(Regex("\\d+ days remaining")))
        assertFalse(binding.swipeRefresh.isRefreshing)
        binding.backButton.performClick()
        assertTrue(activity.isFinishing)
    }
}
