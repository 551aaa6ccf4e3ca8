package app.ui.activity

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.main.util.ext.TouchListener
import app.vpn.base.BaseViewModel
import com.google.android.material.textfield.TextInputLayout
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.reflect.KClass

/**
 * clazz gives Koin the concrete view model type, because V alone is erased at runtime; layoutId
 * is the layout that D binds.
 */
abstract class BaseBindingActivity<D : ViewDataBinding, V : BaseViewModel>(clazz: KClass<V>, private val layoutId: Int) : BaseActivity() {
    val viewModel: V by viewModel(clazz = clazz)
    lateinit var binding: D

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
                this,
                layoutId
        )
        with(binding) {
            // binding variable id of the view model
            setVariable(1, viewModel)
            // With a lifecycle owner, LiveData used in layout expressions updates the views while
            // this activity is active.
            lifecycleOwner = this@BaseBindingActivity
            executePendingBindings()
        }

        val root = findViewById<ViewGroup>(android.R.id.content)
        // Only direct children of content get the touch listener, and TextInputLayout children are
        // skipped.
        for (view in root.children) {
            if (view is TextInputLayout) continue
            view.setOnTouchListener(TouchListener(view))
        }
    }
}
