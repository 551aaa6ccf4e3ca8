package app.cache.mapper

import app.cache.entity.CachedServer
import app.data.entity.ServerEntity

class ServerMapper {

    fun mapFromCached(type: CachedServer): ServerEntity {
        return with(type) {
            ServerEntity(serverId, ipAddress, name)
        }
    }

    // A server given to the cache is one of the listed servers, so its row is active
    fun toCached(type: ServerEntity): CachedServer {
        return with(type) {
            CachedServer(id, serverName, ipAddress, null, true)
        }
    }
}
