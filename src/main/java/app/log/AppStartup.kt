package app.log

import org.koin.core.KoinApplication
import org.koin.dsl.KoinAppDeclaration
import timber.log.Timber

/**
 * The start-up steps the Application runs in onCreate: the logger and the Koin container.
 */
object AppStartup {

    /**
     * Starts the global Koin container; the declaration adds the Android context and the modules.
     */
    fun startKoin(appDeclaration: KoinAppDeclaration): KoinApplication =
        org.koin.core.context.startKoin(appDeclaration = appDeclaration)

    /**
     * Plants the debug tree, so Timber calls reach the Android log.
     */
    fun loadLogger() {
        Timber.plant(Timber.DebugTree())
    }
}
