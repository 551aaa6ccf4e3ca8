/*
 * Gets view models from the Koin graph that the Application starts, with Firebase reading a
 * per-test copy of stubs/firebase-seed.json. setUp copies the seed and sets the property, and
 * tearDown stops Koin and clears it. waitFor pumps the main looper until asynchronous results
 * arrive. The tests cover login validation in password and PIN modes, login with no server, an
 * unusable server and a valid one, the VpnViewModel auth observer, and the days-left count.
 */
package app.vpn

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.os.Looper
import android.provider.Settings
import androidx.arch.core.internal.SafeIterableMap
import app.log.ProfileManager
import app.repository.ConfigRepository
import app.usecase.connection.ConnectionState
import app.usecase.model.Config
import app.util.DateUtils
import app.util.DeviceIdHasher
import app.viewmodel.EventsViewModel
import app.vpn.login.VpnLoginViewModel
import app.vpn.model.ServerConnection
import app.vpn.model.ServerView
import app.vpn.viewmodel.VpnViewModel
import com.google.firebase.database.FirebaseDatabase
import com.rajabossking.vpn.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The view models as Koin builds them in the running Application, over the Firebase seed.
 */
@RunWith(RobolectricTestRunner::class)
class ViewModelsTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * A getter, so each use reads the Koin context that was started for this test's Application.
     */
    private val koin get() = GlobalContext.get()
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The app writes to the copy in the temporary folder, so the seed file itself stays as it
        // is between tests.
        val seed = File("stubs/firebase-seed.json").copyTo(folder.root.resolve("firebase.json"))
        System.setProperty(FirebaseDatabase.FILE_PROPERTY, seed.path)
    }

    @After
    fun tearDown() {
        stopKoin()
        System.clearProperty(FirebaseDatabase.FILE_PROPERTY)
    }

    /** Runs the main looper, where the use cases deliver, until the condition holds. */
    private fun waitFor(condition: () -> Boolean) {
        // Gives up after 5000 ms; check then throws IllegalStateException with the message timed
        // out.
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // idle runs the tasks queued on the main looper, and the sleep gives background
            // threads time to post more.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** A context whose show_login_password is false, so the login asks for a PIN. */
    private fun pinContext(): Context = object : ContextWrapper(context) {
        val pinResources = object : Resources(context.assets, context.resources.displayMetrics,
            context.resources.configuration) {
            // For show_login_password this returns false without asking super; every other id
            // keeps its real value.
            override fun getBoolean(id: Int) = id != R.bool.show_login_password && super.getBoolean(id)
        }

        override fun getResources() = pinResources
    }

    @Test
    fun submitLoginPutsTheMessageOnTheFieldThatFails() {
        // The password pass runs first, because the PIN override loaded in the second pass stays
        // in Koin until tearDown.
        for (showPassword in listOf(true, false)) {
            if (!showPassword) {
                // override = true lets this definition replace the existing EventsViewModel, so
                // the next login view model is built with the PIN resources.
                loadKoinModules(module(override = true) { factory { EventsViewModel(pinContext()) } })
            }
            val viewModel = koin.get<VpnLoginViewModel>()
            // The login layout observes both fields.
            viewModel.usernameInput.observeForever {}
            viewModel.passwordInput.observeForever {}
            // Sets both fields, submits, and returns the username and password hints, in that
            // order.
            fun submit(username: String, password: String): List<String?> {
                viewModel.usernameValue.value = username
                viewModel.passwordValue.value = password
                viewModel.submitLogin()
                return listOf(viewModel.usernameHint.value, viewModel.passwordHint.value)
            }

            val empty = if (showPassword) R.string.username_empty_msg else R.string.pin_empty_msg
            val short = if (showPassword) R.string.username_short_msg else R.string.pin_short_msg
            // Input is trimmed before it is checked: a single space counts as empty and a followed
            // by a space counts as too short, in the username and PIN checks alike.
            assertEquals(listOf(context.getString(empty), ""), submit(" ", "secret"))
            assertEquals(listOf(context.getString(short), ""), submit("a ", "secret"))
            assertEquals(listOf("", context.getString(R.string.password_empty_msg)), submit("alice", " "))
            assertEquals(listOf("", context.getString(R.string.password_short_msg)), submit("alice", "p"))
            // None of the failed submits produced a profile.
            assertNull(viewModel.vpnProfileReady.value)
        }
    }

    @Test
    fun submitLoginReportsAMissingServerAndConnectsASelectedOne() {
        val viewModel = koin.get<VpnLoginViewModel>()
        viewModel.usernameValue.value = "alice"
        viewModel.passwordValue.value = "secret"

        // Both fields are valid, but no server has been selected yet.
        viewModel.submitLogin()

        assertEquals(context.getString(R.string.no_selected_server_msg),
            viewModel.errorMessage.value?.getContentIfNotHandled())
        assertNull(viewModel.vpnProfileReady.value)
        assertEquals(ConnectionState.Disconnected, viewModel.loginState.value)

        // An address that gives no profile reports it and leaves the login free to try again.
        viewModel.selectedServer.value = ServerView("server0", " ", "Blank", false)
        viewModel.submitLogin()
        assertEquals("Error creating VPN profile, please try again",
            viewModel.errorMessage.value?.getContentIfNotHandled())
        assertEquals(ConnectionState.Disconnected, viewModel.loginState.value)

        viewModel.selectedServer.value = ServerView("server1", "127.0.0.1", "Local One", false)
        viewModel.submitLogin()

        val connection = viewModel.vpnProfileReady.value?.getContentIfNotHandled()
        // The UUID is generated, so the expected value copies it from the actual connection.
        assertEquals(ServerConnection("Local One", "alice", "secret", connection!!.vpnProfileUUID), connection)
        assertEquals("127.0.0.1", ProfileManager.getProfile(connection.vpnProfileUUID)?.serverAddress)
        assertEquals(ConnectionState.Connecting, viewModel.loginState.value)
        val stored = Config("alice", "secret")
        // The credentials are saved asynchronously, so the test waits until the stored config
        // matches.
        waitFor { koin.get<ConfigRepository>().getConfig().blockingFirst() == stored }
    }

    @Test
    fun vpnViewModelObservesItsAuthOnceAndStopsWhenCleared() {
        val viewModel = koin.get<VpnViewModel>()
        // A retry of the auth adds no second observer of it.
        viewModel.fetchVpnAuth()
        // Reads LiveData's private observer map by reflection; after construction plus a retry it
        // still holds exactly one observer.
        assertEquals(1, ReflectionHelpers.getField<SafeIterableMap<*, *>>(viewModel.vpnAuth, "mObservers").size())

        // Cleared before the stored auth arrives: nothing reaches the model afterwards.
        ReflectionHelpers.callInstanceMethod<Unit>(viewModel, "onCleared")
        // About 400 ms of looper runs and sleeps, which gives a late auth result the chance to
        // arrive.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertFalse(viewModel.vpnAuth.hasObservers())
        assertNull(viewModel.vpnAuth.value?.data)
    }

    @Test
    fun vpnViewModelPostsTheDaysLeftNeverBelowZeroAndTheTwoDates() {
        // A fixed ANDROID_ID keeps the hashed device id, and so the Firebase path, the same on
        // every run.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123abcd")
        koin.get<ConfigRepository>().saveConfig(Config("alice", "secret")).blockingAwait()
        val deviceId = koin.get<DeviceIdHasher>().hashedAndroidId()
        val dates = DateUtils()
        // Started 10 days and an hour ago, 20 whole days are left; started 40 days ago, none.
        for ((daysAgo, daysLeft) in listOf(10 to 20L, 40 to 0L)) {
            // The end date is 31 days after the start. Ten days and an hour ago leaves 20 days and
            // 23 hours, counted as 20. Forty days and an hour ago is 9 days past the end, and that
            // is held at 0.
            val start = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(daysAgo.toLong()) - TimeUnit.HOURS.toMillis(1)
            // Written through the same FirebaseDatabase the app uses, under timelimit, the device
            // id and then the user name.
            koin.get<FirebaseDatabase>().getReference("timelimit").child(deviceId).child("alice").setValue(
                mapOf("username" to "alice", "deviceId" to deviceId, "timeStart" to start, "exists" to true))

            // Taken after the write, so this view model reads the entry just stored.
            val viewModel = koin.get<VpnViewModel>()
            waitFor { viewModel.timeLimit.value?.data != null && viewModel.timeLimitEnd.value != null }

            assertEquals(daysLeft, viewModel.timeLimit.value?.data)
            assertEquals(dates.formatDate(start), viewModel.timeLimitStart.value)
            assertEquals(dates.formatDate(dates.add31Days(start)), viewModel.timeLimitEnd.value)
        }
    }
}
