package app.cache.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A row of the announcements table.
 */
@Entity(tableName = "announcements")
data class AnnouncementEntity(
    @PrimaryKey
    val id: String,
    val title: String,
    val message: String,
    val isUpdate: Boolean,
    val versionCode: String
)
