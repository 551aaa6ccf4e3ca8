/*
 * Keeps VPN credentials, a first-run flag and a theme mode in shared preferences and serves them
 * as Rx streams. Every read runs inside fromCallable, so the preference is read on subscription,
 * not when the method is called. Every save edits the preferences and commits with apply(), which
 * writes to disk in the background.
 */
package app.cache.repo

import app.cache.mapper.VpnAuthMapper
import app.cache.prefs.AppPreferences
import app.data.config.ConfigDataStore
import app.data.entity.ConfigEntity
import app.cache.entity.VpnAuthEntity
import io.reactivex.Completable
import io.reactivex.Observable

class VpnAuthRepositoryImpl(
    private val appPrefs: AppPreferences,
    private val mapper: VpnAuthMapper
) : ConfigDataStore {

    override fun getConfig(): Observable<ConfigEntity> {
        return Observable.fromCallable {
            appPrefs.vpnAuth
        }.map { ConfigEntity(it.username, it.password) }
    }

    override fun getEnabled(): Observable<Boolean> {
        return Observable.fromCallable {
            // Defaults to true when the key was never written, so a fresh install reports enabled.
            appPrefs.preferences.getBoolean("first_time", true)
        }
    }
    override fun getThemeMode(): Observable<Int> {
        return Observable.fromCallable {
            // Returns -1 when no theme was saved.
            appPrefs.preferences.getInt("theme", -1)
        }
    }

    override fun saveConfig(vpnAuth: ConfigEntity?): Completable {
        return Completable.fromCallable {
            // A null argument stores an entity whose fields are both null.
            val entity = VpnAuthEntity(vpnAuth?.username, vpnAuth?.password)
            appPrefs.preferences.edit()
                .putString(AppPreferences.VPN_AUTH, appPrefs.gson.toJson(entity, VpnAuthEntity::class.java))
                .apply()
            // Completable.fromCallable discards this value, so the Completable fails only if the
            // read throws.
            appPrefs.vpnAuth
        }
    }
    override fun saveEnabled(enabled: Boolean): Completable {
        return Completable.fromCallable {
            appPrefs.preferences.edit().putBoolean("first_time", enabled).apply()
            appPrefs.preferences.getBoolean("first_time", true)
        }

    }
    override fun saveThemeMode(mode: Int): Completable {
        return Completable.fromCallable {
            appPrefs.preferences.edit().putInt("theme", mode).apply()
            appPrefs.preferences.getInt("theme", -1)
        }

    }
}
