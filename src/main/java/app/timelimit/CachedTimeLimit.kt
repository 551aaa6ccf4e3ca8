/*
 * Wraps another TimeLimitLocalStore, forwarding username and device id or the entity and returning
 * its Observable or Completable as is, so it stores nothing itself.
 */
package app.timelimit

import app.data.entity.TimeLimitEntity
import app.data.timelimit.TimeLimitLocalStore
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Delegates every read and write unchanged to the time-limit store.
 */
class CachedTimeLimit(val cache: TimeLimitLocalStore) : TimeLimitLocalStore {
  override fun getTimeLimit(username: String, deviceId: String): Observable<TimeLimitEntity> {
    return cache.getTimeLimit(username, deviceId)
  }

  override fun saveTimeLimit(timeLimit: TimeLimitEntity): Completable {
    return cache.saveTimeLimit(timeLimit)
  }
}
