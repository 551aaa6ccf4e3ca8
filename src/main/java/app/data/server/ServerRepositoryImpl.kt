/*
 * Implements ServerRepository over the cache and remote stores of a ServerSource and turns
 * entities into Server models with ServerMapper. The current server comes from the cache, or from
 * the fallback server when its address is empty. The server list emits the cached list first, then
 * the remote list once it has been saved to the cache.
 */
package app.data.server

import app.data.entity.ServerEntity
import app.data.mapper.ServerMapper
import app.server.ServerSource
import app.usecase.model.Server
import app.usecase.repository.ServerRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class ServerRepositoryImpl (
    private val mapper: ServerMapper,
    private val factory: ServerSource
) : ServerRepository {
    override fun saveServer(server: Server): Completable {
        // Only the id, IP address and name are copied into the stored entity.
        return factory.cache.saveServer(ServerEntity(server.id, server.ipAddress, server.serverName))
    }

    override fun getServer(): Observable<Server> {

        // A stored server without an address is replaced by the fallback server
        val observable = factory.cache.getServer().flatMap {
            if (it.ipAddress.isEmpty()) {
                println("Server  ipAddress is empty:")
                factory.cache.getFallbackServer()
            }
            else {
                println("Server  ipAddress not empty")
                Observable.just(it)
            }
        }.map {
            println("ServerEntity: $it")
            mapper.mapFromEntity(it)
        }

        return observable
    }

    override fun getServers(): Observable<List<Server>> {
        val cached = factory.cache.getServers()
        // Remote servers are stored in the cache before being emitted
        val remote = factory.remote.getServers().flatMap { it ->
            println("ServersRepositoryImpl: getRemoteDataStore List SIZE: ${it.size}")
            // The save runs on the io scheduler, and the list is emitted only after the save
            // completes. A failed save ends the stream with that error and nothing is emitted.
            factory.cache.saveServers(it).subscribeOn(Schedulers.io())
                .andThen(Observable.just(it))
        }

        // concatWith subscribes to the remote list only after the cached Observable completes. A
        // cache error ends the stream before the remote list is fetched.
        return cached.concatWith(remote).map {
            println("ServersRepositoryImpl: List SIZE: ${it.size}")
            it.map {
                mapper.mapFromEntity(it)
            }
        }
    }
}
