package app.mobile.vpn.main

/**
 * Reads the fragment's visibility on every call, not once at creation.
 */
class ThemeDialogVisibleProvider(private val fragment: VpnMainFragment):() -> Boolean {
    override fun invoke(): Boolean = fragment.isVisible
}
