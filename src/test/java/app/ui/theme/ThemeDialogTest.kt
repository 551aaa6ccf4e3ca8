/*
 * Starts LoginActivity on the host that AppHost.prepare sets up, taps the settings button of its
 * VpnMainFragment, and checks ThemeDialog against ConfigRepository. The dialog must open with the
 * saved SYSTEM mode checked, and picking light must both set AppCompat's default night mode and
 * save LIGHT. settle runs the looper and background work between steps. tearDown stops Koin and
 * puts night mode back to follow-system, because that setting is held for the whole process.
 */
package app.ui.theme

import android.widget.RadioButton
import androidx.appcompat.app.AppCompatDelegate
import app.mobile.vpn.main.VpnMainFragment
import app.repository.ConfigRepository
import app.usecase.model.ThemeMode
import com.app.mobile.AppHost
import com.app.mobile.login.LoginActivity
import com.rajabossking.vpn.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThemeDialogTest {

    @Before
    fun setUp() = AppHost.prepare()

    @After
    fun tearDown() {
        stopKoin()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    @Test
    fun loginSettingsOpenTheDialogWithTheSavedModeCheckedAndAPickIsSavedAndApplied() {
        val config = GlobalContext.get().get<ConfigRepository>()
        // Saved before the activity starts, so the dialog has a known mode to show.
        config.saveThemeMode(ThemeMode.SYSTEM).blockingAwait()
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        AppHost.settle(500)
        (activity.supportFragmentManager.findFragmentById(android.R.id.content) as VpnMainFragment).binding.settingsButton.performClick()
        AppHost.settle(500)

        val dialog = activity.supportFragmentManager.findFragmentByTag(ThemeDialog::class.java.simpleName) as ThemeDialog
        assertTrue(dialog.requireView().findViewById<RadioButton>(R.id.system).isChecked)
        dialog.requireView().findViewById<RadioButton>(R.id.light).performClick()
        AppHost.settle(500)
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        assertEquals(ThemeMode.LIGHT, config.getThemeMode().blockingFirst())
    }
}
