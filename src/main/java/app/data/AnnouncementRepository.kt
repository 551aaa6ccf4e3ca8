/*
 * Reads the first announcement, in key order, from the announcements node of the Firebase Realtime
 * Database. getSession marks the one-child query to be kept synced, then turns each value event
 * into AnnouncementModel objects and those into Announcement entities, passing on the first.
 */
package app.data

import app.remote.data.AnnouncementMapper
import app.remote.data.AnnouncementSource
import app.data.entity.Announcement
import app.data.session.SessionReader
import com.app.remote.model.AnnouncementModel
import io.reactivex.Observable

class AnnouncementRepository(
    private val announcementService: AnnouncementSource,
    private val mapper: AnnouncementMapper
) : SessionReader {
    override fun getSession(): Observable<Announcement> {
        // Only the first announcement by key is requested
        val query = announcementService.firebaseDatabase.getReference("announcements")
            .orderByKey()
            .limitToFirst(1)
        query.keepSynced(true)
        // Children whose value reads as null are dropped; if none remain, the [0] lookup throws
        // and the stream ends with that error.
        return announcementService.firebaseFactory.observeValueEvent(query)
            .map { dataSnapshot ->
                dataSnapshot.children.mapNotNull { child ->
                    child.getValue(AnnouncementModel::class.java)
                }
            }
            .toObservable()
            .map { models ->
                models.map { model ->
                    Announcement(model.id, model.title, model.message, model.isUpdate, model.versionCode)
                }[0]
            }
    }
}
