/*
 * Pairs the cached and remote server stores for callers that need both.
 */
package app.server

class ServerSource(
  val cache: CachedServers,
  val remote: RemoteServers
)
