package com.app.cache.db

import android.content.Context
import app.cache.dao.BaseDao
import app.cache.dao.ServerDaoBase
import app.cache.util.Migrations
import h.v.h_2

/**
 * The AppDatabase class.
 */
abstract class AppDatabase : h_2()
{
    abstract fun getProjectDao(): BaseDao

    abstract fun getServerDao(): ServerDaoBase

    companion object
    {
        /**
         * The database instance.
         */
        private var instance: AppDatabase? = null

        /*** Synchronization lock object. */
        private val LOCK: Any = Object()

        /**
         * Gets the database instance.
         * @param context Context
         * @return AppDatabase
         */
        fun getInstance(context: Context): AppDatabase
        {
            // Once the database is built, the lock is skipped; the null check inside stops a
            // racing caller from building a second database.
            return instance ?: synchronized(LOCK)
            {
                if (instance == null)
                {
                    // The application context is passed so that the singleton never holds on to an
                    // activity.
                    instance = buildDatabase(context.applicationContext)
                }

                return instance!!
            }
        }

        /**
         * Builds the database.
         * @param context Context
         * @return AppDatabase
         */
        private fun buildDatabase(context: Context): AppDatabase
        {
            if ("projects.db".trim().isEmpty())
            {
                throw IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
            }
            val databaseBuilder: h_2.a<AppDatabase> = h_2.a<AppDatabase>(
                context,
                AppDatabase::class.java, "projects.db"
            )
            // Both migrations are added before the build call on the next line, so they apply when
            // an older database is opened.
            databaseBuilder.a(Migrations.MIGRATION_1_2, Migrations.MIGRATION_2_3)
            return databaseBuilder.a()
        }
    }
}
