/*
 * Base fragment that inflates a data binding and sets the fragment as its lifecycle owner, so that
 * LiveData in the layout updates on its own.
 */
package app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.rajabossking.vpn.R

abstract class BaseBindingFragment<D : ViewDataBinding> : Fragment() {
    lateinit var binding: D

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Every subclass gets fragment_onboarding, so D must be that layout's generated binding
        // class; binding is unset before this runs.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding, container, false)

        with(binding) {
            lifecycleOwner = this@BaseBindingFragment
        }
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

}
