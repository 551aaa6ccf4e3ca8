/*
 * Callback receiving the server a user picked in the list.
 */
package app.serverlist.ui.adapter

import app.vpn.model.ServerView

interface ServerSelectionListener {
    fun onServerSelected(server: ServerView)
}
