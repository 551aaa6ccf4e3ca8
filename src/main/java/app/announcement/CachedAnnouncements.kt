/*
 * Passes announcement reads and saves straight through to the wrapped session data store and
 * returns its Rx streams unchanged, adding no logic of its own.
 */
package app.announcement

import app.data.session.SessionDataStore
import app.data.session.SessionLocalStore
import app.data.entity.Announcement
import io.reactivex.Completable
import io.reactivex.Observable

class CachedAnnouncements(val cache: SessionDataStore) : SessionLocalStore {
  override fun getSession(): Observable<Announcement> =
    cache.getSession()

  override fun saveSession(announcement: Announcement): Completable {
    return cache.saveSession(announcement)
  }
}
