/*
 * Declares reactive reads and saves for config credentials, a theme mode as an integer, and an
 * enabled flag.
 */
package app.data.config

import app.data.entity.ConfigEntity
import io.reactivex.Completable
import io.reactivex.Observable

interface ConfigDataStore {
    fun saveConfig(config: ConfigEntity?) : Completable
    fun getConfig() : Observable<ConfigEntity>
    fun getThemeMode() : Observable<Int>
    fun saveThemeMode(themeMode: Int): Completable
    fun saveEnabled(enabled: Boolean): Completable
    fun getEnabled() : Observable<Boolean>
}
