/*
 * Runs the main VPN screen: a side drawer, a bottom sheet listing servers, connect and disconnect
 * buttons, speed readouts and a remaining-days label. onViewCreated wires the views and then
 * observes four VpnViewModel streams: the server list, the last connected server, the profile
 * result and the time limit. A successful profile result starts AppGrantPermissionsActivity,
 * carrying the profile's UUID, credentials and server name as extras. Clicks go through
 * ClickListener, which picks its action by an integer id and reaches back into the fragment.
 * Connection-state callbacks funnel into handleVpnConnectionStateChange, which switches every
 * connected or disconnected visual at once.
 */
package app.servers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.GravityCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.fragment.BaseFragment
import app.ui.binding.MainScreenBindingBase
import com.app.mobile.decoration.ServerItemDecoration
import app.ui.theme.ThemeDialog
import com.app.mobile.connection.ConnectionActivity
import com.app.mobile.logs.LogsActivity
import app.mobile.vpn.mapper.ServerItemMapper
import app.mobile.vpn.model.ServerItem
import com.app.mobile.subscription.SubscriptionActivity
import app.main.util.Navigator
import app.main.util.RandomColorHelper
import app.main.util.ext.getVectorDrawable
import app.main.util.ext.beGone
import app.main.util.ext.beInvisible
import app.main.util.ext.beVisible
import com.app.mobile.vpn.AppGrantPermissionsActivity
import app.vpn.viewmodel.VpnViewModel
import app.vpn.model.ServerView
import app.resource.Status
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.rajabossking.vpn.R
import org.koin.android.ext.android.inject
import timber.log.Timber

class ConnectionFragment : BaseFragment<MainScreenBindingBase>() {

    /**
     * Delegated with inject(), so the view model is looked up on first access rather than at
     * construction.
     */
    private val viewModel: VpnViewModel by inject()
    /**
     * Used for both the server list and the last connected server, so the adapter always holds
     * ServerItem values.
     */
    private val serverMapper = ServerItemMapper()
    /**
     * Stays null until onViewCreated, which is why ClickListener and the connection handler reach
     * it only through safe calls.
     */
    private var bottomSheet: BottomSheetBehavior<*>? = null
    private val navigator: Navigator by inject()
    private val changeThemeDialog: ThemeDialog by inject()
    private val randomColorHelper: RandomColorHelper by inject()
    /**
     * Points into the drawer header and is assigned in onViewCreated, so writes to it use safe
     * calls.
     */
    private var validityTextView: TextView? = null
    private var stateTextView: TextView? = null
    /**
     * Must be declared above serverAdapter, because property initializers run top to bottom and
     * the adapter takes this object when it is built.
     */
    private val serverSelectListener = object : ServerListAdapter.ServerSelectionListener {
        // Shows the picked server, drops the current tunnel, then requests a profile for that
        // server, with the fourth ServerView argument passed as false.
        override fun onServerSelected(item: ServerItem) {
            updateSelectedServer(this@ConnectionFragment, item)
            disconnectVpn(this@ConnectionFragment)
            viewModel.createVpnProfile(
                ServerView(
                    item.serverId,
                    item.serverIpAddress,
                    item.serverName,
                    false
                )
            )
        }

        // Only refreshes the shown server; unlike onServerSelected it neither disconnects nor
        // requests a profile.
        override fun onServerConnect(item: ServerItem) {
            updateSelectedServer(this@ConnectionFragment, item)
        }
    }
    /**
     * Reading randomColorHelper here triggers its injection while the fragment is being
     * constructed, so its declaration has to stay above this line.
     */
    private val serverAdapter = ServerListAdapter(serverSelectListener, randomColorHelper)

    override fun getLayoutId(): Int {
        return R.layout.fragment_connection
    }


    override fun onDestroyView() {

        super.onDestroyView()
    }

    /**
     * Returns true only when the start drawer was open and a close was started; otherwise it
     * returns false and changes nothing.
     */
    fun closeDrawer(): Boolean {
        binding?.apply {
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START)
                return true
            }
        }
        return false
    }

    /**
     * Undoes showProgress: it hides the overlay and re-enables both buttons.
     */
    private fun hideProgress() {
        binding.progressInclude.rootLayout.beGone()
        binding.btnConnect.isEnabled = true
        binding.btnDisconnect.isEnabled = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.drawerLayout.run {
            setViewScale(GravityCompat.START, 0.9f)
            setViewElevation(GravityCompat.START, 20f)
        }
        // Throws if the sheet view has no BottomSheetBehavior attached, so the chooseServer layout
        // must provide one.
        bottomSheet = BottomSheetBehavior.from(binding.chooseServer.bottomSheet)
        // Id 0 toggles the server sheet; ClickListener maps every id used below.
        binding.cardView.setOnClickListener(ClickListener(0, this))

        // Header view 0 holds the state and validity labels that the observers and the connection
        // handler later write to.
        binding.navView.getHeaderView(0).apply {

            stateTextView = findViewById(R.id.tv_state)
            validityTextView = findViewById(R.id.tv_validity)
        }


        binding?.chooseServer?.serversRecyclerView?.adapter = serverAdapter
        // The empty view's text is rewritten by the serversState observer to show lonely, loading
        // or error text.
        binding.chooseServer.serversRecyclerView.setEmptyView(binding.chooseServer.emptyState.root)
        binding.chooseServer.serversRecyclerView.addItemDecoration(

            ServerItemDecoration(
                requireContext()

            )
        )
        binding.chooseServer.serversRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // Ids 1 and 2 share one branch, so both buttons toggle according to the current connection
        // state.
        binding.btnConnect.setOnClickListener(ClickListener(1, this))
        binding.btnDisconnect.setOnClickListener(ClickListener(2, this))
        binding.progressInclude.cancelButton.setOnClickListener(ClickListener(3, this))
        binding.imgNavigation.setOnClickListener(ClickListener(4, this))
        getVectorDrawable(R.drawable.ic_rectangle)?.let { binding.navView.background = it }
        getVectorDrawable(R.drawable.ic_validity_rectangle)?.let {
            validityTextView?.background = it
        }
        // Each handled item opens its activity, closes the drawer and returns true; any other item
        // returns false, so it is not marked as handled.
        binding.navView.setNavigationItemSelectedListener {
            when (it.itemId) {

                R.id.action_subscription -> {

                    // The cast requires the host activity to be ConnectionActivity; any other host
                    // throws ClassCastException.
                    val appCompatActivity = activity as ConnectionActivity
                    appCompatActivity.startActivity(
                        Intent(
                            appCompatActivity,
                            SubscriptionActivity::class.java
                        )
                    )
                    closeDrawer()
                    true
                }
                R.id.action_logs -> {

                    val appCompatActivity = activity as ConnectionActivity
                    appCompatActivity.startActivity(
                        Intent(
                            appCompatActivity,
                            LogsActivity::class.java
                        )
                    )
                    closeDrawer()
                    true
                }
                else -> false
            }
        }
        binding.imgTheme.setOnClickListener(ClickListener(5, this))
        binding.upSpeedInclude.speedTitle.text = getString(R.string.upload)
        binding.downSpeedInclude.speedTitle.text = getString(R.string.download)

        // The drawable goes into the third slot of (start, top, end, bottom), so the icon sits at
        // the end of the title.
        getVectorDrawable(R.drawable.ic_download)?.let {
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
                binding.downSpeedInclude.speedTitle, null, null, it, null
            )
        }
        getVectorDrawable(R.drawable.ic_upload)?.let {
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
                binding.upSpeedInclude.speedTitle, null, null, it, null
            )
        }


        // The view is the lifecycle owner, so updates stop once it is destroyed.
        viewModel.serversState.observe(viewLifecycleOwner) { state ->
            when (state?.status) {
                // The lonely text is set before the list is filled, so an empty successful result
                // shows that text instead of a loading or error message.
                Status.SUCCESS -> {

                    binding.chooseServer.emptyState.tvEmpty.text =
                        getString(R.string.lonely)
                    // When data is null the previous list stays on screen unchanged.
                    state.data?.let { serverViews ->
                        val items = serverViews.map { serverView -> serverMapper.map(serverView) }
                        serverAdapter.servers.clear()
                        serverAdapter.servers.addAll(items)
                        // Re-apply the current selection to the new list
                        serverAdapter.selectedServer?.let { serverAdapter.selectServer(it) }
                        // The whole list was replaced, so a full refresh is used instead of
                        // item-level notifications.
                        serverAdapter.notifyDataSetChanged()
                    }
                }
                // Only the empty-state text changes; any servers already listed stay visible.
                Status.ERROR -> {
                    binding.chooseServer.emptyState.tvEmpty.text = state.message

                }
                Status.LOADING -> {
                    binding.chooseServer.emptyState.tvEmpty.text = getString(R.string.loading)
                }
                null -> {}

            }
        }
        // A null value is ignored, so the adapter keeps its existing selection.
        viewModel.lastConnectedServer.observe(viewLifecycleOwner) {
            it?.let { serverView ->

                serverAdapter.selectServer(serverMapper.map(serverView))
            }
        }

        viewModel.profileResult.observe(viewLifecycleOwner) { state ->

            when (state?.status) {


                Status.SUCCESS -> {

                    // The overlay is reset and then shown straight away with the connecting
                    // message, so both buttons stay disabled while the permission activity starts.
                    hideProgress()
                    state.data?.let { profile ->
                        val profileServerName = (profile).serverName

                        showProgress(getString(R.string.connecting_to_server, profileServerName))

                        Intent(
                            activity,
                            AppGrantPermissionsActivity::class.java
                        ).apply {

                            // The key is the package name plus ".UUID", for example "a.b.UUID" for
                            // package a.b; activity!! throws if the fragment is detached at this
                            // point.
                            putExtra(
                                activity!!.packageName + ".UUID",
                                profile.vpnProfileUUID
                            )
                            putExtra("EXTRA_USER_NAME", profile.username)
                            putExtra("EXTRA_PASSWORD", profile.password)
                            putExtra("EXTRA_SERVER_NAME", profile.serverName)

                            action = Intent.ACTION_MAIN

                        }.also {

                            startActivity(it)
                        }
                    }

                }
                Status.ERROR -> {
                    hideProgress()
                    showMessage(state.message)
                }
                // Loading shows the first-connection message and disables both buttons until a
                // SUCCESS or ERROR arrives.
                Status.LOADING -> {
                    val s = getString(R.string.first_connection_loading_msg)
                    showProgress(s)
                }
                else -> {}
            }
        }
        viewModel.timeLimit.observe(viewLifecycleOwner) {
            when (it?.status) {
                Status.LOADING -> validityTextView?.text = getString(R.string.loading)

                Status.SUCCESS -> {
                    val days = it.data
                    Timber.d("View Day= $days")
                    days?.let { days ->
                        val mDays = days.toInt()
                        val pluralDays = resources.getQuantityString(
                            R.plurals.days_remaining, mDays, mDays
                        )
                        Timber.d("View Days text= $pluralDays")
                        validityTextView?.text = pluralDays
                    }
                }
                // On error the label shows a fixed message in place of the day count.
                Status.ERROR -> validityTextView?.text =
                    getString(R.string.error_loading_date)
                null -> {}
            }
        }

        // Draws the initial state from isConnected, so the screen is correct before any
        // state-change callback arrives.
        handleVpnConnectionStateChange(isConnected)

    }

    /**
     * A nested class, not an inner one, so it holds the fragment explicitly and, being nested in
     * it, may still use its private members. Ids: 0 card, 1 connect, 2 disconnect, 3 progress
     * cancel, 4 navigation icon, 5 theme.
     */
    class ClickListener(private val id: Int, private val fragment: ConnectionFragment) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            when (id) {
                0 -> {
                    fragment.bottomSheet?.apply {

                        // Expanded goes to collapsed; any other state, collapsed included, goes to
                        // half expanded.
                        if (state == BottomSheetBehavior.STATE_EXPANDED) {
                            state = BottomSheetBehavior.STATE_COLLAPSED

                        } else {

                            fragment.bottomSheet?.state = BottomSheetBehavior.STATE_HALF_EXPANDED


                        }
                    }

                }
                1,2 -> {
                    if (fragment.isConnected) {

                        disconnectVpn(fragment)

                    } else {

                        // Passes no server, leaving the choice of target to the view model; the
                        // profileResult observer then carries the flow forward.
                        fragment.viewModel.createVpnProfile(null)

                    }
                }
                // Cancel hides the overlay first, so the buttons are usable again even if there is
                // no connection to drop.
                3 -> {
                    fragment.hideProgress()
                    disconnectVpn(fragment)

                }
                4 -> {

                    fragment.binding.apply { drawerLayout.openDrawer(GravityCompat.START) }
                }
                5 -> {
                    // Reuses the same injected dialog instance and uses its class's simple name as
                    // the fragment tag.
                    fragment.changeThemeDialog
                        .show(
                            fragment.parentFragmentManager,
                            fragment.changeThemeDialog.javaClass.simpleName
                        )
                }
            }
        }
    }


    companion object {
        /**
         * The companion helpers take the fragment as a parameter, so the selection listener and
         * ClickListener can call them without being inner.
         */
        fun updateSelectedServer(fragment: ConnectionFragment, item: ServerItem) {
            fragment.binding.selectServerInclude.tvServerName?.text = item.serverName
            Timber.d("Changed server to : $item")
            // Items without a drawable fall back to the circle_connected image, so the icon never
            // keeps a previous server's picture.
            if (item.drawable != null) {
                fragment.binding.selectServerInclude.ivServerIcon?.setImageDrawable(item.drawable)
            } else {
                fragment.binding.selectServerInclude.ivServerIcon?.setImageResource(R.drawable.circle_connected)
            }

        }

        fun disconnectVpn(fragment: ConnectionFragment) {
            // Does nothing when either the manager or its connection is null.
            fragment.vpnManager?.vpnConnection?.disconnect()
        }

    }

    /**
     * Disables both buttons while the overlay is up; only hideProgress turns them back on.
     */
    private fun showProgress(message: String) {
        binding.progressInclude.rootLayout.beVisible()
        binding.progressInclude.messageText.text = message
        binding.btnConnect.isEnabled = false
        binding.btnDisconnect.isEnabled = false
    }

    /** Resolves the resource id a theme attribute points to. */
    private fun Context.getResourceFromAttr(attr: Int): Int {
        // With a null attribute set, only the context's theme is read; require throws
        // IllegalArgumentException when the theme does not define the attribute.
        val styledAttr = obtainStyledAttributes(null, intArrayOf(attr))
        require(styledAttr.hasValue(0)) { "Attribute not defined in set." }
        val resourceId = styledAttr.getResourceId(0, 0)
        // The typed array is recycled once the id is read, as TypedArray requires.
        styledAttr.recycle()
        return resourceId
    }

    /**
     * Returns early when the fragment has no context. Only the connected branch records the last
     * server, hides progress and collapses the sheet; the disconnected branch leaves the overlay
     * and the sheet as they are.
     */
    private fun handleVpnConnectionStateChange(isConnect: Boolean) {
        val context = context ?: return
        Timber.i("handleVpnConnectionStateChange COntext")
        if (isConnect) {
            binding.stateButton.setImageResource(R.drawable.ic_connected)
            binding.stateTextView.text = getString(R.string.state_connected)
            stateTextView?.text = getString(R.string.state_connected)
            (binding.stateTextView as MaterialButton).setIconTintResource(
                context.getResourceFromAttr(
                    R.attr.colorConnected
                )
            )
            getVectorDrawable(R.drawable.bg_main_connect)?.let { binding.bgImage.setImageDrawable(it) }
            binding.bgImage.setBackgroundResource(
                context.getResourceFromAttr(
                    R.attr
                        .colorConnectTop
                )
            )
            // Connect is made invisible, not gone, so it still keeps its space in the layout while
            // Disconnect is shown.
            binding.btnConnect.beInvisible()
            binding.btnDisconnect.beVisible()
            binding.downSpeedInclude.root.beVisible()
            binding.upSpeedInclude.root.beVisible()
            viewModel.updateLastConnectedServer()
            hideProgress()
            bottomSheet?.state = BottomSheetBehavior.STATE_COLLAPSED
        } else {

            binding.stateButton.setImageResource(R.drawable.ic_disconnected)
            binding.stateTextView.text = getString(R.string.state_disconnected)
            stateTextView?.text = getString(R.string.state_disconnected)
            (binding.stateTextView as MaterialButton).setIconTintResource(
                context.getResourceFromAttr(
                    R
                        .attr.colorDisconnected
                )
            )
            getVectorDrawable(R.drawable.bg_main_disconnect)?.let { binding.bgImage.setImageDrawable(it) }
            binding.bgImage.setBackgroundResource(
                context.getResourceFromAttr(
                    R
                        .attr.colorDisconnectTop
                )
            )
            binding.btnConnect.beVisible()
            binding.btnDisconnect.beInvisible()
            // The speed panels are gone, not invisible, while disconnected, so they take no space.
            binding.downSpeedInclude.root.beGone()
            binding.upSpeedInclude.root.beGone()

        }
    }

    /**
     * Shows the message and then sends the user to login through the host activity, which must be
     * a ConnectionActivity.
     */
    override fun showError(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        navigator.navigateToLogin(activity as ConnectionActivity)
    }

    /**
     * The value and unit are formatted into the down_speed string; nulls are passed through to the
     * formatter.
     */
    override fun showDownloadSpeed(value: String?, unit: String?) {
        binding.downSpeedInclude.speedValue.text = getString(R.string.down_speed, value, unit)
    }

    override fun showUploadSpeed(value: String?, unit: String?) {
        binding.upSpeedInclude.speedValue.text = getString(R.string.up_speed, value, unit)
    }

    /**
     * Only logs and delegates, so every state change takes the same path as the first render in
     * onViewCreated.
     */
    override fun onVpnStateChanged(isConnect: Boolean) {
        Timber.i("handleVpnConnectionStateChange: $isConnect")
        handleVpnConnectionStateChange(isConnect)
    }

    /**
     * Behaves like showError but also accepts a null message.
     */
    override fun showErrorAndReturn(message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        navigator.navigateToLogin(activity as ConnectionActivity)
    }


}
