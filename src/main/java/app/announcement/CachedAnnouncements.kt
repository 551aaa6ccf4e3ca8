package app.announcement

import app.data.session.SessionDataStore
import app.data.session.SessionLocalStore
import app.model.Announcement
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Delegates every read and write unchanged to the session data store and holds no state itself.
 */
class CachedAnnouncements(val cache: SessionDataStore) : SessionLocalStore {
  override val session: Observable<Announcement>
    get() = cache.session

  override fun saveSession(announcement: Announcement): Completable {
    return cache.saveSession(announcement)
  }
}
