/*
 * Tests the server, time-limit and announcement repositories end to end, with Firebase reading a
 * JSON file that each test writes and Room running in memory. setUp creates the file and sets
 * FirebaseDatabase.FILE_PROPERTY to it before FirebaseApp is initialized, and tearDown closes Room
 * and clears the property. A test writes the file first, then builds a repository chain by hand or
 * through timeLimits and sessions, which make new instances on every call. Results are checked
 * both in the emitted values and in what the chain writes back to the file or to Room.
 */
package app.remote

import android.app.Application
import androidx.room.Room
import app.announcement.AnnouncementSource
import app.announcement.CachedAnnouncements
import app.announcement.RemoteAnnouncements
import app.cache.entity.AnnouncementEntity
import app.cache.mapper.AnnouncementMapper
import app.cache.prefs.AppPreferences
import app.cache.repo.AnnouncementRepositoryImpl
import app.cache.repo.ServerCache
import app.data.AnnouncementRepository
import app.data.ServerRepository
import app.data.TimeLimitRepository
import app.data.entity.ServerEntity
import app.data.entity.TimeLimitEntity
import app.data.mapper.ProviderImpl
import app.data.mapper.ServerMapper
import app.data.server.ServerRepositoryImpl
import app.data.session.SessionRepositoryImpl
import app.data.timelimit.TimeLimitGenerator
import app.data.timelimit.TimeLimitRepositoryImpl
import app.remote.data.FirebaseDataSource
import app.remote.data.TimeLimitMapper
import app.server.CachedServers
import app.server.RemoteServers
import app.server.ServerSource
import app.usecase.model.Server
import app.usecase.model.Session
import com.app.cache.db.AppDatabase
import com.google.firebase.FirebaseApp
import com.google.firebase.database.FirebaseDatabase
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The repositories over the Firebase stand-in, fed from a JSON file each test writes, and Room.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteRepositoriesTest {
    /**
     * JUnit reads rules through the getter, hence the get: target; the folder is new for each test
     * and removed after it.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var file: File
    private lateinit var db: AppDatabase
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * A getter rather than a stored value, so it is read after setUp has set the file property and
     * initialized Firebase.
     */
    private val database get() = FirebaseDataSource.firebaseDatabase

    @Before
    fun setUp() {
        file = folder.newFile("firebase.json")
        // Set before initializeApp so that the database the repositories open reads and writes
        // this test's file.
        System.setProperty(FirebaseDatabase.FILE_PROPERTY, file.path)
        FirebaseApp.initializeApp(context)
        // Main-thread queries are allowed because the tests call DAOs and blocking Rx operators
        // directly on the test thread.
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    }

    @After
    fun tearDown() {
        db.close()
        // Cleared so that a later test does not open a file in a folder that has already been
        // deleted.
        System.clearProperty(FirebaseDatabase.FILE_PROPERTY)
    }

    @Test
    fun serversComeFromTheCacheThenFromTheRemoteDatabaseWhichIsSavedToRoom() {
        file.writeText("""{"servers": {
            "a": {"id": "a", "serverIpAddress": "127.0.0.1", "serverName": "One"},
            "b": {"id": "b", "serverIpAddress": "localhost", "serverName": "Two"}}}""")
        // The cache is filled with server c before the repository subscribes, so the cached list
        // is the first value emitted.
        val cache = CachedServers(ServerCache(db, AppPreferences(context), app.cache.mapper.ServerMapper()))
        cache.saveServers(listOf(ServerEntity("c", "127.0.0.3", "Cached"))).blockingAwait()
        val remote = RemoteServers(ServerRepository(app.remote.data.ServerSource(database, FirebaseDataSource()), app.remote.data.ServerMapper()))

        val observer = ServerRepositoryImpl(ServerMapper(), ServerSource(cache, remote)).getServers().test()

        // Polls every 10 ms for up to 5000 ms until two values arrive: the cached list, then the
        // remote one.
        observer.awaitCount(2, { Thread.sleep(10) }, 5000)
        val remoteServers = listOf(Server("a", "127.0.0.1", "One"), Server("b", "localhost", "Two"))
        observer.assertValueAt(0, listOf(Server("c", "127.0.0.3", "Cached"))).assertValueAt(1, remoteServers)
        observer.dispose()
        // After the remote list arrives, Room's active servers are exactly a and b, so the cached
        // c is no longer among them.
        assertEquals(setOf("a", "b"), db.getServerDao().getActiveServers().map { it.serverId }.toSet())
    }

    @Test
    fun aMissingTimeLimitIsCreatedStartingNowAndAStoredOneIsReturned() {
        // Taken before the call, so a newly created expiry must fall between this and the time
        // read after the call.
        val start = System.currentTimeMillis()

        // The file is still empty here, so there is no entry for this user and device and one has
        // to be created.
        val created = timeLimits().getTimeLimit("alice", "device1").blockingFirst()

        assertTrue(created.exists && created.expiryDate in start..System.currentTimeMillis())
        // The new entry is stored under timelimit, then the device id, then the user name, and its
        // timeStart equals the expiryDate returned.
        val stored = JsonParser.parseString(file.readText()).asJsonObject
            .getAsJsonObject("timelimit").getAsJsonObject("device1").getAsJsonObject("alice")
        assertEquals(created.expiryDate, stored.get("timeStart").asLong)

        // Replaces the file with an entry that already exists and has timeStart 1000.
        file.writeText("""{"timelimit": {"device1": {"alice":
            {"username": "alice", "deviceId": "device1", "timeStart": 1000, "exists": true}}}}""")
        // A new chain returns the stored entry unchanged, so the expiry is 1000 and not the
        // current time.
        assertEquals(1000L, timeLimits().getTimeLimit("alice", "device1").blockingFirst().expiryDate)
        assertTrue(file.readText().contains("1000"))
    }

    @Test
    fun anEmptyUserNameGivesTheDefaultTimeLimit() {
        val remote = TimeLimitRepository(app.remote.data.TimeLimitSource(database, FirebaseDataSource()), TimeLimitMapper())

        // A blank user name returns the default entity with empty strings, zero and false, and the
        // device id is not carried into it.
        assertEquals(TimeLimitEntity("", "", 0L, false), remote.getTimeLimit("", "device1").blockingFirst())
    }

    @Test
    fun theCachedAnnouncementComesFirst() {
        file.writeText("""{"announcements": {"a": {"id": "remote", "title": "Remote", "message": "m", "versionCode": "2"}}}""")
        // Room already holds an announcement before sessions are read, with version code 1 against
        // the remote 2.
        db.getProjectDao().insertAnnouncement(AnnouncementEntity("cached", "Cached", "m", true, "1")).blockingAwait()

        assertEquals(Session("cached", "Cached", "m", true, "1"), sessions().getSession().blockingFirst())
    }

    @Test
    fun withoutACachedAnnouncementTheFirstRemoteOneIsGivenAndCached() {
        // Key b comes before key a in the text, but the expected result is the entry under a, so
        // the choice follows the keys and not the order in the file.
        file.writeText("""{"announcements": {
            "b": {"id": "second", "title": "Second", "message": "m", "versionCode": "3"},
            "a": {"id": "first", "title": "First", "message": "m", "isUpdate": true, "versionCode": "2"}}}""")

        assertEquals(Session("first", "First", "m", true, "2"), sessions().getSession().blockingFirst())
        // The remote announcement that was chosen is now the only row in Room's announcement
        // table.
        assertEquals("first", db.getProjectDao().getAnnouncement().blockingFirst().single().id)
    }

    /**
     * Builds the chain from the remote TimeLimitSource up through TimeLimitRepository and
     * app.timelimit.TimeLimitSource to TimeLimitRepositoryImpl, with TimeLimitGenerator supplying
     * new entries.
     */
    private fun timeLimits() = TimeLimitRepositoryImpl(
        app.timelimit.TimeLimitSource(TimeLimitRepository(app.remote.data.TimeLimitSource(database, FirebaseDataSource()), TimeLimitMapper())),
        app.data.mapper.TimeLimitMapper(), TimeLimitGenerator())

    /**
     * Builds the session chain, with Room-backed cached announcements ahead of the Firebase-backed
     * remote ones in AnnouncementSource.
     */
    private fun sessions() = SessionRepositoryImpl(ProviderImpl(), AnnouncementSource(
        CachedAnnouncements(AnnouncementRepositoryImpl(db, AnnouncementMapper())),
        RemoteAnnouncements(AnnouncementRepository(app.remote.data.AnnouncementSource(database, FirebaseDataSource()), app.remote.data.AnnouncementMapper()))))
}
