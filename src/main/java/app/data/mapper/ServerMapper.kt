/*
 * Converts a ServerEntity into the use-case Server, copying its three fields unchanged.
 */
package app.data.mapper

import app.data.entity.ServerEntity
import app.usecase.model.Server

class ServerMapper {

    fun mapFromEntity(type: ServerEntity): Server {
        return with(type) {
            Server(id, ipAddress, serverName)
        }
    }
}
