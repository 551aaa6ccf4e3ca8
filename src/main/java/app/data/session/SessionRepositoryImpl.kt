package app.data.session

import app.announcement.AnnouncementSource
import app.data.mapper.ProviderImpl
import app.usecase.model.Session
import app.usecase.repository.SessionRepository
import io.reactivex.Observable

class SessionRepositoryImpl (
    private val mapper: ProviderImpl,
    private val factory: AnnouncementSource
) : SessionRepository {
    override fun getSession(): Observable<Session> {
        val o1 = factory.cache.getSession()
        // o2 is subscribed only after o1 completes without emitting, so a cached session means no
        // remote request; a cache error ends the stream before the remote is tried.
        val o2 = factory.remote.getSession()

        // Cached session first, then the remote one; only the first emitted value is used
        return o1.concatWith(o2.doOnNext { factory.cache.saveSession(it) } ).map {
            Session(it.username, it.token, it.deviceId, it.expiry, it.active)
        }.take(1)
    }
}
