/*
 * Adapts a mutable server list to rows, gives each holder the icon provider and current selection
 * listener, and marks one server selected on request.
 */
package app.serverlist.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemServerListBinding
import app.vpn.model.ServerView
import app.main.util.ServerIconProvider

class ServerListAdapter(private val serverIconProvider: ServerIconProvider) :
    RecyclerView.Adapter<ServerViewHolder>() {

    internal val items = mutableListOf<ServerView>()

    var selectionListener: ServerSelectionListener? = null

    /**
     * Only the row at index becomes selected, and every row is notified; with three items and
     * index 1, rows 0 and 2 are cleared and row 1 set.
     */
    fun selectServer(index: Int) {
        var i = 0
        items.forEach {
            it.selected = (i == index)
            notifyItemRangeChanged(i++, 1)
        }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ServerViewHolder, position: Int) =
        holder.bind(items[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServerViewHolder {
        return ServerViewHolder(
            this,
            serverIconProvider,
            selectionListener,
            ItemServerListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
