/*
 * Room queries for the servers table, where every read returns only rows flagged active. Each read
 * comes either as an RxJava stream or as a blocking call for code already running off the main
 * thread. Writes either update one row or swap the whole table through replaceServers, which runs
 * a delete-all and a bulk insert as one transaction.
 */
package app.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import app.cache.entity.CachedServer
import io.reactivex.Observable
import io.reactivex.Single

@Dao
abstract class ServerDaoBase {

    @Query("SELECT * FROM servers WHERE active=1")
    abstract fun getServers(): Observable<List<CachedServer>>

    // Synchronous variant, used inside an already running background action
    @Query("SELECT * FROM servers WHERE active=1")
    abstract fun getActiveServers(): List<CachedServer>

    /**
     * Returns a list rather than a single row, so that a table with no connection history can be
     * tested for emptiness by the caller.
     */
    @Query("SELECT * FROM servers WHERE active=1 ORDER BY dateLastConnected DESC LIMIT 1")
    abstract fun getLastConnectedServer(): Observable<List<CachedServer>>

    @Query("SELECT * FROM servers WHERE active=1 ORDER BY random() LIMIT 1")
    abstract fun getRandomServer(): Observable<CachedServer>

    // Synchronous variant, returns null when there is no active server
    @Query("SELECT * FROM servers WHERE active=1 ORDER BY random() LIMIT 1")
    abstract fun findRandomServer(): CachedServer?

    @Update
    abstract fun update(server: CachedServer): Single<Int>

    @Transaction
    open fun replaceServers(list: List<CachedServer>) {
        // Deleting first drops every row not in the new list, active or not. Because both calls
        // run in one transaction, a failed insert (Room's default abort on a duplicate key) rolls
        // the delete back too.
        deleteServers()
        insertServers(list)
    }

    @Query("DELETE FROM servers")
    protected abstract fun deleteServers()

    @Insert
    protected abstract fun insertServers(servers: List<CachedServer>)
}
