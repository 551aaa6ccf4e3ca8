package com.app.mobile

import app.di.factories.AppModules
import app.log.AppStartup
import app.log.ProfileManager
import androidx.multidex.MultiDexApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.annotation.KoinInternal
import org.koin.core.logger.Level

/**
 * The Application class.
 */
class Application() : MultiDexApplication()
{
    @OptIn(KoinInternal::class)
    fun initKoin()
    {
        AppStartup.startKoin {
            val application: Application = this@Application

            // Declares the Android context and the application as singletons: Context and
            // android.app.Application both resolve to this same Application instance, each
            // registered as a single (androidContext logs "[init] declare Android Context" when
            // info logging is enabled).
            androidContext(application)

            // Loads the modules, timing the load when info logging is enabled.
            val modules = listOf(AppModules.cacheModule, AppModules.remoteModule, AppModules.presentationModule)
            // Without INFO logging, the modules still load, but untimed.
            if (koin.logger.isAt(Level.INFO))
            {
                val start = System.nanoTime()
                this.modules(modules)
                // Nanoseconds divided by 1E06 give milliseconds, so 2,500,000 ns is logged as 2.5
                // ms.
                val duration = (System.nanoTime() - start).toDouble() / 1E06
                val definitionCount = koin.scopeRegistry.rootScope._scopeDefinition.definitions.size
                // Scoped definitions are added to the root count so that the logged total covers
                // both.
                val scopedDefinitionCount = koin.scopeRegistry.scopeDefinitions.values.filter { !it.isRoot }.map { it.definitions.size }.sum()
                koin.logger.info("total " + (definitionCount + scopedDefinitionCount) + " registered definitions")
                koin.logger.info("load modules in " + duration + " ms")
            }
            else
            {
                this.modules(modules)
            }
        }
    }

    override fun onCreate()
    {
        super.onCreate()

        // The native libraries load before the cloud storage, logger and Koin setup below.
        System.loadLibrary("openconnect")

        System.loadLibrary("stoken")

        ProfileManager.initCloudStorage(this.applicationContext)

        AppStartup.loadLogger()

        // Koin starts last, once storage and logging have been set up.
        initKoin()
    }
}
