/*
 * Declares saving a time limit entity and reading one by username and device id.
 */
package app.data.timelimit

import app.data.entity.TimeLimitEntity
import io.reactivex.Completable
import io.reactivex.Observable

interface TimeLimitLocalStore {
    fun saveTimeLimit(timeLimit: TimeLimitEntity): Completable
    fun getTimeLimit(username: String, deviceId: String): Observable<TimeLimitEntity>
}
