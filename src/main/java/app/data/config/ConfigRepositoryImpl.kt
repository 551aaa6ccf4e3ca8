/*
 * Implements ConfigRepository on top of the cache store reached through VpnSource, converting
 * between stored entities or integers and the use-case models. Every read and every save goes to
 * that cache store.
 */
package app.data.config

import app.data.entity.ConfigEntity
import app.data.mapper.ConfigMapper
import app.data.mapper.ThemeMapper
import app.usecase.model.Config
import app.usecase.model.ThemeMode
import app.repository.ConfigRepository
import app.vpn.VpnSource
import io.reactivex.Completable
import io.reactivex.Observable

class ConfigRepositoryImpl(
    private val mapper: ConfigMapper,
    private val themeModeMapper: ThemeMapper,
    private val configDataStoreFactory: VpnSource
) : ConfigRepository {

    override fun getConfig(): Observable<Config> {
        return configDataStoreFactory.cache.getConfig().map {
            // A missing username or password becomes an empty string, so a Config is emitted even
            // when nothing was stored.
            Config(it.username ?: "", it.password ?: "")
        }
    }

    override fun getEnabled(): Observable<Boolean> {
        return configDataStoreFactory.cache.getEnabled()
    }

    override fun getThemeMode(): Observable<ThemeMode> {
        return configDataStoreFactory.cache.getThemeMode().map {
            // Stored integers map to ThemeMode by position, so 2 gives SYSTEM, and any other value
            // such as -1 or 4 falls back to LIGHT. Reordering ThemeMode would change what values
            // saved through saveThemeMode read back as.
            when(it) {
                0 -> ThemeMode.LIGHT
                1 -> ThemeMode.DARK
                2 -> ThemeMode.SYSTEM
                3 -> ThemeMode.BATTERY
                else -> ThemeMode.LIGHT
            }
        }
    }

    override fun saveConfig(vpnAuth: Config): Completable {
        return configDataStoreFactory.cache.saveConfig(ConfigEntity(vpnAuth.username, vpnAuth.password))
    }

    override fun saveEnabled(enabled: Boolean): Completable {
        return configDataStoreFactory.cache.saveEnabled(enabled)
    }

    // The theme is stored by its ordinal
    override fun saveThemeMode(theme: ThemeMode): Completable {
        return configDataStoreFactory.cache.saveThemeMode(theme.ordinal)
    }
}
