/*
 * Starts ConnectionActivity on the host that AppHost.prepare sets up: seeded Firebase, a hosted
 * VPN service and a fixed device id. The first test saves credentials and a selected server before
 * launch, then follows the server list, a row tap through the permission activity to a connected
 * tunnel, the drawer entries and the theme button. The second checks that quick repeated taps keep
 * the right row checked and that detaching the fragment removes its LiveData observers. Koin is
 * stopped after each test.
 */
package com.app.mobile.connection

import android.view.View
import android.widget.TextView
import app.repository.ConfigRepository
import app.servers.ConnectionFragment
import app.servers.ServerListAdapter
import app.ui.theme.ThemeDialog
import app.usecase.model.Config
import app.usecase.model.Server
import app.usecase.repository.ServerRepository
import app.vpn.viewmodel.VpnViewModel
import com.app.mobile.AppHost
import com.app.mobile.logs.LogsActivity
import com.app.mobile.subscription.SubscriptionActivity
import com.app.mobile.vpn.AppGrantPermissionsActivity
import com.rajabossking.vpn.R
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
class ConnectionActivityTest {

    @Before
    fun setUp() = AppHost.prepare()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun listsTheServersConnectsThePickedOneAndOpensDrawerAndThemeScreens() {
        GlobalContext.get().get<ConfigRepository>().saveConfig(Config("alice", "secret")).blockingAwait()
        val servers = GlobalContext.get().get<ServerRepository>()
        // Blocks until the repository emits a non-empty list, so the seed's servers are loaded
        // before the extra one is saved.
        servers.getServers().filter { it.isNotEmpty() }.blockingFirst()
        // Saved on the io scheduler and awaited, so it is stored before the activity starts.
        servers.saveServer(Server("server2", "localhost", "Local Two")).subscribeOn(Schedulers.io()).blockingAwait()

        val controller = Robolectric.buildActivity(ConnectionActivity::class.java).setup()
        val activity = controller.get()
        AppHost.settle()
        val fragment = activity.supportFragmentManager.findFragmentById(android.R.id.content) as ConnectionFragment
        val binding = fragment.binding
        val adapter = binding.chooseServer.serversRecyclerView.adapter as ServerListAdapter
        // Compared as a set, so the order the adapter shows them in does not matter.
        assertEquals(setOf("Local One", "Local Two", "Local Three"), adapter.servers.map { it.serverName }.toSet())
        // single fails unless exactly one server is checked, and the one saved last must be it.
        assertEquals("Local Two", adapter.servers.single { it.checked }.serverName)
        // The drawer header shows a whole number of days, for example 20 days remaining.
        assertTrue(binding.navView.getHeaderView(0).findViewById<TextView>(R.id.tv_validity).text.matches(Regex("\\d+ days remaining")))

        // row lays the list out at 1000 by 1000 and returns the row whose name view shows this
        // text.
        AppHost.row(binding.chooseServer.serversRecyclerView, R.id.server_name_text_view, "Local One").performClick()
        AppHost.settle(500)
        // nextStarted waits up to 5000 ms; the !! fails the test if no activity was started.
        val intent = AppHost.nextStarted()!!
        assertEquals(AppGrantPermissionsActivity::class.java.name, intent.component!!.className)
        assertEquals("Local One", intent.getStringExtra("EXTRA_SERVER_NAME"))
        assertEquals("alice", intent.getStringExtra("EXTRA_USER_NAME"))
        // The progress overlay is shown while the connection is pending, and its cancel button
        // hides it.
        assertEquals(View.VISIBLE, binding.progressInclude.rootLayout.visibility)
        binding.progressInclude.cancelButton.performClick()
        assertEquals(View.GONE, binding.progressInclude.rootLayout.visibility)

        // Runs the permission activity over this screen, passes its service start to the hosted
        // service and waits up to 10 s for the tunnel to come up.
        AppHost.grantAndConnect(intent, controller)
        AppHost.settle(500)
        assertEquals(activity.getString(R.string.state_connected), binding.stateTextView.text.toString())

        // performIdentifierAction runs the drawer's item handler as a tap would.
        binding.navView.menu.performIdentifierAction(R.id.action_subscription, 0)
        assertEquals(SubscriptionActivity::class.java.name, AppHost.nextStarted()?.component?.className)
        binding.navView.menu.performIdentifierAction(R.id.action_logs, 0)
        assertEquals(LogsActivity::class.java.name, AppHost.nextStarted()?.component?.className)

        binding.imgTheme.performClick()
        AppHost.settle(300)
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(ThemeDialog::class.java.simpleName))
    }

    @Test
    fun theServerListOutlivesQuickTapsAndTheViewLeavesNoObservers() {
        val activity = Robolectric.buildActivity(ConnectionActivity::class.java).setup().get()
        AppHost.settle()
        val fragment = activity.supportFragmentManager.findFragmentById(android.R.id.content) as ConnectionFragment
        val list = fragment.binding.chooseServer.serversRecyclerView
        val adapter = list.adapter as ServerListAdapter

        // A second tap before the list is laid out again still picks that row.
        val row = AppHost.row(list, R.id.server_name_text_view, "Local Three")
        row.performClick()
        row.performClick()
        assertEquals("Local Three", adapter.servers.single { it.checked }.serverName)

        // The screen's observers go with its view.
        val viewModel = ReflectionHelpers.getField<Lazy<VpnViewModel>>(fragment, "viewModel\$delegate").value
        // Detaching destroys the fragment's view, and commitNow applies that before the next line
        // runs.
        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        assertFalse(viewModel.serversState.hasObservers() || viewModel.profileResult.hasObservers())
    }
}
