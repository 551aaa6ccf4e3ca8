/*
 * Fills one server row with its name and icon. Both the row and its connect button report the
 * server and mark it selected.
 */
package app.serverlist.ui.adapter

import app.ui.adapter.BindingViewHolder
import app.ui.binding.ItemServerListBinding
import app.vpn.model.ServerView
import app.main.util.ServerIconProvider
import com.rajabossking.vpn.R

class ServerViewHolder(
    val adapter: ServerListAdapter,
    val serverIconProvider: ServerIconProvider,
    val selectionListener: ServerSelectionListener?,
    binding: ItemServerListBinding
) : BindingViewHolder<ServerView, ItemServerListBinding>(binding) {

    override fun bind(item: ServerView?) =
        with(binding) {
            // A null item shows the app name, and the icon provider is asked for an empty name.
            titleTextView.text = item?.serverName ?: itemRoot.context.getString(R.string.app_name)
            serverIcon.setImageDrawable(serverIconProvider.getServerIcon(item?.serverName ?: ""))

            // The listener is told first, then the adapter re-marks selection by this holder's
            // current position.
            btnConnect.setOnClickListener {
                selectionListener?.onServerSelected(item!!)
                adapter.selectServer(bindingAdapterPosition)
            }

            itemRoot.setOnClickListener {
                selectionListener?.onServerSelected(item!!)
                adapter.selectServer(bindingAdapterPosition)
            }

            // A selected row shows the connected label with its button and row disabled, so it
            // cannot be picked again.
            if (item?.selected == true) {
                btnConnect.text = btnConnect.context.getString(R.string.vpn_connected)
                btnConnect.isEnabled = false
                itemRoot.isEnabled = false
            } else {
                btnConnect.text = btnConnect.context.getString(R.string.vpn_connect)
                btnConnect.isEnabled = true
                itemRoot.isEnabled = true
            }
        }
}
