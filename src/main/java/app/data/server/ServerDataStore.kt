/*
 * Declares reactive operations on server entities: save one or a list, and read the list, the
 * current server and a fallback server.
 */
package app.data.server

import app.data.entity.ServerEntity
import io.reactivex.Completable
import io.reactivex.Observable

interface ServerDataStore {
    fun saveServer(server: ServerEntity): Completable
    fun saveServers(servers: List<ServerEntity>): Completable
    fun getServers(): Observable<List<ServerEntity>>
    fun getServer(): Observable<ServerEntity>
    fun getFallbackServer(): Observable<ServerEntity>
}
