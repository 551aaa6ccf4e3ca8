/*
 * Inflates each layout in a fixed table through DataBindingUtil and checks four things: the
 * binding is of the expected class, the root view carries the binding under the data-binding tag,
 * no view or included-binding field is left null, and a rebind leaves nothing pending. unsetFields
 * walks the binding's fields by reflection and recurses into included bindings to collect the null
 * ones. Each assertion uses the layout's entry name as its message, so a failure names the layout.
 */
package app.ui.binding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.rajabossking.vpn.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutBindingTest {

    /**
     * assertEquals compares against the exact runtime class, so each entry must name the concrete
     * class that inflate returns, as MainBindingImpl does for fragment_login.
     */
    private val bindingClasses = mapOf(
        R.layout.activity_splash to ActivitySplashBinding::class.java,
        R.layout.choose_server to ChooseServerBinding::class.java,
        R.layout.dialog_server_list to DialogServerListBinding::class.java,
        R.layout.dialog_theme to DialogThemeBinding::class.java,
        R.layout.empty_state to EmptyStateBinding::class.java,
        R.layout.empty_state_server_list to EmptyListBinding::class.java,
        R.layout.fragment_connection to MainScreenBinding::class.java,
        R.layout.fragment_intro to FragmentIntroBinding::class.java,
        R.layout.fragment_login to MainBindingImpl::class.java,
        R.layout.fragment_logs to FragmentLogsBinding::class.java,
        R.layout.fragment_onboarding to FragmentOnboardingBinding::class.java,
        R.layout.fragment_subscription to FragmentSubscriptionBinding::class.java,
        R.layout.include_down_speed to IncludeDownSpeedBinding::class.java,
        R.layout.include_select_server to IncludeSelectServerBinding::class.java,
        R.layout.include_subscription to IncludeSubscriptionBinding::class.java,
        R.layout.include_up_speed to IncludeUpSpeedBinding::class.java,
        R.layout.item_server to ItemServerBinding::class.java,
        R.layout.item_server_list to ConnectItemBinding::class.java,
        R.layout.progress_view to ProgressDialogBinding::class.java,
        R.layout.single_progress_view to CancelableProgressBinding::class.java
    )

    @Test
    fun everyLayoutInflatesToItsBindingWithEveryViewAndIncludeSet() {
        // Wrapped in AppTheme so that theme attributes in the layouts resolve during inflation.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)

        for ((layoutId, bindingClass) in bindingClasses) {
            val name = context.resources.getResourceEntryName(layoutId)
            // No parent and no attaching, so the root is a standalone view whose tag can be read.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, null, false)

            assertEquals(name, bindingClass, binding.javaClass)
            assertSame(name, binding, binding.root.getTag(androidx.databinding.library.R.id.dataBinding))
            // An empty list means nothing is unset; a failure lists paths such as
            // choose_server.someField.
            assertEquals(name, emptyList<String>(), unsetFields(binding, name))
            // A rebind without a view model reads the layout's resources and clears every flag.
            binding.executePendingBindings()
            assertFalse(name, binding.hasPendingBindings())
        }
    }

    /**
     * The view and included-binding fields of the binding (and of its includes) that are null.
     */
    private fun unsetFields(binding: ViewDataBinding, path: String): List<String> {
        val unset = mutableListOf<String>()
        var type: Class<*> = binding.javaClass
        // Climbs from the runtime class up to ViewDataBinding, excluding it, so fields declared in
        // a generated base class are checked along with those of its subclass.
        while (type != ViewDataBinding::class.java) {
            for (field in type.declaredFields) {
                val held = field.type
                // Static fields, and fields whose type is neither a View nor a ViewDataBinding,
                // are skipped.
                if (Modifier.isStatic(field.modifiers) ||
                    !(View::class.java.isAssignableFrom(held) || ViewDataBinding::class.java.isAssignableFrom(held))
                ) continue
                // Generated fields need not be public, so they are made accessible before they are
                // read.
                field.isAccessible = true
                // A null field records its dotted path, an included binding is searched with the
                // path extended, and a view that is set adds nothing.
                when (val value = field.get(binding)) {
                    null -> unset += "$path.${field.name}"
                    is ViewDataBinding -> unset += unsetFields(value, "$path.${field.name}")
                }
            }
            type = type.superclass
        }
        return unset
    }
}
