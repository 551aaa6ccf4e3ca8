/*
 * Drives LoginActivity from first screen to disconnect: a login and a server are seeded through
 * the repositories in Koin's GlobalContext before the activity is built, then the test checks the
 * prefilled fields, the short-username error, the server picked in ServerListDialog, the intent
 * sent to AppGrantPermissionsActivity and the connected and disconnected states. AppHost.prepare
 * runs before each test and stopKoin after it, so each test gets a new GlobalContext.
 */
package com.app.mobile.login

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.log.ProfileManager
import app.log.VpnConnection
import app.mobile.vpn.main.VpnMainFragment
import app.repository.ConfigRepository
import app.serverlist.ui.ServerListDialog
import app.usecase.model.Config
import app.usecase.model.Server
import app.usecase.repository.ServerRepository
import com.app.mobile.AppHost
import com.app.mobile.connection.ConnectionActivity
import com.app.mobile.vpn.AppGrantPermissionsActivity
import com.rajabossking.vpn.R
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    @Before
    fun setUp() = AppHost.prepare()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun showsTheStoredLoginChecksTheInputAndConnectsToThePickedServer() {
        val config = GlobalContext.get().get<ConfigRepository>()
        // blockingAwait makes the write finish before the activity is built, so the fields can be
        // filled from it.
        config.saveConfig(Config("alice", "secret")).blockingAwait()
        val servers = GlobalContext.get().get<ServerRepository>()
        // Blocks until the server list has emitted at least one entry, so the saved server joins a
        // loaded list.
        servers.getServers().filter { it.isNotEmpty() }.blockingFirst()
        servers.saveServer(Server("server2", "localhost", "Local Two")).subscribeOn(Schedulers.io()).blockingAwait()

        val controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
        val activity = controller.get()
        AppHost.settle()
        // The login screen is the VpnMainFragment hosted at android.R.id.content.
        val binding = (activity.supportFragmentManager.findFragmentById(android.R.id.content) as VpnMainFragment).binding
        assertEquals("alice", binding.usernameInput.text.toString())
        assertEquals("secret", binding.passwordInput.text.toString())
        assertEquals("Local Two", binding.selectServerView.tvServerName.text.toString())

        // A one-character name must fail validation on connect.
        binding.usernameInput.setText("b")
        binding.connectButton.performClick()
        AppHost.settle(300)
        assertEquals("The username is too short", binding.usernameLayout.error.toString())

        binding.usernameInput.setText("bob")
        binding.selectServerView.root.performClick()
        AppHost.settle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("ServerListDialog") as ServerListDialog
        val list = dialog.binding.serversList
        // Pulling to refresh fetches the last connected server again, which becomes the selected one.
        fun lastServerRow() = AppHost.row(list, R.id.title_text_view, "Local Two")
        assertTrue(lastServerRow().isEnabled)
        // Reads SwipeRefreshLayout's private listener by reflection and calls it, as a refresh
        // gesture would.
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(dialog.binding.swipeRefresh, "mListener").onRefresh()
        // Waits until the refreshed row turns disabled.
        AppHost.settle { !lastServerRow().isEnabled }
        assertFalse(lastServerRow().isEnabled)
        AppHost.row(list, R.id.title_text_view, "Local One").performClick()

        val intent = AppHost.nextStarted()!!
        assertEquals(AppGrantPermissionsActivity::class.java.name, intent.component!!.className)
        // The UUID extra must equal the one createProfile gives for 127.0.0.1.
        assertEquals(ProfileManager.createProfile("127.0.0.1").uuidString, intent.getStringExtra(activity.packageName + ".UUID"))
        // The name comes from the edited field, the password from the stored config.
        assertEquals("bob", intent.getStringExtra("EXTRA_USER_NAME"))
        assertEquals("secret", intent.getStringExtra("EXTRA_PASSWORD"))
        assertEquals("Local One", intent.getStringExtra("EXTRA_SERVER_NAME"))
        // The edited name is saved before the permission activity is asked to connect.
        assertEquals(Config("bob", "secret"), config.getConfig().blockingFirst())
        AppHost.settle(300)
        assertTrue(binding.progressView.root.isShown)

        AppHost.grantAndConnect(intent, controller)
        AppHost.settle(500)
        assertEquals(activity.getString(R.string.vpn_connected), binding.statusButton.text.toString())
        assertTrue(binding.disconnectButton.isShown)
        // Once connected the main screen opens, once, however many updates follow.
        assertEquals(ConnectionActivity::class.java.name, AppHost.nextStarted()?.component?.className)
        AppHost.settle(2500)
        // A null after 2500 ms shows no second ConnectionActivity was started.
        assertNull(AppHost.nextStarted(100))

        binding.disconnectButton.performClick()
        // Waits on the connection's own state before checking the UI.
        AppHost.settle { AppHost.vpnConnection.state == VpnConnection.STATE_DISCONNECTED }
        AppHost.settle(300)
        assertEquals(activity.getString(R.string.vpn_disconnected), binding.statusButton.text.toString())
        assertTrue(binding.connectButton.isShown)
    }
}
