/*
 * Reads and writes per-user time-limit records in the Firebase Realtime Database at
 * timelimit/deviceId/username. Both methods build that same path, so a record saved for a device
 * and user is the one read back for them. Each converts between TimeLimitModel and TimeLimitEntity
 * field by field.
 */
package app.data

import app.remote.data.TimeLimitMapper
import app.remote.data.TimeLimitSource
import app.data.entity.TimeLimitEntity
import app.data.timelimit.TimeLimitLocalStore
import com.app.remote.model.TimeLimitModel
import durdinapps.rxfirebase2.RxFirebaseDatabase
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable

class TimeLimitRepository(
    private val timeLimitService: TimeLimitSource,
    private val mapper: TimeLimitMapper
) : TimeLimitLocalStore {
    override fun getTimeLimit(username: String, deviceId: String): Observable<TimeLimitEntity> {
        // An empty username never touches the database: the stream then emits one entity built
        // from a default TimeLimitModel.
        return (if(username.isNotEmpty()) {
            val reference = timeLimitService.firebaseDatabase.getReference("timelimit")
                .child(deviceId).child(username)
            println("SERVICE: $reference")
            timeLimitService.firebaseFactory.observeValueEvent(reference)
                .flatMap { dataSnapshot ->
                    Flowable.just(dataSnapshot.getValue(TimeLimitModel::class.java) ?: TimeLimitModel())
                }
                .toObservable()
        }
        else Flowable.just(TimeLimitModel()).toObservable())
            .map { model -> TimeLimitEntity(model.username, model.deviceId, model.timeStart, model.exists) }
    }

    override fun saveTimeLimit(timeLimit: TimeLimitEntity): Completable {
        val timeLimitModel = TimeLimitModel(
            timeLimit.username,
            timeLimit.deviceId,
            timeLimit.timeStart,
            timeLimit.exists
        )
        val reference = timeLimitService.firebaseDatabase.getReference("timelimit")
            .child(timeLimitModel.deviceId).child(timeLimitModel.username)
        // Writes the model's toMap() output over whatever is stored at that path; the Completable
        // finishes when the write does.
        return RxFirebaseDatabase.setValue(reference, timeLimitModel.toMap())
    }

}
