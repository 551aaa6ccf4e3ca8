/*
 * Declares the same server operations as ServerDataStore. @JvmSuppressWildcards keeps the list
 * element type exact, with no wildcard, in the Java signature.
 */
package app.data.server

import app.data.entity.ServerEntity
import io.reactivex.Completable
import io.reactivex.Observable

interface ServerLocalStore
{
    fun saveServer(server: ServerEntity): Completable
    fun saveServers(servers: List<ServerEntity>): Completable
    fun getServers(): Observable<List<@JvmSuppressWildcards ServerEntity>>
    fun getServer(): Observable<ServerEntity>
    fun getFallbackServer(): Observable<ServerEntity>
}
