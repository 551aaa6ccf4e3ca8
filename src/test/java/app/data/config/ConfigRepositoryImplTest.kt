/*
 * Checks ConfigRepositoryImpl over the full chain down to AppPreferences. Values that were never
 * stored read back as defaults, and stored values are read again by a second repository built on
 * the same application preferences.
 */
package app.data.config

import android.app.Application
import app.cache.mapper.VpnAuthMapper
import app.cache.prefs.AppPreferences
import app.cache.repo.VpnAuthRepositoryImpl
import app.data.mapper.ConfigMapper
import app.data.mapper.ThemeMapper
import app.usecase.model.Config
import app.usecase.model.ThemeMode
import app.vpn.CachedVpn
import app.vpn.VpnSource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * The Robolectric annotation is imported under another name because Config is also the credentials
 * model used in the asserts.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class ConfigRepositoryImplTest {

    private fun newRepository() = ConfigRepositoryImpl(ConfigMapper(), ThemeMapper(),
        VpnSource(CachedVpn(VpnAuthRepositoryImpl(AppPreferences(RuntimeEnvironment.getApplication()), VpnAuthMapper()))))

    @Test
    fun unsetValuesGiveTheDefaults() {
        val repository = newRepository()

        assertEquals(Config("", ""), repository.getConfig().blockingFirst())
        assertEquals(true, repository.getEnabled().blockingFirst())
        assertEquals(ThemeMode.LIGHT, repository.getThemeMode().blockingFirst())
    }

    @Test
    fun savedValuesSurviveANewRepository() {
        val repository = newRepository()
        repository.saveConfig(Config("user", "secret")).blockingAwait()
        repository.saveEnabled(false).blockingAwait()
        // BATTERY is the last ordinal, 3, so the round trip covers the top of the stored range.
        repository.saveThemeMode(ThemeMode.BATTERY).blockingAwait()

        // The second repository shares no objects with the first, so these reads can only come
        // from what was written to the preferences.
        val reopened = newRepository()
        assertEquals(Config("user", "secret"), reopened.getConfig().blockingFirst())
        assertEquals(false, reopened.getEnabled().blockingFirst())
        assertEquals(ThemeMode.BATTERY, reopened.getThemeMode().blockingFirst())
    }
}
