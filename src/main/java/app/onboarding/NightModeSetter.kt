/*
 * Maps a theme setting to an AppCompat night mode and applies it app-wide; being a function
 * object, it can be passed straight to a LiveData observe call.
 */
package app.onboarding

import androidx.appcompat.app.AppCompatDelegate
import app.usecase.model.ThemeMode

object NightModeSetter : (ThemeMode?) -> Unit {
    override fun invoke(theme: ThemeMode?) {
        // A null theme falls into the else branch and gets light mode.
        val mode = when (theme) {
            ThemeMode.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
            ThemeMode.DARK -> AppCompatDelegate.MODE_NIGHT_YES
            ThemeMode.SYSTEM -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            ThemeMode.BATTERY -> AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY
            else -> AppCompatDelegate.MODE_NIGHT_NO
        }
        AppCompatDelegate.setDefaultNightMode(
            mode
        )
    }
}
