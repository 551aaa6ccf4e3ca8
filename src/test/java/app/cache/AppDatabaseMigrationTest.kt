/*
 * Builds a version-1 database file by hand with raw SQL, opens it through AppDatabase, and checks
 * that the existing server row survives the upgrade to version 3 and that the new columns hold
 * their defaults.
 */
package app.cache

import android.app.Application
import android.content.Context
import com.app.cache.db.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseMigrationTest {

    @Test
    fun versionOneDatabaseMigratesToThree() {
        val context = RuntimeEnvironment.getApplication()
        context.openOrCreateDatabase("projects.db", Context.MODE_PRIVATE, null).apply {
            execSQL("CREATE TABLE servers (serverId TEXT NOT NULL, name TEXT NOT NULL, ipAddress TEXT NOT NULL, PRIMARY KEY(serverId))")
            execSQL("CREATE TABLE announcements (id TEXT NOT NULL, title TEXT NOT NULL, message TEXT NOT NULL, isUpdate INTEGER NOT NULL, versionCode TEXT NOT NULL, PRIMARY KEY(id))")
            execSQL("INSERT INTO servers VALUES (?, ?, ?)", arrayOf("1", "First", "127.0.0.1"))
            // Setting the SQLite user version to 1 makes the next open treat the file as an old
            // schema to upgrade, not a new one to create.
            version = 1
            close()
        }
        // The instance is a process-wide singleton; clear one left by an earlier test
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)

        val database = AppDatabase.getInstance(context)
        val db = database.openHelper.readableDatabase
        // Selecting dateLastConnected and active fails outright if the migrations did not add
        // those columns; the old row must read null and 0.
        db.query("SELECT name, dateLastConnected, active FROM servers").use {
            it.moveToFirst()
            assertEquals("First", it.getString(0))
            assertEquals(true, it.isNull(1))
            assertEquals(0, it.getInt(2))
        }
        assertEquals(3, db.version)
        database.close()
    }
}
