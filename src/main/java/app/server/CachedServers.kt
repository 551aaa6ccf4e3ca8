package app.server

import app.data.server.ServerDataStore
import app.data.server.ServerLocalStore
import app.model.ServerEntity
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Delegates unchanged to the server data store, including the fallback server stream.
 */
class CachedServers(val cache: ServerDataStore) : ServerLocalStore {
  override val servers: Observable<List<ServerEntity>>
    get() = cache.servers

  override val server: Observable<ServerEntity>
    get() = cache.server

  override val fallbackServer: Observable<ServerEntity>
    get() = cache.fallbackServer

  /**
   * Saving the list and saving the current server are separate writes.
   */
  override fun saveServers(list: List<ServerEntity>): Completable {
    return cache.saveServers(list)
  }

  override fun saveServer(server: ServerEntity): Completable {
    return cache.saveServer(server)
  }
}
