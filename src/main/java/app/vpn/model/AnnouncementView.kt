/*
 * Immutable announcement data for the UI, including an update flag and a version code.
 */
package app.vpn.model

data class AnnouncementView(
        val id: String,
        val title: String,
        val message: String,
        val isUpdate: Boolean,
        val versionCode: String
)
