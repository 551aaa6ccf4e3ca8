/*
 * Works out how many days of access remain and publishes them with two formatted dates.
 * Construction calls fetchVpnAuth, which marks timeLimitState as loading and fetches the VPN
 * config. VpnAuthObserver then uses the config's username and the hashed Android ID to run the
 * time-limit request. TimeLimitObserver adds 31 days to the returned expiry date, computes the
 * clamped day count and sets SUCCESS, while a failure in either step sets ERROR with the exception
 * message.
 */
package app.vpn.viewmodel

import androidx.lifecycle.MutableLiveData
import app.usecase.action.GetVpnAuth
import app.usecase.subscribe
import app.usecase.model.Config
import app.usecase.model.ExpiryInfo
import app.usecase.timelimit.GetTimeLimitUseCase
import app.vpn.base.BaseViewModel
import app.vpn.mapper.VpnMapper
import app.vpn.model.VpnAuthView
import app.resource.Resource
import app.resource.Status
import app.util.DateUtils
import app.util.DeviceIdHasher
import io.reactivex.observers.DisposableObserver
import timber.log.Timber

class TimeLimitViewModel(
        private val deviceUtils: DeviceIdHasher,
        private val timeUtils: DateUtils,
        private val getTimeLimit: GetTimeLimitUseCase,
        private val getVpnAuth: GetVpnAuth,
        private val mapper: VpnMapper
) : BaseViewModel() {


    val timeLimitState = MutableLiveData<Resource<Long>>()
    val expiryDate = MutableLiveData<String>()
    val currentDate = MutableLiveData<String>()

    init {
        fetchVpnAuth()
    }

    /**
     * Both use cases are disposed, covering the auth fetch and any time-limit request it started.
     */
    override fun onCleared() {
        getTimeLimit.dispose()
        getVpnAuth.dispose()
    }

    /**
     * This is public, so it can be called again to retry after an ERROR state.
     */
    fun fetchVpnAuth() {
        timeLimitState.value = Resource(Status.LOADING, null, null)
        subscribe(getVpnAuth, VpnAuthObserver())
    }

    private inner class VpnAuthObserver : DisposableObserver<Config>() {
        override fun onComplete() {}

        override fun onNext(data: Config) {
            Timber.d("Gotten VPN auth: $data")
            val auth = VpnAuthView(data.username, data.password)

            // Each config emission starts a new time-limit request, so the state goes back to
            // LOADING.
            timeLimitState.value = Resource(Status.LOADING, null, null)

            val deviceId = deviceUtils.hashedAndroidId()
            Timber.d("fetchTimeLimit Device ID: $deviceId")

            Timber.d("fetchTimeLimit AUTH: ${auth.username}")

            getTimeLimit.execute(TimeLimitObserver(), GetTimeLimitUseCase.LoginRequest.create(username = auth.username, deviceId = deviceId))
        }

        override fun onError(e: Throwable) {
            Timber.e(e, "Error getting vpn auth")
            timeLimitState.value = Resource(Status.ERROR, null, e.localizedMessage)
        }
    }

    private inner class TimeLimitObserver : DisposableObserver<ExpiryInfo>() {
        override fun onNext(timeLimit: ExpiryInfo) {

            val nextTimeLimit = timeUtils.add31Days(timeLimit.expiryDate)
            // Counts of zero or less become 0L: -3 turns into 0, while 12 stays 12.
            val timeRemaining = timeUtils.daysBetween(nextTimeLimit).let { if (it <= 0) 0L else it }
            Timber.d("Gotten days: $timeRemaining")

            timeLimitState.value = Resource(Status.SUCCESS, timeRemaining, null)
            expiryDate.value = timeUtils.formatDate(timeLimit.expiryDate)
            // currentDate holds the formatted expiry date plus 31 days, not today's date.
            currentDate.value = timeUtils.formatDate(nextTimeLimit)
        }

        override fun onComplete() {
            Timber.d("Time limit complete")
        }

        override fun onError(e: Throwable) {
            Timber.e(e, "Error getting time limit")
            timeLimitState.value = Resource(Status.ERROR, null, e.localizedMessage)
        }
    }

}
