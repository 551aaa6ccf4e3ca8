/*
 * Each setting has a read returning an Observable and a save returning a Completable. Callers
 * subscribe both for values and for a write's completion.
 */
package app.repository

import app.usecase.model.Config
import app.usecase.model.ThemeMode
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Credentials, first-time flag and theme mode.
 */
interface ConfigRepository {
    fun getConfig(): Observable<Config>
    fun getEnabled(): Observable<Boolean>
    fun getThemeMode(): Observable<ThemeMode>
    fun saveConfig(vpnAuth: Config): Completable
    fun saveEnabled(enabled: Boolean): Completable
    fun saveThemeMode(theme: ThemeMode): Completable
}
