package app.usecase.model

/**
 * The app's theme choices. The ordinals 0..3 are what the config store saves, so the order
 * must not change.
 */
enum class ThemeMode {
    LIGHT,
    DARK,
    SYSTEM,
    BATTERY
}
