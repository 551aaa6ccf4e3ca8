/*
 * Groups the cached and the remote announcement stores in one holder.
 */
package app.announcement

class AnnouncementSource(
  val cache: CachedAnnouncements,
  val remote: RemoteAnnouncements
)
