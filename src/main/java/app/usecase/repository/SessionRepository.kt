/*
 * Declares the source of Session announcements as an Observable stream.
 */
package app.usecase.repository

import app.usecase.model.Session
import io.reactivex.Observable

interface SessionRepository {
    fun getSession(): Observable<Session>
}
