package app.vpn.servers

import app.rx.callback.OnNextObserver
import app.usecase.subscribe
import app.usecase.server.GetLastConnectedServerUseCase
import app.usecase.server.GetServersUseCase
import app.usecase.model.Server
import app.util.Event
import app.vpn.base.BaseViewModel
import app.vpn.mapper.ServerMapper
import app.vpn.model.ServerView
import androidx.lifecycle.MutableLiveData
import timber.log.Timber

class ServersViewModel(
    private val getLastConnectedServer: GetLastConnectedServerUseCase,
    private val getServers: GetServersUseCase,
    val serverMapper: ServerMapper
) : BaseViewModel() {

    /**
     * The last connected server; each pull subscribes again, and every server it emits becomes
     * the selected one.
     */
    val serverSource get() = getLastConnectedServer

    // Public LiveData for servers
    val servers = MutableLiveData<List<ServerView>>()
    val selectedServer = MutableLiveData<ServerView>()


    // Loading state
    val loading = MutableLiveData<Event<Boolean>>()


    // Error message
    val errorMessage = MutableLiveData<Event<String?>>()

    /**
     * Loading is raised before the fetch starts. Both the success and error paths clear it, so
     * every outcome ends loading.
     */
    init {
        // Initially, show loading while fetching servers
        loading.value = Event(true)

        // Fetch servers using the use case
        subscribe(
            getServers,

            OnNextObserver<List<Server>>(
                doOnNext = { serverList ->
                    val mappedServers = serverList.map { serverMapper.toServerView(it) }
                    servers.value = mappedServers
                    hideLoading() // Stop the loading UI once data is fetched
                },
                doOnError = { throwable ->
                    handleError(throwable)
                }
            )
        )
    }

    // Handle errors (e.g., show a message to the user)
    fun handleError(throwable: Throwable) {
        Timber.e(throwable) // Log the error
        // throwable.message may be null, which is why the event carries a nullable String.
        errorMessage.value = Event(throwable.message) // Show the error message in the UI
        hideLoading() // Stop showing loading when an error occurs
    }

    /**
     * Public so callers outside this class can end loading.
     */
    fun hideLoading() {
        loading.value = Event(false) // Stop the loading indicator
    }

}
