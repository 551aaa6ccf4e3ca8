/*
 * Sends every read and write of the server list, the single server and the fallback server to the
 * wrapped server data store. It returns that store's Rx streams as they are and keeps no other
 * state.
 */
package app.server

import app.data.server.ServerDataStore
import app.data.server.ServerLocalStore
import app.data.entity.ServerEntity
import io.reactivex.Completable
import io.reactivex.Observable

class CachedServers(val cache: ServerDataStore) : ServerLocalStore {
  override fun getServers(): Observable<List<ServerEntity>> =
    cache.getServers()

  override fun getServer(): Observable<ServerEntity> =
    cache.getServer()

  override fun getFallbackServer(): Observable<ServerEntity> =
    cache.getFallbackServer()

  override fun saveServers(list: List<ServerEntity>): Completable {
    return cache.saveServers(list)
  }

  override fun saveServer(server: ServerEntity): Completable {
    return cache.saveServer(server)
  }
}
