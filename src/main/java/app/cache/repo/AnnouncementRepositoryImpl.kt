/*
 * Caches one announcement in the app database through its DAO and exposes it as a session store.
 * Reads turn stored entities into Announcement objects, and saves turn an Announcement back into
 * an entity. Reads and saves share only the DAO, so no call order is needed.
 */
package app.cache.repo

import app.cache.entity.AnnouncementEntity
import app.cache.mapper.AnnouncementMapper
import app.data.session.SessionDataStore
import app.data.entity.Announcement
import com.app.cache.db.AppDatabase
import io.reactivex.Completable
import io.reactivex.Observable

class AnnouncementRepositoryImpl(
    db: AppDatabase,
    private val mapper: AnnouncementMapper
) : SessionDataStore {

    private val announcementDao = db.getProjectDao()
    /**
     * Emits at most one Announcement, built from the first element of the first non-empty list;
     * the [0] index is always in range because the filter drops empty lists first.
     */
    override fun getSession(): Observable<Announcement> {

        // Only the table's first read is used, and an empty table completes without a value.
        return announcementDao.getAnnouncement().take(1).filter { it.isNotEmpty() }.map { listOfEntity ->
            listOfEntity.map { announcement ->
                Announcement(
                    announcement.id,
                    announcement.title,
                    announcement.message,
                    announcement.isUpdate,
                    announcement.versionCode
                )
            }[0] // the query returns a single row
        }
    }

    override fun saveSession(announcement: Announcement): Completable {
        // defer builds the DAO insert only when subscribed, so nothing is written until then, and
        // each resubscription inserts again.
        return Completable.defer {
            announcementDao.insertAnnouncement(AnnouncementEntity(
                announcement.id,
                announcement.title,
                announcement.message,
                announcement.isUpdate,
                announcement.versionCode
            ))
        }
    }
}
