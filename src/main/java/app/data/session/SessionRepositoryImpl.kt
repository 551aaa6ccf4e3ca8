package app.data.session

import app.announcement.AnnouncementSource
import app.data.mapper.ProviderImpl
import app.usecase.model.Session
import app.usecase.repository.SessionRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class SessionRepositoryImpl (
    private val mapper: ProviderImpl,
    private val factory: AnnouncementSource
) : SessionRepository {
    override fun getSession(): Observable<Session> {
        val cached = factory.cache.getSession()
        // remote is subscribed only after cached completes without emitting, so a cached session
        // means no remote request; a cache error ends the stream before the remote is tried.
        val remote = factory.remote.getSession()

        // Cached session first, then the remote one; only the first emitted value is used
        return cached.concatWith(remote.flatMap { factory.cache.saveSession(it).subscribeOn(Schedulers.io()).andThen(Observable.just(it)) } ).map {
            Session(it.id, it.title, it.message, it.isUpdate, it.versionCode)
        }.take(1)
    }
}
