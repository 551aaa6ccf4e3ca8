package com.app.remote.model

/**
 * One announcement as stored under "announcements" in the remote database.
 */
class AnnouncementModel(
    val id: String = "",
    val title: String = "",
    val message: String = "",
    val isUpdate: Boolean = false,
    val versionCode: String = ""
)
