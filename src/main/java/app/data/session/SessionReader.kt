/*
 * Declares a read-only source of the session Announcement.
 */
package app.data.session

import app.data.entity.Announcement
import io.reactivex.Observable

interface SessionReader {
    fun getSession(): Observable<Announcement>
}
