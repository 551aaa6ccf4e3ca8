/*
 * Fetches the time limit for a user and device from the remote store of a TimeLimitSource and
 * emits it as ExpiryInfo. When the remote reports that no limit exists, a new one starting at the
 * current time is saved remotely first, and that new one is emitted.
 */
package app.data.timelimit

import app.data.entity.TimeLimitEntity
import app.data.mapper.TimeLimitMapper
import app.timelimit.TimeLimitSource
import app.usecase.model.ExpiryInfo
import app.usecase.repository.TimeLimitRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.Date

class TimeLimitRepositoryImpl(
    private val timeLimitRemoteDataStore: TimeLimitSource,
    private val mapper: TimeLimitMapper,
    val timeLimitGen: TimeLimitGenerator
) : TimeLimitRepository {

    override fun getTimeLimit(username: String, deviceId: String): Observable<ExpiryInfo> {
        // A missing time limit is created starting now and saved remotely
        val result = timeLimitRemoteDataStore.remote.getTimeLimit(username, deviceId).flatMap {
            if (it.exists) {
                println("TimeLimitRepositoryImpl: Time limit already exist: $it")
                Observable.just(it)
            }
            else {
                println("Time limit does not exist, creating new one")
                // timeStart is in milliseconds since the epoch, taken from Date().time. exists is
                // set to true, so the emitted ExpiryInfo reports the new limit as present.
                val timeLimit = TimeLimitEntity(username, deviceId, Date().time, true)
                println("New time limit created: $timeLimit")
                // The new entity is emitted only after the remote save completes on the io
                // scheduler. A save error ends the stream and nothing is emitted.
                timeLimitRemoteDataStore.remote.saveTimeLimit(timeLimit).subscribeOn(Schedulers.io())
                    .andThen(Observable.just(timeLimit))
            }
        }.map {
            println("Mapping time limit: $it")
            ExpiryInfo(it.username, it.deviceId, it.timeStart, it.exists)
        }
        return result
    }
}
