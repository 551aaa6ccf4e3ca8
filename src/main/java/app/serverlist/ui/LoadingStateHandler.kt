/*
 * Mirrors the loading flag onto the swipe-refresh spinner, only when getContentIfNotHandled yields
 * a value.
 */
package app.serverlist.ui

import app.util.Event

internal class LoadingStateHandler(private val dialog: ServerListDialog) : (Event<Boolean>?) -> Unit {
    override fun invoke(event: Event<Boolean>?) {
        event?.getContentIfNotHandled()?.let { loading ->
            dialog.binding.swipeRefresh.isRefreshing = loading
        }
    }
}
