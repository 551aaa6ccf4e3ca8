/*
 * Checks the dependency wiring. setUp points the database file property at a throwaway copy of the
 * seed stub. The test then walks every definition in Koin's root scope and resolves each of its
 * types, and tearDown stops Koin so that the next test's application can start it again.
 */
package app.di

import app.logs.LogsFragment
import app.main.util.Navigator
import app.main.util.RandomColorHelper
import app.main.util.ServerIconProvider
import app.onboarding.OnBoardingFragment
import app.servers.ConnectionFragment
import app.subscription.SubscriptionFragment
import app.ui.theme.ThemeDialog
import app.vpn.login.VpnLoginViewModel
import app.vpn.servers.ServersViewModel
import app.vpn.viewmodel.FirstTimeViewModel
import app.vpn.viewmodel.OnboardingViewModel
import app.vpn.viewmodel.ThemeViewModel
import app.vpn.viewmodel.TimeLimitViewModel
import app.vpn.viewmodel.VpnViewModel
import com.google.firebase.database.FirebaseDatabase
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternal
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The real Application starts Koin; every type its modules register, and every type the screens
 * ask for, comes out of it.
 */
@RunWith(RobolectricTestRunner::class)
class AppModulesTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Before
    fun setUp() {
        // Copying into the temporary folder keeps any writes away from the stub file, and the rule
        // deletes the copy after each test.
        val seed = File("stubs/firebase-seed.json").copyTo(folder.root.resolve("firebase.json"))
        System.setProperty(FirebaseDatabase.FILE_PROPERTY, seed.path)
    }

    @After
    fun tearDown() {
        // Koin's context is global; if it were left running, the next start would fail because an
        // application is already started.
        stopKoin()
        System.clearProperty(FirebaseDatabase.FILE_PROPERTY)
    }

    @OptIn(KoinInternal::class)
    @Test
    fun everyRegisteredTypeResolves() {
        val koin = GlobalContext.get()
        // This internal registry needs the KoinInternal opt-in and holds only the root-scope
        // definitions.
        val definitions = koin.scopeRegistry.rootScope._scopeDefinition.definitions
        // A definition can be bound under secondary types as well as its primary one, and each of
        // those types must resolve.
        val types = definitions.flatMap { it.secondaryTypes + it.primaryType }

        for (type in types) {
            val instance: Any = koin.get(type, null, null)
            assertTrue("$type gave $instance", type.isInstance(instance))
        }
        val screenTypes = listOf(VpnLoginViewModel::class, VpnViewModel::class, TimeLimitViewModel::class,
            ServersViewModel::class, OnboardingViewModel::class, FirstTimeViewModel::class,
            ThemeViewModel::class, Navigator::class, ThemeDialog::class, RandomColorHelper::class,
            ServerIconProvider::class, OnBoardingFragment::class, ConnectionFragment::class,
            SubscriptionFragment::class, LogsFragment::class)
        // The failure message lists the screen types that no module registers.
        assertTrue((screenTypes - types).toString(), types.containsAll(screenTypes))
    }
}
