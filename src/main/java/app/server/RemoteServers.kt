package app.server

import app.data.server.ServerLocalStore
import app.data.server.ServerReader
import app.model.ServerEntity
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Only the server list can be read; every other member throws UnsupportedOperationException.
 */
class RemoteServers(val remote: ServerReader) : ServerLocalStore {
  override val servers: Observable<List<ServerEntity>>
    get() = remote.servers

  /**
   * Throws when the property is read, not when it is subscribed to.
   */
  override val server: Observable<ServerEntity>
    get() = throw UnsupportedOperationException("not supported here")

  override val fallbackServer: Observable<ServerEntity>
    get() = throw UnsupportedOperationException("not supported here")

  override fun saveServers(list: List<ServerEntity>): Completable {
    throw UnsupportedOperationException("Saving servers is not supported here")
  }

  override fun saveServer(server: ServerEntity): Completable {
    throw UnsupportedOperationException("not supported here")
  }
}
