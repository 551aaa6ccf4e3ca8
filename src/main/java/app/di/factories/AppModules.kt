/*
 * Wires the app's object graph for Koin in three modules. cacheModule holds Room, the preferences
 * and the stores on the device. remoteModule holds the Firebase-backed sources and repositories.
 * presentationModule holds the use-case repositories, use cases, view models and screen helpers.
 * Lookups are resolved when first requested and may cross modules, so all three must be loaded
 * into one container; cacheModule's CachedTimeLimit, for one, needs the TimeLimitLocalStore bound
 * in remoteModule. A single is built once per container, a factory on every request.
 */
package app.di.factories

import app.announcement.CachedAnnouncements
import app.announcement.RemoteAnnouncements
import app.cache.mapper.VpnAuthMapper
import app.cache.prefs.AppPreferences
import app.cache.repo.ServerCache
import app.cache.repo.VpnAuthRepositoryImpl
import app.data.AnnouncementRepository
import app.data.ServerRepository
import app.data.TimeLimitRepository
import app.data.config.ConfigDataStore
import app.data.config.ConfigRepositoryImpl
import app.data.mapper.ConfigMapper
import app.data.mapper.ThemeMapper
import app.data.server.ServerDataStore
import app.data.server.ServerReader
import app.data.server.ServerRepositoryImpl
import app.data.session.SessionDataStore
import app.data.session.SessionReader
import app.data.session.SessionRepositoryImpl
import app.data.timelimit.TimeLimitGenerator
import app.data.timelimit.TimeLimitLocalStore
import app.data.timelimit.TimeLimitRepositoryImpl
import app.logs.LogsFragment
import app.main.util.Navigator
import app.onboarding.OnBoardingFragment
import app.main.util.RandomColorHelper
import app.main.util.ResourceStringProvider
import app.main.util.ServerIconProvider
import app.usecase.PostExecutionThread
import app.remote.data.FirebaseDataSource
import app.repository.ConfigRepository
import app.server.CachedServers
import app.server.RemoteServers
import app.servers.ConnectionFragment
import app.subscription.SubscriptionFragment
import app.timelimit.TimeLimitSource
import app.ui.theme.ThemeDialog
import app.usecase.action.GetFirstTime
import app.usecase.action.GetVpnAuth
import app.usecase.action.SetFirstTime
import app.usecase.repository.SessionRepository
import app.usecase.timelimit.GetTimeLimitUseCase
import app.util.DateUtils
import app.util.DeviceIdHasher
import app.vpn.CachedVpn
import app.vpn.VpnSource
import app.vpn.login.VpnLoginViewModel
import app.vpn.mapper.ServerMapper
import app.vpn.resources.IconProvider
import app.vpn.resources.ResourceStrings
import app.vpn.servers.ServersViewModel
import app.vpn.viewmodel.OnboardingViewModel
import app.vpn.viewmodel.ThemeViewModel
import app.vpn.viewmodel.TimeLimitViewModel
import app.vpn.viewmodel.VpnViewModel
import com.app.cache.db.AppDatabase
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The Koin modules the Application loads: the local stores, the remote database, and the use
 * cases, view models and helpers the screens resolve.
 */
object AppModules {

    /**
     * Room, the preferences and the stores kept on the device.
     */
    val cacheModule = module {
        // One Room database per container; AnnouncementRepositoryImplDefinition resolves this
        // instance.
        single { AppDatabase.getInstance(androidContext()) }
        single { AppPreferences(androidContext()) }

        factory(definition = CacheAnnouncementMapperDefinition)
        // Fully qualified because plain ServerMapper in this file means the imported
        // app.vpn.mapper one used below.
        factory { app.cache.mapper.ServerMapper() }
        factory { VpnAuthMapper() }

        // Also bound as SessionDataStore, so CachedAnnouncementsDefinition's lookup of that type
        // returns this same single.
        single(definition = AnnouncementRepositoryImplDefinition) bind SessionDataStore::class
        // Also bound as ServerDataStore; its three arguments are resolved by the constructor's
        // parameter types.
        single { ServerCache(get(), get(), get()) } bind ServerDataStore::class
        // Lookups of ConfigDataStore receive this instance.
        single { VpnAuthRepositoryImpl(get(), get()) } bind ConfigDataStore::class

        single(definition = CachedAnnouncementsDefinition)
        single { CachedServers(get()) }
        single { CachedVpn(get()) }
        // Needs TimeLimitLocalStore, which is bound in remoteModule.
        single(definition = CachedTimeLimitDefinition)

        single(definition = AnnouncementSourceDefinition)
        // Qualified to keep it apart from app.remote.data.ServerSource in remoteModule.
        single { app.server.ServerSource(get(), get()) }
        single { VpnSource(get()) }
        single { TimeLimitSource(get()) }
    }

    /**
     * The remote database and the readers over it.
     */
    val remoteModule = module {
        // Registered under the type of firebaseDatabase, so every lookup of that type receives the
        // same value.
        single { FirebaseDataSource.firebaseDatabase }
        single { FirebaseDataSource() }

        single { app.remote.data.ServerSource(get(), get()) }
        single { app.remote.data.AnnouncementSource(get(), get()) }
        // TimeLimitRepositoryDefinition reads this single for the TimeLimitRepository below.
        single(definition = RemoteTimeLimitSourceDefinition)

        // Mappers are factories: each request builds a new one.
        factory { app.remote.data.ServerMapper() }
        factory { app.remote.data.AnnouncementMapper() }
        factory(definition = TimeLimitResponseMapperDefinition)

        // The data-layer ServerRepository, also served for ServerReader lookups; the use-case
        // interface with the same simple name is bound in presentationModule.
        single { ServerRepository(get(), get()) } bind ServerReader::class
        // Serves SessionReader lookups too, which is how RemoteAnnouncementsDefinition reaches it.
        single(definition = AnnouncementRepositoryDefinition) bind SessionReader::class
        // Serves TimeLimitLocalStore, the type CachedTimeLimitDefinition asks for from
        // cacheModule.
        single(definition = TimeLimitRepositoryDefinition) bind TimeLimitLocalStore::class

        single { RemoteServers(get()) }
        single(definition = RemoteAnnouncementsDefinition)
    }

    /**
     * The repositories the use cases read, the use cases, the view models and the screens'
     * helpers.
     */
    val presentationModule = module {
        // The data-layer mapper, named in full beside the imported app.vpn.mapper.ServerMapper.
        factory { app.data.mapper.ServerMapper() }
        factory { ConfigMapper() }
        factory { ThemeMapper() }
        factory(definition = TimeLimitMapperDefinition)
        factory(definition = ProviderImplDefinition)
        factory { TimeLimitGenerator() }

        // Bound to the use-case ServerRepository interface, which the three server use-case
        // definitions request.
        single { ServerRepositoryImpl(get(), get()) } bind app.usecase.repository.ServerRepository::class
        single { ConfigRepositoryImpl(get(), get(), get()) } bind ConfigRepository::class
        single { SessionRepositoryImpl(get(), get()) } bind SessionRepository::class
        single { TimeLimitRepositoryImpl(get(), get(), get()) } bind app.usecase.repository.TimeLimitRepository::class

        // Being a single, this provider is shared by each use case that asks for
        // PostExecutionThread.
        single(definition = MainSchedulerProviderDefinition) bind PostExecutionThread::class

        // Use cases are factories, so each view model receives its own instances.
        factory { GetFirstTime(get(), get()) }
        factory { GetVpnAuth(get(), get()) }
        factory(definition = GetThemeModeDefinition)
        factory { SetFirstTime(get(), get()) }
        factory(definition = SetThemeModeDefinition)
        factory(definition = SetVpnAuthDefinition)
        factory(definition = GetAnnouncementsDefinition)
        factory(definition = GetLastConnectedServerUseCaseDefinition)
        factory(definition = GetServersUseCaseDefinition)
        factory(definition = SetLastConnectedServerUseCaseDefinition)
        factory { GetTimeLimitUseCase(get(), get()) }

        factory { DateUtils() }
        factory { DeviceIdHasher(androidContext()) }
        // Declared with factory, not viewModel, so each lookup builds a new EventsViewModel.
        factory(definition = EventsViewModelDefinition)
        factory { ResourceStringProvider(androidContext()) } bind ResourceStrings::class
        factory { RandomColorHelper(androidContext()) }
        // The second argument is resolved by type; lookups of IconProvider get this provider.
        factory { ServerIconProvider(androidContext(), get()) } bind IconProvider::class
        // Plain ServerMapper here is the imported app.vpn.mapper one.
        factory { ServerMapper() }
        factory(definition = VpnMapperDefinition)
        factory(definition = VpnAnnouncementMapperDefinition)
        // Created at start, so it sees every activity start and knows the one in front.
        single(createdAtStart = true) { Navigator(androidApplication()) }
        // Screens are factories, so each lookup returns a new fragment or dialog.
        factory { ThemeDialog() }
        factory { OnBoardingFragment() }
        factory { ConnectionFragment() }
        factory { SubscriptionFragment() }
        factory { LogsFragment() }

        // viewModel definitions hand back the instance the requesting owner already holds,
        // creating one only when none exists.
        viewModel(definition = FirstTimeViewModelDefinition)
        viewModel { OnboardingViewModel(get(), get()) }
        viewModel { ThemeViewModel(get(), get()) }
        viewModel {
            // Each get() is resolved by the constructor parameter type at its position; a missing
            // binding fails only when this view model is first requested.
            VpnLoginViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
        }
        viewModel {
            // The context comes first; the remaining arguments are resolved by type like the rest.
            VpnViewModel(androidContext(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
        }
        viewModel { TimeLimitViewModel(get(), get(), get(), get(), get()) }
        viewModel { ServersViewModel(get(), get(), get()) }
    }
}
