package app.remote.mapper

/**
 * The announcement snapshot mapper under the name the Koin definitions use.
 */
typealias AnnouncementResponseMapper = app.remote.data.AnnouncementMapper
