/*
 * Declares the same config, theme-mode and enabled-flag operations as ConfigDataStore, except that
 * saveConfig takes a non-null ConfigEntity.
 */
package app.data.config

import app.data.entity.ConfigEntity
import io.reactivex.Completable
import io.reactivex.Observable

interface ConfigLocalStore
{
    fun saveConfig(config: app.data.entity.ConfigEntity): Completable
    fun getConfig(): Observable<ConfigEntity>
    fun getThemeMode(): Observable<Int>
    fun saveThemeMode(themeMode: Int): Completable
    fun getEnabled(): Observable<Boolean>
    fun saveEnabled(enabled: Boolean): Completable
}
