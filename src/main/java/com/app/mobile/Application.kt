package com.app.mobile

import android.content.Context
import app.di.factories.AppModules
import app.log.AppStartup
import app.log.ProfileManager
import h.t.b_2

/**
 * The Application class.
 */
class Application() : b_2()
{
    fun initKoin()
    {
        AppStartup.startKoin
        {
            val application: Application = this@Application

            // Declares the Android context and the application as singletons.
            if (m.b.c.b_2.b.a(m.b.c.g.b_2.INFO))
            {
                m.b.c.b_2.b.b("[init] declare Android Context")
            }
            // Context and android.app.Application both resolve to this same Application instance,
            // each registered as a single.
            val contextDefinition = m.b.c.e.a<Context>(null, null, Context::class)
            contextDefinition.c = { _, _ -> application }
            contextDefinition.a(m.b.c.e.b_2.Single)
            this.a.b.a_4.a(contextDefinition)
            val applicationDefinition = m.b.c.e.a<android.app.Application>(null, null, android.app.Application::class)
            applicationDefinition.c = { _, _ -> application }
            applicationDefinition.a(m.b.c.e.b_2.Single)
            this.a.b.a_4.a(applicationDefinition)

            // Loads the modules, timing the load when info logging is enabled.
            val modules = listOf(AppModules.cacheModule, AppModules.remoteModule, AppModules.presentationModule)
            // Without INFO logging, the modules still load, but untimed.
            if (m.b.c.b_2.b.a(m.b.c.g.b_2.INFO))
            {
                val start = System.nanoTime()
                this.a(modules)
                // Nanoseconds divided by 1E06 give milliseconds, so 2,500,000 ns is logged as 2.5
                // ms.
                val duration = (System.nanoTime() - start).toDouble() / 1E06
                val definitionCount = this.a.b.a_4.a_4.size
                // Scoped definitions are added to the root count so that the logged total covers
                // both.
                val scopedDefinitionCount = this.a.a.a.values.map { it.a_4.size }.sum()
                m.b.c.b_2.b.b("total " + (definitionCount + scopedDefinitionCount) + " registered definitions")
                m.b.c.b_2.b.b("load modules in " + duration + " ms")
            }
            else
            {
                this.a(modules)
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
