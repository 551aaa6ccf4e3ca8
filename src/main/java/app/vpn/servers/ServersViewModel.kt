package app.vpn.servers

import app.rx.callback.OnNextObserver
import app.usecase.executeUseCase
import app.usecase.server.GetLastConnectedServerUseCase
import app.usecase.server.GetServersUseCase
import app.util.Event
import app.vpn.base.BaseViewModel
import app.vpn.mapper.ServerMapper
import app.vpn.model.ServerView
import h.q.p

class ServersViewModel(
    private val getLastConnectedServer: GetLastConnectedServerUseCase,
    private val getServers: GetServersUseCase,
    val serverMapper: ServerMapper
) : BaseViewModel() {

    // Public LiveData for servers
    val servers = p<List<ServerView>>()
    val selectedServer = p<ServerView>()


    // Loading state
    val loading = p<Event<Boolean>>()


    // Error message
    val errorMessage = p<Event<String?>>()

    /**
     * Loading is raised before the fetch starts. Both the success and error paths clear it, so
     * every outcome ends loading.
     */
    init {
        // Initially, show loading while fetching servers
        loading.a(Event(true))

        // Fetch servers using the use case
        executeUseCase(
            getServers,

            OnNextObserver(
                onNext = { serverList ->
                    val mappedServers = serverList.map { serverMapper.toServerView(it) }
                    servers.a(mappedServers)
                    hideLoading() // Stop the loading UI once data is fetched
                },
                onError = { throwable ->
                    handleError(throwable)
                }
            )
        )
    }

    // Handle errors (e.g., show a message to the user)
    fun handleError(throwable: Throwable) {
        n.a.a.a(throwable) // Log the error
        // throwable.message may be null, which is why the event carries a nullable String.
        errorMessage.a(Event(throwable.message)) // Show the error message in the UI
        hideLoading() // Stop showing loading when an error occurs
    }

    /**
     * Public so callers outside this class can end loading.
     */
    fun hideLoading() {
        loading.a(Event(false)) // Stop the loading indicator
    }

}
