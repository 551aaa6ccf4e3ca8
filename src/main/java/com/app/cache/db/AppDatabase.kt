/*
 * Defines the Room database holding CachedServer and AnnouncementEntity tables at schema version
 * 3, with Date values converted by DateConverter. Callers get one process-wide instance from
 * getInstance, which builds the file on first use and registers the upgrade migrations; DAOs are
 * then reached through the abstract getters.
 */
package com.app.cache.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.cache.dao.AnnouncementDao
import app.cache.dao.ServerDaoBase
import app.cache.entity.AnnouncementEntity
import app.cache.entity.CachedServer
import app.cache.util.DateConverter
import app.cache.util.Migrations

/**
 * The AppDatabase class.
 */
@Database(entities = [CachedServer::class, AnnouncementEntity::class], version = 3, exportSchema = false)
@TypeConverters(DateConverter::class)
abstract class AppDatabase : RoomDatabase()
{
    /**
     * Room supplies the implementation of both DAO getters.
     */
    abstract fun getProjectDao(): AnnouncementDao

    abstract fun getServerDao(): ServerDaoBase

    companion object
    {
        /**
         * The database instance.
         */
        @Volatile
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
            // A non-null instance returns without locking; otherwise the lock plus the recheck
            // below ensure concurrent first callers build only one database.
            return instance ?: synchronized(LOCK)
            {
                if (instance == null)
                {
                    // Storing the application context keeps the singleton from retaining a
                    // caller's Activity or other short-lived context.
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
            val databaseBuilder: RoomDatabase.Builder<AppDatabase> = Room.databaseBuilder(
                context,
                AppDatabase::class.java, "projects.db"
            )
            // A version 1 file runs 1 to 2 then 2 to 3; a version 2 file runs only 2 to 3.
            databaseBuilder.addMigrations(Migrations.MIGRATION_1_2, Migrations.MIGRATION_2_3)
            return databaseBuilder.build()
        }
    }
}
