/*
 * Forwards reads and writes of the config, the enabled flag and the theme mode to the wrapped
 * config data store and returns its Rx streams unchanged. At this level the theme mode is kept as
 * an Int.
 */
package app.vpn

import app.data.config.ConfigDataStore
import app.data.config.ConfigLocalStore
import app.data.entity.ConfigEntity
import io.reactivex.Completable
import io.reactivex.Observable

class CachedVpn(val cache: ConfigDataStore) : ConfigLocalStore {
  override fun getConfig(): Observable<ConfigEntity> =
    cache.getConfig()

  override fun getEnabled(): Observable<Boolean> =
    cache.getEnabled()

  override fun getThemeMode(): Observable<Int> =
    cache.getThemeMode()

  override fun saveConfig(vpnAuth: ConfigEntity): Completable {
    return cache.saveConfig(vpnAuth)
  }

  override fun saveEnabled(enabled: Boolean): Completable {
    return cache.saveEnabled(enabled)
  }

  override fun saveThemeMode(themeMode: Int): Completable {
    return cache.saveThemeMode(themeMode)
  }
}
