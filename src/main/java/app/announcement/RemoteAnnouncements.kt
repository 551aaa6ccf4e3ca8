/*
 * Serves announcement reads from a session reader behind the local-store interface, and only
 * reading works.
 */
package app.announcement

import app.data.session.SessionLocalStore
import app.data.session.SessionReader
import app.data.entity.Announcement
import io.reactivex.Completable
import io.reactivex.Observable

class RemoteAnnouncements(val remote: SessionReader) : SessionLocalStore {
  override fun getSession(): Observable<Announcement> = remote.getSession()

  /**
   * Throws on the call itself rather than returning a failing Completable.
   */
  override fun saveSession(announcement: Announcement): Completable {
    throw UnsupportedOperationException("Saving announcements is not supported here")
  }
}
