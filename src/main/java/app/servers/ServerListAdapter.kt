/*
 * Binds a list of servers to rows showing a name, an icon and a check box. Tapping a row or its
 * check box goes through selectPosition, which leaves exactly one server checked, and then reports
 * the server to the listener's onServerSelected. selectServer looks a server up by id, checks it
 * the same way, and calls onServerConnect 600 ms later. The selected server and each item's
 * checked flag and drawable are stored on shared state that callers can read.
 */
package app.servers

import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import app.main.util.RandomColorHelper
import app.main.util.ext.getVectorDrawable
import app.mobile.vpn.model.ServerItem
import app.ui.binding.ItemServerBinding
import com.rajabossking.vpn.R
import java.util.Locale
import timber.log.Timber

class ServerListAdapter(
    val listener: ServerSelectionListener,
    private val randomColorHelper: RandomColorHelper
) : RecyclerView.Adapter<ServerListAdapter.ServerViewHolder>() {

    /**
     * Filled directly by callers, and every selection method indexes into it, so indices must lie
     * within its size.
     */
    val servers: MutableList<ServerItem> = mutableListOf()

    /**
     * Set by selectServer even when that server is not in the list.
     */
    var selectedServer: ServerItem? = null

    override fun getItemCount(): Int = servers.size

    override fun onBindViewHolder(holder: ServerViewHolder, position: Int) {
        val server = servers[position]

        holder.binding.serverNameTextView.text = server.serverName
        var drawable: Drawable? = null
        // Locale.US keeps the lowercasing independent of the device language.
        val serverName = server.serverName.toLowerCase(Locale.US)
        val pos = holder.adapterPosition
        // The combined check must come first, or a name with both words would match the "du"
        // branch alone. For example, "Du Etisalat 1" gets ic_du_etisalat.
        when {
            serverName.contains("du") && serverName.contains("etisalat") -> drawable = holder.binding.root.getVectorDrawable(R.drawable.ic_du_etisalat)
            serverName.contains("du") ->
                drawable = holder.binding.root.getVectorDrawable(R.drawable.ic_du)
            serverName.contains("etisalat") -> drawable = holder.binding.root.getVectorDrawable(R.drawable.ic_etisalat)
            else -> {
                // The tint cycles with the row position, so row 7 takes colors[1].
                val tintColor = randomColorHelper.colors[pos % 6]
                val connectedDrawable =
                    holder.binding.root.getVectorDrawable(R.drawable.circle_connected)

                connectedDrawable?.let {
                    // Mutating the wrapped drawable gives this row its own state, so the tint does
                    // not spread to other users of the same resource.
                    drawable = DrawableCompat.wrap(it).mutate()
                    drawable?.apply {
                        DrawableCompat.setTint(drawable!!, tintColor)
                        invalidateSelf()
                    }
                }
            }
        }

        server.drawable = drawable
        servers[pos].drawable = drawable

        drawable?.run {
            Timber.d("Setting drawable for server $server")
            holder.binding.serverImageView.setImageDrawable(this)

        } ?: run {
            Timber.d("Using default drawable for server $server")
            // Used when no vector could be loaded. It stays untinted.
            holder.binding.serverImageView.setImageResource(R.drawable.circle_connected)
        }

        holder.binding.serverItemLayout.setOnClickListener {
            holder.onItemClicked(server)
        }

        holder.binding.check.setOnClickListener {
            holder.onItemClicked(server)
        }

        holder.binding.check.isChecked = server.checked

    }

    /**
     * Clears every server's flag, checks the one at index and rebinds all rows. An index outside
     * servers throws.
     */
    fun selectPosition(index: Int) {
        for (server in servers) {
            server.checked = false
        }
        selectedServer = servers[index]
        servers[index].checked = true

        notifyDataSetChanged()
    }


    fun selectServer(server: ServerItem) {
        selectedServer = server

        if (servers.isNotEmpty()) {
            val index = servers.indexOfFirst {
                it.serverId == server.serverId
            }

            // An unknown id (-1) leaves selectedServer set but checks nothing and starts no
            // connect.
            if (index > -1) {
                selectPosition(index)
                // Runs on the creating thread's looper and reads servers[index] when it fires, not
                // when it is posted.
                Handler().postDelayed({
                    val mServer = servers[index]

                    Timber.d("Server from adapter: $mServer")

                    listener.onServerConnect(mServer)
                }, 600)
            }

        }
    }

    inner class ServerViewHolder(val binding: ItemServerBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The checked state is added before the empty state set, because the empty set matches
         * every state and would otherwise always win.
         */
        init {
            val states = StateListDrawable()
            val checkedDrawable = binding.root.getVectorDrawable(R.drawable.ic_checked)
            val unCheckedDrawable = binding.root.getVectorDrawable(R.drawable.ic_unchecked)
            states.addState(intArrayOf(android.R.attr.state_checked), checkedDrawable)
            states.addState(intArrayOf(), unCheckedDrawable)

            binding.check.buttonDrawable = states
        }

        fun onItemClicked(server: ServerItem) {
            Timber.d("Clicked: $server")
            // This uses the holder's position as laid out at click time, which stays known while a
            // rebind is pending.
            selectPosition(layoutPosition)
            // The listener hears of the selection only after the check marks are updated.
            listener.onServerSelected(server)
        }
    }

    interface ServerSelectionListener {
        fun onServerSelected(server: ServerItem)
        fun onServerConnect(server: ServerItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServerViewHolder {
        return ServerViewHolder(
            ItemServerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }
}
