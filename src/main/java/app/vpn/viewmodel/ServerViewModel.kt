/*
 * Loads the server list at construction and tracks the last connected server for subclasses. The
 * init block posts a loading state and subscribes LoadServersObserver, which publishes the mapped
 * list both to serversState and into the plain servers list. lastConnectedServer is filled by
 * LastServerObserver once a subclass subscribes it. updateLastConnectedServer persists that value
 * and signals connectionUpdates when it is done. onCleared disposes the two read use cases.
 */
package app.vpn.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.usecase.model.Server
import app.usecase.server.GetLastConnectedServerUseCase
import app.usecase.server.GetServersUseCase
import app.usecase.server.SetLastConnectedServerUseCase
import app.usecase.server.SetLastConnectedServerUseCase.ServerSelection
import app.usecase.subscribe
import app.vpn.mapper.ServerMapper
import app.vpn.model.ServerView
import app.resource.Resource
import app.util.SingleLiveEvent
import app.viewmodel.EventsViewModel
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableObserver
import timber.log.Timber

abstract class ServerViewModel(
    context: Context,
    protected val setLastConnectedServer: SetLastConnectedServerUseCase,
    protected val getLastConnectedServer: GetLastConnectedServerUseCase,
    protected val getServers: GetServersUseCase,
    protected val serverMapper: ServerMapper,
    validator: EventsViewModel,
) : ViewModel() {

    val lastConnectedServer = MutableLiveData<ServerView>()
    val serversState = MutableLiveData<Resource<List<ServerView>>>()
    /**
     * A snapshot for synchronous reads; it is not observable, and each list emission replaces its
     * whole contents.
     */
    val servers: MutableList<ServerView> = mutableListOf()
    /**
     * Fires once the stored selection is settled, including when there was nothing to store.
     */
    val connectionUpdates: SingleLiveEvent<Unit> = SingleLiveEvent()

    override fun onCleared() {
        getServers.dispose()
        getLastConnectedServer.dispose()
    }

    init {
        serversState.postValue(Resource.loading(null))

        subscribe(getServers, LoadServersObserver())
    }

    fun updateLastConnectedServer() {
        // value holds only what has already been delivered on the main thread, so a recent
        // postValue may not be visible here yet.
        val currentServer = lastConnectedServer.value
        if (currentServer == null) {
            Timber.w("Last connected server is null, skipping set")
            // Still signalled, so listeners waiting on connectionUpdates get an answer even though
            // nothing was stored.
            connectionUpdates.postValue(Unit)
            return
        }

        Timber.d("Last connected server is $currentServer")

        setLastConnectedServer.execute(
            object : DisposableCompletableObserver() {
                override fun onComplete() {
                    Timber.d("Set last connected server completed")
                    connectionUpdates.postValue(Unit)
                }

                // Nothing is posted to connectionUpdates on failure, so listeners get no signal
                // for this attempt.
                override fun onError(e: Throwable) {
                    Timber.e(e, "Error setting last connected server")
                }
            },
            ServerSelection(serverMapper.toServerData(currentServer))
        )
    }

    /**
     * Not subscribed in this class; VpnViewModel subscribes it to getLastConnectedServer.
     */
    inner class LastServerObserver : DisposableObserver<Server>() {
        override fun onComplete() {
            Timber.d("Completed getting last connected server")
        }

        override fun onNext(data: Server) {
            lastConnectedServer.postValue(serverMapper.toServerView(data))

            serverMapper.toServerView(data)
            Timber.d("Gotten last connected server: $data")
        }

        override fun onError(e: Throwable) {
            Timber.e(e, "Error occurred while getting last connected server: ")
            e.message
        }
    }

    inner class LoadServersObserver : DisposableObserver<List<Server>>() {
        override fun onError(e: Throwable) {
            Timber.e(e)
            serversState.postValue(Resource.error(e.localizedMessage, null))
        }

        override fun onComplete() {

        }

        /**
         * Each emission is mapped twice, once for serversState and once for servers. An empty list
         * yields a success holding an empty list and clears servers.
         */
        override fun onNext(data: List<Server>) {
            serversState.postValue(Resource.success(data.map { serverMapper.toServerView(it) }))
            servers.clear()
            servers.addAll(data.map { serverMapper.toServerView(it) })
        }

    }
}
