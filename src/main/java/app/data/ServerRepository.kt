/*
 * Streams every server stored under the servers node of the Firebase Realtime Database. getServers
 * keeps that node synced, turns each value event into ServerModel objects, then copies each
 * model's id, IP address and name into a ServerEntity.
 */
package app.data

import app.remote.data.ServerMapper
import app.remote.data.ServerSource
import app.data.entity.ServerEntity
import app.data.server.ServerReader
import com.app.remote.model.ServerModel
import io.reactivex.Observable

class ServerRepository(
    private val serverService: ServerSource,
    private val mapper: ServerMapper
) : ServerReader {

  override fun getServers(): Observable<List<ServerEntity>> {
    val reference = serverService.firebaseDatabase.getReference("servers")
    reference.keepSynced(true)
    // Children whose value reads as null are left out, so an empty node gives an empty list.
    return serverService.firebaseFactory.observeValueEvent(reference)
        .map { dataSnapshot ->
          dataSnapshot.children.mapNotNull { child ->
            child.getValue(ServerModel::class.java)
          }
        }
        .toObservable()
        .map { models ->
          models.map { model ->
            ServerEntity(model.id, model.serverIpAddress, model.serverName)
          }
        }
  }
}
