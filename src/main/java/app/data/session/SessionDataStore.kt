/*
 * Declares saving and reading an Announcement as the session.
 */
package app.data.session

import app.data.entity.Announcement
import io.reactivex.Completable
import io.reactivex.Observable

interface SessionDataStore {
    fun saveSession(session: Announcement): Completable
    fun getSession(): Observable<Announcement>
}
