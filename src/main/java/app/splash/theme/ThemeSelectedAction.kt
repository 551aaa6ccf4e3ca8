/*
 * Applies the selected theme to the splash activity and falls back to LIGHT when the mode is null.
 */
package app.splash.theme

import app.usecase.model.ThemeMode
import com.app.mobile.splash.SplashActivity

class ThemeSelectedAction(
    private val activity: SplashActivity
) : (ThemeMode?) -> Unit {

    override fun invoke(mode: ThemeMode?) {
        activity.applyThemeMode(mode ?: ThemeMode.LIGHT)
    }
}
