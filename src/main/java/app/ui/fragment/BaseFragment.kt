/*
 * Base fragment for VPN screens. It inflates a binding for the layout the subclass names, then
 * routes VPN updates, connection changes and errors from its superclass and ServiceBinder into
 * empty hooks that subclasses override. Speed strings are split into value and unit, and error
 * hooks default to toasts.
 */
package app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.log.VpnConnection
import app.log.VpnManager
import app.ui.VpnStatusFragment

abstract class BaseFragment<D : ViewDataBinding> : VpnStatusFragment() {

    lateinit var binding: D

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // getLayoutId must name a layout whose generated binding class is D.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)

        with(binding) {
            lifecycleOwner = this@BaseFragment
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The hook runs after super, once the view is torn down, so subclasses can drop references
        // held through the binding.
        onDestroyBinding()
    }

    open fun onDestroyBinding() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, including a return from the background, so initViews must
        // tolerate repeat calls.
        initViews()
    }

    /**
     * The state name goes to onStatusChanged and the latest progress line to
     * onServerChanged; updateUI then reports a change of connected state. Subclasses override
     * those callbacks to react to VPN updates.
     */
    open fun onVpnStatusChanged(state: String?, lastMessage: String?) {
        onStatusChanged(state)
        onServerChanged(lastMessage)
        // updateUI is skipped while there is no manager, or while the manager has no connection.
        vpnManager?.vpnConnection?.let { updateUI(it) }
    }

    /**
     * Each figure is a value and its unit, e.g. "1.2 kB/s"; the screens take the two apart.
     */
    open fun onVpnInfoChanged(upload: String?, download: String?) {
        // A figure without a space, e.g. "5", gives the value "5" and a null unit.
        upload?.split(" ", limit = 2)?.let { showUploadSpeed(it[0], it.getOrNull(1)) }
        download?.split(" ", limit = 2)?.let { showDownloadSpeed(it[0], it.getOrNull(1)) }
    }

    fun onServiceConnected(service: VpnConnection) {
        // The UI is refreshed from the service before subclasses receive it in onServiceAttached.
        updateUI(service)
        onServiceAttached(service)
    }

    override fun onConnectionChanged(connected: Boolean) {
        onConnectionToggled(connected)
        onVpnStateChanged(connected)
    }

    override fun onVpnError(message: String?) {
        // A null message becomes an empty string, because showError takes a non-null String.
        showError(message ?: "")
    }

    override fun onVpnFatalError(message: String?) {
        showErrorAndReturn(message)
    }

    /**
     * vpnManager and serviceConnection both return the same superclass session.
     */
    val vpnManager: VpnManager<*>?
        get() = session

    val serviceConnection: VpnManager<*>?
        get() = session

    val isConnected: Boolean
        get() = connected

    open fun onServiceAttached(vpnConnection: VpnConnection?) {
    }

    open fun onServerChanged(title: String?) {
    }

    open fun onStatusChanged(status: String?) {
    }

    open fun onConnectionToggled(connect: Boolean) {
    }

    open fun onVpnStateChanged(isConnect: Boolean) {
    }

    open fun showDownloadSpeed(value: String?, unit: String?) {
    }

    open fun showUploadSpeed(value: String?, unit: String?) {
    }

    open fun showError(message: String) {
        showToast(message)
    }

    open fun showErrorAndReturn(message: String?) {
        showToast(message)
    }

    fun showMessage(message: String?) {
        showToast(message)
    }

    abstract fun getLayoutId(): Int

    open fun initViews() {
    }

    fun showToast(message: String?) {
        // The default bodies of showError, showErrorAndReturn and showMessage all end here as a
        // short toast.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
