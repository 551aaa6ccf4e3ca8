/*
 * Highlights the view model's selected server by finding its position in the adapter and passing
 * it on.
 */
package app.serverlist.ui

import app.vpn.model.ServerView
import timber.log.Timber

internal class SelectedServerHandler(private val dialog: ServerListDialog) : (ServerView) -> Unit {
    override fun invoke(selectedServer: ServerView) {
        val adapter = dialog.adapter
        // A server missing from the list gives -1, which selectServer matches to no row, so every
        // row is cleared.
        val index = adapter.items.indexOf(selectedServer)
        Timber.d("Server index: $index --> items size: ${adapter.itemCount}")
        adapter.selectServer(index)
    }
}
