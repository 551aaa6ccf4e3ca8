/*
 * Replaces the adapter's rows with each emitted server list, with null treated as empty, then
 * refreshes servers again if autoRefreshEnabled returns true.
 */
package app.serverlist.ui

import app.vpn.model.ServerView
import timber.log.Timber

internal class ServerListUpdateHandler(private val dialog: ServerListDialog) : (List<ServerView>?) -> Unit {
    override fun invoke(list: List<ServerView>?) {
        val adapter = dialog.adapter
        val list = list ?: emptyList()
        adapter.items.clear()
        adapter.items.addAll(list)
        adapter.notifyDataSetChanged()
        Timber.d("Item list called")

        if (dialog.autoRefreshEnabled()) {
            dialog.refreshServers()
        }
    }
}
