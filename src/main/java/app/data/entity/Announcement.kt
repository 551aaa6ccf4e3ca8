package app.data.entity

/**
 * An announcement as the data stores hold it.
 */
data class Announcement(
    val id: String,
    val title: String,
    val message: String,
    val isUpdate: Boolean,
    val versionCode: String
)
