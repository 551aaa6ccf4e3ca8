/*
 * Dialog with a radio group for light, dark or system theme. The view model's themeMode live data
 * decides which button starts checked. The dialog is the group's listener, so every check,
 * including one set from live data, goes through onCheckedChanged. That path applies the night
 * mode through AppCompatDelegate and hands the matching ThemeMode to the view model's use case.
 */
package app.ui.theme

import android.content.ComponentCallbacks
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.ui.binding.DialogThemeBinding
import app.usecase.action.SetThemeMode
import app.usecase.model.ThemeMode
import app.vpn.viewmodel.ThemeViewModel
import com.rajabossking.vpn.R
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class ThemeDialog : DialogFragment(), RadioGroup.OnCheckedChangeListener {


    /**
     * Resolved from Koin only on first access; later reads return the same instance.
     */
    private val viewModel by lazy(ThemeViewModelInitializer(this))
    private class ThemeViewModelInitializer(private val callbacks: ComponentCallbacks,
                                            private val qualifier: Qualifier? = null,
                                            private val parameters: (() -> DefinitionParameters)? = null
    ) : () -> ThemeViewModel {
        // Looks up ThemeViewModel in the Koin container reached from the callbacks; qualifier and
        // parameters default to null.
        override fun invoke(): ThemeViewModel =
            callbacks.getKoin().get(ThemeViewModel::class, qualifier, parameters)

    }

    private var binding: DialogThemeBinding? = null

    override fun onStart() {
        super.onStart()
        // Gives the dialog window full screen width and lets its height wrap the content.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_theme, container, false)

        return binding!!.root
    }

    /**
     * Maps the checked button to an AppCompatDelegate night mode and its ThemeMode; any other id
     * does nothing.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.light -> {

                setThemeMode(AppCompatDelegate.MODE_NIGHT_NO, ThemeMode.LIGHT)
            }
            R.id.dark -> {
                setThemeMode(AppCompatDelegate.MODE_NIGHT_YES, ThemeMode.DARK)
            }
            R.id.system -> {
                // Before Android Q the "system" choice follows battery saver instead
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    setThemeMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY, ThemeMode.BATTERY)
                } else {
                    setThemeMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, ThemeMode.SYSTEM)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        view.findViewById<RadioGroup>(R.id.modeGroup).setOnCheckedChangeListener(this)


        // The listener is set first, so checking a button here also fires onCheckedChanged and
        // reapplies that mode.
        viewModel.themeMode.observe(this) {

            if (it != null) {
                val id = when (it) {
                    ThemeMode.LIGHT -> {
                        R.id.light
                    }
                    ThemeMode.DARK -> {
                        R.id.dark
                    }
                    // One button serves both, since onCheckedChanged picks SYSTEM or BATTERY by
                    // API level.
                    ThemeMode.SYSTEM, ThemeMode.BATTERY -> {
                        R.id.system
                    }
                    else -> {
                        R.id.light
                    }

                }

                view.findViewById<RadioButton>(id).isChecked = true

            } else {
                // A null value selects light, as unknown modes do.
                view.findViewById<RadioButton>(R.id.light).isChecked = true

            }

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // Below Android Q the system button stores BATTERY, so its label is changed to
                // match.
                view.findViewById<RadioButton>(R.id.system).text = getString(R.string.theme_battery)
            }


        }

    }


    /**
     * Applies the mode at once, then runs the use case with a new SetThemeObserver from the view
     * model.
     */
    private fun setThemeMode(nightMode: Int, value: ThemeMode) {
        AppCompatDelegate.setDefaultNightMode(nightMode)
        viewModel.setThemeUseCase.execute(
            viewModel.SetThemeObserver(),
            SetThemeMode.ThemeModeParams(value)
        )
    }

}
