/*
 * Reads and writes the server list and the current server through the local Room table, with the
 * mapper converting between cached rows and data-layer entities. saveServers replaces the whole
 * table with a new list and carries over each known server's last-connected date. saveServer
 * stamps the current time on one row. getServer's newest-first ordering then reads that stamp, so
 * the last server saved is the next one returned.
 */
package app.cache.repo

import android.annotation.SuppressLint
import app.cache.entity.CachedServer
import app.cache.mapper.ServerMapper
import app.cache.prefs.AppPreferences
import app.data.entity.ServerEntity
import app.data.server.ServerDataStore
import com.app.cache.db.AppDatabase
import io.reactivex.Completable
import io.reactivex.Observable
import timber.log.Timber
import java.util.Date

class ServerCache(
    database: AppDatabase,
    appPrefs: AppPreferences,
    private val mapper: ServerMapper
) : ServerDataStore {

    private val serverDao = database.getServerDao()

    // Only the table's first read is used, so that the stream completes and the remote list follows it.
    override fun getServers() =
        serverDao.getServers().take(1).map { savedServers ->
            Timber.d("List SIZE: ${savedServers.size}")
            savedServers.map { mapper.mapFromCached(it) }
        }

    /**
     * Emits the most recently connected active server, or a random active one when none has a
     * connection date yet.
     */
    @SuppressLint("CheckResult")
    override fun getServer(): Observable<ServerEntity> = serverDao.getLastConnectedServer()

        // If no server has been connected yet, fall back to a random active one
        .flatMap<CachedServer> {
            if (it.isEmpty()) {
                Timber.i("Last server is empty")
                // Blocking query run inside flatMap, on whichever thread delivers the upstream
                // emission.
                val result = serverDao.findRandomServer()
                // A missing row and a row with a null or empty ipAddress both count as no server,
                // so the stream fails with IllegalStateException.
                if (result?.ipAddress.isNullOrEmpty()) {
                    Timber.i("Random server not found: $it")
                    Observable.error(IllegalStateException("No servers"))
                } else {
                    Timber.i("Random server found: $it")
                    Observable.just(result)
                }
            } else {
                // The query has LIMIT 1, so a non-empty list holds exactly one row.
                val server = it.first()
                Timber.i("Returning last connected server : $server")
                Observable.just(server)
            }
        }
        .map {
            Timber.i("Cache server: $it")
            mapper.mapFromCached(it)
        }

    /**
     * Picks any active row at random, ignoring connection history.
     */
    override fun getFallbackServer(): Observable<ServerEntity> {
        return serverDao.getRandomServer().map {
            Timber.d("Random server cache: $it")
            mapper.mapFromCached(it)
        }
    }

    override fun saveServers(list: List<ServerEntity>): Completable = Completable.fromAction {
        // We need to keep the local db of servers in sync with the remote db
        // Every new server is marked as active, and servers that are already saved
        // keep their lastConnected date

        serverDao.getActiveServers().run {
            // Indexes current active rows by serverId for lookup. If an id appears twice,
            // associateBy keeps the last row.
            associateBy { it.serverId }
        }.let { currentServers ->
            list.map { mapper.toCached(it) }.let { newList ->
                newList.mapNotNull { newServer ->
                    when (currentServers[newServer.serverId]) {
                        // Unknown id: stored as a new active row, keeping whatever date the mapper
                        // produced.
                        null -> {
                            newServer.active = true
                            newServer
                        }
                        else -> {
                            // Known id: the stored date wins. For example, current {A: d1} and
                            // incoming [A, B] give A with d1 and B with its mapped date, both
                            // active.
                            currentServers[newServer.serverId]!!.dateLastConnected.let { lastConnected ->
                                newServer.apply {
                                    dateLastConnected = lastConnected
                                    active = true
                                }
                            }
                        }
                    }
                }.toMutableList().let {
                    // Rows missing from the incoming list are removed, because the table is
                    // cleared before the insert.
                    serverDao.replaceServers(it)
                }
            }
        }
    }

    /**
     * The current time as dateLastConnected makes this row the one getLastConnectedServer sorts
     * first.
     */
    override fun saveServer(server: ServerEntity) =
        mapper.toCached(server).apply {
            dateLastConnected = Date()
            Timber.d("Setting last connected server $this")
        }.let { cacheServer ->
            serverDao.update(cacheServer)
                .map { updated ->
                    Timber.v("Updated server: $updated")
                    // @Update matches by primary key, so an unstored server changes nothing and
                    // yields 0. ignoreElement completes either way.
                    updated
                }
                .ignoreElement()
        }
}
