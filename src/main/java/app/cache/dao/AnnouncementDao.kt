/*
 * Room DAO for the announcements table; the query's Observable emits again whenever that table
 * changes.
 */
package app.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.cache.entity.AnnouncementEntity
import io.reactivex.Completable
import io.reactivex.Observable

@Dao
abstract class AnnouncementDao : BaseDao() {

    /**
     * Emits an empty list while no announcement is stored, else a single row.
     */
    @Query("SELECT * FROM announcements LIMIT 1")
    abstract fun getAnnouncement(): Observable<List<AnnouncementEntity>>

    // A saved announcement with the same id is replaced
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAnnouncement(announcement: AnnouncementEntity): Completable
}
