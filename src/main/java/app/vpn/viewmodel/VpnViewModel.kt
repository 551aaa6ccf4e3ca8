/*
 * Drives the VPN screen. At construction it loads announcements, the last connected server and the
 * VPN credentials, and from the credentials it derives the remaining time limit. Credentials flow
 * from getVpnAuth through VpnAuthObserver into vpnAuth. authObserver turns every vpnAuth value
 * into a fetchTimeLimit call, and its TimeLimitObserver fills timeLimit and the start and end
 * labels. createVpnProfile combines the credentials with lastConnectedServer into a
 * ServerConnection posted on profileResult. Property initializers and init blocks run in
 * declaration order after ServerViewModel's init, which is why authObserver is declared above the
 * init that calls fetchVpnAuth.
 */
package app.vpn.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.net.ServerAddressParser
import app.usecase.action.GetVpnAuth
import app.usecase.model.Config
import app.usecase.model.ExpiryInfo
import app.usecase.model.Session
import app.usecase.server.GetLastConnectedServerUseCase
import app.usecase.server.GetServersUseCase
import app.usecase.server.SetLastConnectedServerUseCase
import app.usecase.settings.GetAnnouncements
import app.usecase.subscribe
import app.usecase.timelimit.GetTimeLimitUseCase
import app.vpn.mapper.AnnouncementMapper
import app.vpn.mapper.ServerMapper
import app.vpn.mapper.VpnMapper
import app.vpn.model.AnnouncementView
import app.vpn.model.ServerConnection
import app.vpn.model.ServerView
import app.vpn.model.VpnAuthView
import app.resource.Resource
import app.util.DateUtils
import app.util.DeviceIdHasher
import app.util.SingleLiveEvent
import app.viewmodel.EventsViewModel
import io.reactivex.observers.DisposableObserver
import timber.log.Timber

class VpnViewModel(
    context: Context,
    private val deviceUtils: DeviceIdHasher,
    private val timeUtils: DateUtils,
    private val getTimeLimit: GetTimeLimitUseCase,
    private val getVpnAuth: GetVpnAuth,
    private val mapper: VpnMapper,
    private val getAnnouncements: GetAnnouncements,
    private val announcementMapper: AnnouncementMapper,
    setLastConnectedServer: SetLastConnectedServerUseCase,
    getLastConnectedServer: GetLastConnectedServerUseCase,
    getServers: GetServersUseCase,
    serverMapper: ServerMapper,
    validator: EventsViewModel,
) : ServerViewModel(context, setLastConnectedServer, getLastConnectedServer, getServers, serverMapper, validator) {

    val vpnAuth: MutableLiveData<Resource<VpnAuthView>> = MutableLiveData()
    val announcement: MutableLiveData<Resource<AnnouncementView?>> = MutableLiveData()
    /**
     * Holds the clamped day count; createVpnProfile fetches it only while this is still null.
     */
    val timeLimit: MutableLiveData<Resource<Long>> = MutableLiveData()
    /**
     * Set by TimeLimitObserver to the formatted expiry; timeLimitEnd gets the formatted add31Days
     * result of that same value.
     */
    val timeLimitStart: MutableLiveData<String> = MutableLiveData()
    val timeLimitEnd: MutableLiveData<String> = MutableLiveData()

    val profileResult: SingleLiveEvent<Resource<ServerConnection>> = SingleLiveEvent()

    /**
     * Fetches the time limit for each vpnAuth value; added once, and removed when cleared.
     */
    private val authObserver = Observer<Resource<VpnAuthView>> { fetchTimeLimit(it.data) }

    /**
     * This model's use cases are disposed here, and super disposes the server use cases.
     */
    override fun onCleared() {
        getAnnouncements.dispose()
        getVpnAuth.dispose()
        getTimeLimit.dispose()
        // observeForever has no lifecycle owner, so only an explicit removeObserver detaches
        // authObserver.
        vpnAuth.removeObserver(authObserver)
        // super runs last and disposes the server list and last-server use cases.
        super.onCleared()
    }

    init {
        announcement.postValue(Resource.loading(null))

        subscribe(getAnnouncements, AnnouncementObserver())
        subscribe(getLastConnectedServer, LastServerObserver())

        fetchVpnAuth()
    }

    fun createVpnProfile(lastServerView: ServerView?) {
        if (lastServerView != null) {
            // Uses setValue, so this must run on the main thread.
            lastConnectedServer.value = lastServerView

            // Persists the newly chosen server before the profile is built; the profile below
            // reads this same lastConnectedServer value.
            updateLastConnectedServer()
        }

        // If vpnAuth has no value at all, nothing is posted to profileResult and the call ends
        // silently.
        val authResource = vpnAuth.value ?: return
        val auth = authResource.data

        // Data is null while loading or after an error, so credentials are requested again and the
        // user gets an error to retry.
        if (auth == null) {
            fetchVpnAuth()

            profileResult.postValue(
                Resource.error(
                    message = "Error creating VPN profile, please try again",
                    data = null,
                )
            )
        } else {
            val tmpServer = lastConnectedServer.value
            if (tmpServer != null) {
                // A null result from parseServerAddress is reported with the same retry message as
                // missing credentials.
                val vpnProfile =
                    ServerAddressParser().parseServerAddress(tmpServer.ipAddress)
                if (vpnProfile != null) {
                    Timber.i("VPN AUTH: %s", auth.username)
                    profileResult.postValue(Resource.success(ServerConnection(
                        serverName = tmpServer.serverName,
                        username = auth.username,
                        password = auth.password,
                        vpnProfileUUID = vpnProfile.uuidString,
                    )))
                } else {
                    profileResult.postValue(
                        Resource.error(
                            message = "Error creating VPN profile, please try again",
                            data = null,
                        )
                    )
                }
            } else {
                profileResult.postValue(
                    Resource.error(
                        message = "Error getting server, please try again",
                        data = null,
                    )
                )
            }

            // Runs whatever the profile outcome, but only while no time-limit state has been
            // delivered yet.
            if (timeLimit.value == null) {
                fetchTimeLimit(auth)
            }
        }
    }

    /**
     * Must run on the main thread because of observeForever. A retry adds no second observer:
     * every vpnAuth value, including loading ones with null data, calls fetchTimeLimit once.
     */
    fun fetchVpnAuth() {
        vpnAuth.postValue(Resource.loading(null))

        subscribe(getVpnAuth, VpnAuthObserver())

        vpnAuth.observeForever(authObserver)
    }

    fun fetchTimeLimit(auth: VpnAuthView?) {
        // Posts loading first, then either an immediate error for null auth or the use-case
        // result; the request pairs the username with the hashed Android ID.
        timeLimit.postValue(Resource.loading(null))

        if (auth == null) {
            Timber.i("Error retrieving time limit, VPN auth is null")
            timeLimit.postValue(Resource.error("Error retrieving the time limit", null))
            return
        } else {
            val deviceId = deviceUtils.hashedAndroidId()
            Timber.d("fetchTimeLimit Device ID: $deviceId")
            Timber.d("fetchTimeLimit AUTH: ${auth.username}")
            getTimeLimit.execute(
                TimeLimitObserver(),
                GetTimeLimitUseCase.LoginRequest.create(auth.username, deviceId)
            )
        }
    }

    inner class VpnAuthObserver : DisposableObserver<Config>() {
        override fun onComplete() {
        }

        override fun onError(e: Throwable) {
            Timber.e(e, "Error getting vpn auth")
            // Error resources carry null data, so authObserver then calls fetchTimeLimit(null) and
            // timeLimit becomes an error too.
            vpnAuth.postValue(Resource.error(e.localizedMessage, null))
        }

        override fun onNext(data: Config) {
            // Only the username and password are taken from Config.
            vpnAuth.postValue(
                Resource.success(VpnAuthView(
                username = data.username,
                password = data.password,
            )))
            Timber.d("Gotten VPN auth: ${data.username}")
        }
    }

    inner class AnnouncementObserver : DisposableObserver<Session>() {
        override fun onComplete() {

        }

        override fun onError(e: Throwable) {
            announcement.postValue(Resource.error(e.localizedMessage, null))
        }

        override fun onNext(data: Session) {
            // Copies the Session fields one to one; no filtering of announcements happens in this
            // view model.
            announcement.postValue(Resource.success(AnnouncementView(
                id = data.id,
                title = data.title,
                message = data.message,
                isUpdate = data.isUpdate,
                versionCode = data.versionCode,
            )))
        }
    }

    inner class TimeLimitObserver : DisposableObserver<ExpiryInfo>() {
        override fun onComplete() {
            Timber.d("Time limit complete")
        }

        override fun onError(e: Throwable) {
            Timber.e(e, "Error getting time limit")
            timeLimit.postValue(Resource.error(e.localizedMessage, null))
        }

        override fun onNext(data: ExpiryInfo) {
            // Destructuring takes the third component of ExpiryInfo as the expiry value.
            val (_, _, expiry) = data
            val endDate = timeUtils.add31Days(expiry)
            var days = timeUtils.daysBetween(endDate)
            // Negative counts are clamped: a daysBetween of -3 posts 0, while a value of 12 posts
            // 12.
            days = if (days > 0) days else 0L
            Timber.d("Gotten days: $days")
            timeLimit.postValue(Resource.success(days))
            timeLimitStart.postValue(timeUtils.formatDate(expiry))
            timeLimitEnd.postValue(timeUtils.formatDate(endDate))
        }
    }

}
