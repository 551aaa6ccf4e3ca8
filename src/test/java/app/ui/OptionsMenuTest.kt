/*
 * Checks that building OptionsMenu over a Robolectric menu adds four items, with ids 15, 20, 25
 * and 30 and their titles, in that order. Koin is stopped after each test so the global context
 * does not carry over into the next one.
 */
package app.ui

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.fakes.RoboMenu

@RunWith(RobolectricTestRunner::class)
class OptionsMenuTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun addsItsFourItemsToTheOverflow() {
        val app = RuntimeEnvironment.getApplication()
        val menu = RoboMenu(app)
        OptionsMenu(app, menu)
        val items = (0 until menu.size()).map { menu.getItem(it) }
        assertEquals(listOf(15, 20, 25, 30), items.map { it.itemId })
        assertEquals(listOf("Settings", "Token info", "Report a problem", "About"), items.map { it.title.toString() })
    }
}
