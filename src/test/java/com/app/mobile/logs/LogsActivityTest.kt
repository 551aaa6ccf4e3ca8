/*
 * Checks the log screen: two entries are written to AppHost.vpnConnection before LogsActivity is
 * built, then the test reads the rows from the list's adapter, long-presses one to copy it,
 * refreshes to clear the list and closes the screen.
 */
package com.app.mobile.logs

import android.content.ClipboardManager
import android.content.Context
import android.preference.PreferenceManager
import android.widget.TextView
import app.logs.LogsFragment
import com.app.mobile.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LogsActivityTest {

    @Before
    fun setUp() = AppHost.prepare()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun showsTheVpnLogCopiesAnEntryOnLongPressClearsOnRefreshAndCloses() {
        val app = RuntimeEnvironment.getApplication()
        // With no timestamps, rows hold the bare message, so they can be compared to the logged
        // text; commit writes synchronously.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("timestamp_format", "none").commit()
        AppHost.vpnConnection.log(0, "Looking up localhost")
        AppHost.vpnConnection.log(0, "Connected to localhost")

        val activity = Robolectric.buildActivity(LogsActivity::class.java).setup().get()
        AppHost.settle(500)
        val binding = (activity.supportFragmentManager.findFragmentById(android.R.id.content) as LogsFragment).binding
        val list = binding.list
        assertEquals(2, list.adapter.count)
        // Builds the row for position 1 with no view to recycle; entries appear in logged order,
        // so this is the second message.
        val row = list.adapter.getView(1, null, list) as TextView
        assertEquals("Connected to localhost", row.text.toString())

        // Calls the long-click listener directly with position 1.
        list.onItemLongClickListener.onItemLongClick(list, row, 1, 1L)
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("Connected to localhost", clipboard.primaryClip!!.getItemAt(0).text.toString())

        binding.refreshButton.performClick()
        // Refresh empties the adapter rather than reloading the log.
        assertEquals(0, list.adapter.count)
        binding.closeButton.performClick()
        assertTrue(activity.isFinishing)
    }
}
