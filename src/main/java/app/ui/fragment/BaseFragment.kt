package app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.VpnStatusFragment

abstract class BaseFragment<D : ViewDataBinding> : VpnStatusFragment() {

    lateinit var binding: D

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)

        with(binding) {
            // Lets LiveData bound in the layout refresh the views.
            lifecycleOwner = this@BaseFragment
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * initViews runs on every onStart, so it runs again each time the fragment becomes visible and
     * must tolerate repeated calls.
     */
    override fun onStart() {
        super.onStart()
        initViews()
    }

    /**
     * Default does nothing; subclasses override to react to VPN updates.
     */
    open fun onVpnStatusChanged(state: String?, level: String?) {

    }

    open fun onVpnInfoChanged(upload: String?, download: String?) {

    }

    abstract fun getLayoutId(): Int

    abstract fun initViews()

    fun showToast(message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
