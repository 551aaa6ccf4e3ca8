/*
 * Exposes only the server list from a remote reader behind the local-store interface. Every other
 * member throws UnsupportedOperationException directly, so callers may use only getServers.
 */
package app.server

import app.data.server.ServerLocalStore
import app.data.server.ServerReader
import app.data.entity.ServerEntity
import io.reactivex.Completable
import io.reactivex.Observable

class RemoteServers(val remote: ServerReader) : ServerLocalStore {
  override fun getServers(): Observable<List<ServerEntity>> = remote.getServers()

  /**
   * Throws when it is called, not when it is subscribed to.
   */
  override fun getServer(): Observable<ServerEntity> = throw UnsupportedOperationException("not supported here")

  /**
   * Like getServer, this expression body throws as soon as it is called, before any Observable
   * exists.
   */
  override fun getFallbackServer(): Observable<ServerEntity> = throw UnsupportedOperationException("not supported here")

  override fun saveServers(list: List<ServerEntity>): Completable {
    throw UnsupportedOperationException("Saving servers is not supported here")
  }

  override fun saveServer(server: ServerEntity): Completable {
    throw UnsupportedOperationException("not supported here")
  }
}
