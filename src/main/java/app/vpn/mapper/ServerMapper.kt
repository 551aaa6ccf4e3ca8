/*
 * Converts between the use-case Server and the UI ServerView, copying the id, address and name
 * both ways.
 */
package app.vpn.mapper

import app.usecase.model.Server
import app.vpn.model.ServerView

class ServerMapper {

    fun toServerView(type: Server): ServerView {
        return with(type) {
            // New views always start unselected.
            ServerView(id, ipAddress, serverName, false)
        }
    }

    fun toServerData(type: ServerView): Server {
        return with(type) {
            Server(id, ipAddress, serverName)
        }
    }
}
