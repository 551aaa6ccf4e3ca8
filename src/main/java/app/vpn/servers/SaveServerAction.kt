/*
 * Maps a server to its view form and makes it the servers screen's selected server.
 */
package app.vpn.servers

import app.usecase.model.Server

class SaveServerAction(private val viewModel: ServersViewModel) : Function1<Server, Unit> {
    override fun invoke(server: Server) {
        viewModel.selectedServer.value = viewModel.serverMapper.toServerView(server)
    }
}
