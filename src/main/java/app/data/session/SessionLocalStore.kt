/*
 * Declares the same session save and read operations as SessionDataStore.
 */
package app.data.session

import app.data.entity.Announcement
import io.reactivex.Completable
import io.reactivex.Observable

interface SessionLocalStore {
    fun saveSession(session: Announcement): Completable
    fun getSession(): Observable<Announcement>
}
