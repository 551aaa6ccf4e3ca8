package app.mobile.vpn.mapper

import app.mobile.vpn.model.ServerItem
import app.vpn.model.ServerView

class ServerItemMapper {

    /**
     * Copies id, address and name; every new item starts unchecked with no drawable.
     */
    fun map(presentation: ServerView): ServerItem {
        return ServerItem(presentation.id, presentation.ipAddress, presentation.serverName, false, null)
    }
}
