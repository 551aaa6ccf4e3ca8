/*
 * Displays the log entries held by a VPN connection's log view and lets the user clear them, copy
 * one entry by long press, or close the screen. The list only gets an adapter once
 * onServiceAttached receives a connection. That adapter is registered on the log view so new
 * entries reach this list, and onDestroyBinding removes the registration again.
 */
package app.logs

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import android.widget.Toast
import app.log.LogView
import app.log.VpnConnection
import app.ui.fragment.BaseFragment
import app.ui.binding.LogsBinding
import com.rajabossking.vpn.R

class LogsFragment : BaseFragment<LogsBinding>() {
    /**
     * Created on the first attach that carries a connection and reused on later attaches. It stays
     * null while no connection has arrived.
     */
    private var adapter: LogView.LogAdapter? = null

    override fun getLayoutId(): Int =
        R.layout.fragment_logs

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Clears the entries in place and notifies the registered adapter. Nothing happens when no
        // connection is attached.
        binding.refreshButton.setOnClickListener {
            serviceConnection?.vpnConnection?.let {
                it.logView.entries.clear()
                it.logView.adapter?.notifyDataSetChanged()
            }
        }


        binding.list.emptyView = binding.emptyState.emptyText

        // Copies the pressed row's text as plain text under the label "Log Entry". Returning true
        // consumes the long press.
        binding.list.onItemLongClickListener =
            AdapterView.OnItemLongClickListener { parent, view, position, id ->
                val clipboard =
                    activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(
                    ClipData.newPlainText(
                        "Log Entry",
                        (view as TextView).text
                    )
                )
                Toast.makeText(
                    activity?.baseContext,
                    R.string.copied_entry,
                    Toast.LENGTH_SHORT
                ).show()
                true
            }

        binding.closeButton.setOnClickListener {
            activity?.finish()
        }
    }

    /**
     * The connection outlives this screen, so its log view lets go of the adapter, which holds the
     * activity.
     */
    override fun onDestroyBinding() {
        // The identity check leaves alone an adapter registered by another screen.
        serviceConnection?.vpnConnection?.logView?.let { if (it.adapter === adapter) it.adapter = null }
    }

    override fun onServiceAttached(vpnConnection: VpnConnection?) {
        if (adapter == null) {
            adapter = vpnConnection?.let {
                val logView = it.logView
                // An existing registration is only logged, then replaced.
                if (logView.adapter != null) {
                    Log.w("OpenConnect", "duplicate LogArrayAdapter registration")
                }
                // The log view keeps a reference to the adapter it feeds
                logView.LogAdapter(activity).also { logAdapter -> logView.adapter = logAdapter }
            }
            binding.list.adapter = adapter
            if (adapter != null)
                binding.list.setSelection (adapter!!.count)
        }

        val settings = PreferenceManager.getDefaultSharedPreferences(activity)
        adapter?.apply {
            // Falls back to "short" when unset and is applied on every attach, not only the first.
            timeFormat = settings.getString("timestamp_format", "short")
            notifyDataSetChanged()
        }
    }
}
