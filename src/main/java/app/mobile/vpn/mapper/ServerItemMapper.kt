package app.mobile.vpn.mapper

import app.mobile.vpn.model.Server
import app.vpn.model.ServerView

class ServerItemMapper {

    fun map(presentation: ServerView): Server {
        // Only id, address and name are copied. The server starts unchecked and with no drawable.
        return Server(presentation.id, presentation.ipAddress, presentation.serverName, false, null)
    }
}
