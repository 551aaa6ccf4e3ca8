/*
 * Presents the server list as a bottom sheet that opens fully expanded. The view model's servers,
 * loading, error and selected-server streams each feed a small handler class. These handlers
 * update this dialog's adapter, show or hide its swipe-refresh spinner, or show toasts.
 * Pull-to-refresh and the optional auto refresh both go through refreshServers, which subscribes
 * to the view model's server source. A row tap reaches dismissingSelectionListener, which forwards
 * the server to selectionListener and then dismisses the sheet.
 */
package app.serverlist.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.rx.callback.OnNextObserver
import app.rx.subscribeWithObserver
import app.serverlist.ui.adapter.ServerListAdapter
import app.serverlist.ui.adapter.ServerSelectionListener
import app.ui.binding.DialogServerListBinding
import app.util.observe
import app.vpn.model.ServerView
import app.main.util.ServerIconProvider
import app.vpn.servers.SaveServerAction
import app.vpn.servers.ServersViewModel
import app.vpn.servers.ShowErrorAction
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.rajabossking.vpn.R
import org.koin.android.ext.android.inject

class ServerListDialog : BottomSheetDialogFragment() {

    lateinit var binding: DialogServerListBinding
    var selectionListener: ServerSelectionListener? = null
    private val viewModel: ServersViewModel by inject()
    private val serverIconProvider: ServerIconProvider by inject()

    /**
     * Read by ServerListUpdateHandler after every list update; returning true makes each update
     * start another refreshServers call.
     */
    var autoRefreshEnabled: () -> Boolean = AlwaysFalse

    private val dismissingSelectionListener = object : ServerSelectionListener {
        override fun onServerSelected(server: ServerView) {
            selectionListener?.onServerSelected(server)
            dialog?.dismiss()
        }
    }

    /**
     * Built during construction, so the injected icon provider is resolved then. The listener is
     * set here, before any view holder exists, because onCreateViewHolder passes its current value
     * into each holder.
     */
    val adapter = ServerListAdapter(serverIconProvider).apply {
        selectionListener = dismissingSelectionListener
    }

    private object AlwaysFalse : () -> Boolean {
        override fun invoke() = false
    }

    override fun onStart() {
        super.onStart()
        // Open the sheet fully expanded
        val sheet = dialog as BottomSheetDialog?
        val bottomSheet = sheet?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // With collapse skipped, dragging the sheet down hides it instead of leaving it half
            // open.
            behavior.skipCollapsed = true
        }
    }

    fun refreshServers() {
        val model = viewModel
        // Fetched servers go to SaveServerAction and failures to ShowErrorAction, both acting on
        // the same view model.
        model.serverSource.subscribeWithObserver(
            OnNextObserver(SaveServerAction(model), ShowErrorAction(model))
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The handlers registered in onViewCreated read this binding, so it must be assigned
        // before they run.
        binding = DialogServerListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.serversList.adapter = adapter
        binding.serversList.layoutManager = LinearLayoutManager(context)
        binding.serversList.setEmptyView(binding.emptyState.root)

        binding.swipeRefresh.setColorSchemeColors(
            ContextCompat.getColor(binding.swipeRefresh.context, R.color.colorPrimary),
            ContextCompat.getColor(binding.swipeRefresh.context, R.color.colorSecondary),
            ContextCompat.getColor(binding.swipeRefresh.context, R.color.colorAccent)
        )
        // Starts a fetch and then asks the view model to hide loading; the spinner itself follows
        // loading events through LoadingStateHandler.
        binding.swipeRefresh.setOnRefreshListener { refreshServers(); viewModel.hideLoading() }

        binding.closeButton.setOnClickListener { dialog?.dismiss() }

        // Each handler keeps this dialog and reads its adapter or binding, so they are registered
        // only after the list and spinner are set up.
        viewModel.servers.observe(this, ServerListUpdateHandler(this))

        viewModel.loading.observe(this, LoadingStateHandler(this))

        viewModel.errorMessage.observe(this, ErrorToastHandler(this))

        viewModel.selectedServer.observe(this, SelectedServerHandler(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
