/*
 * Exercises ServerCache against an in-memory Room database that allows main-thread queries, so
 * each Completable and Observable can be awaited on the test thread. JUnit makes a new instance
 * for each test, so every test starts with an empty database, which is closed afterwards.
 */
package app.cache

import android.app.Application
import androidx.room.Room
import app.cache.mapper.ServerMapper
import app.cache.prefs.AppPreferences
import app.cache.repo.ServerCache
import app.data.entity.ServerEntity
import com.app.cache.db.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServerCacheTest {

    private val context = RuntimeEnvironment.getApplication()
    private val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java)
        .allowMainThreadQueries().build()
    private val cache = ServerCache(database, AppPreferences(context), ServerMapper())

    private val first = ServerEntity("1", "127.0.0.1", "First")
    private val second = ServerEntity("2", "localhost", "Second")

    @After
    fun close() = database.close()

    @Test
    fun saveServersKeepsLastConnectedDateAndDropsMissingServers() {
        cache.saveServers(listOf(first, second)).blockingAwait()
        // Saving a single server marks it as the last connected one, and that sets its
        // dateLastConnected.
        cache.saveServer(first).blockingAwait()

        val third = ServerEntity("3", "127.0.0.3", "Third")
        // Saving the list again renames server 1, adds server 3 and leaves out server 2.
        // Afterwards server 2 is gone from the active rows, while server 1 keeps its date.
        cache.saveServers(listOf(first.copy(serverName = "Renamed"), third)).blockingAwait()

        val rows = database.getServerDao().getActiveServers().associateBy { it.serverId }
        assertEquals(setOf("1", "3"), rows.keys)
        assertEquals("Renamed", rows.getValue("1").name)
        assertNotNull(rows.getValue("1").dateLastConnected)
        assertNull(rows.getValue("3").dateLastConnected)
        assertEquals(first.copy(serverName = "Renamed"), cache.getServer().blockingFirst())
    }

    @Test
    fun getServerFallsBackToARandomActiveServerElseFails() {
        val error = runCatching { cache.getServer().blockingFirst() }.exceptionOrNull()
        assertEquals("No servers", error?.message)

        // With only one active server the random fallback has a single choice, so the result is
        // certain even though no server was ever marked as connected.
        cache.saveServers(listOf(second)).blockingAwait()
        assertEquals(second, cache.getServer().blockingFirst())
    }
}
