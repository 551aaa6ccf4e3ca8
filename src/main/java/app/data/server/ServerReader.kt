/*
 * Declares a single read of the server entity list.
 */
package app.data.server

import app.data.entity.ServerEntity
import io.reactivex.Observable

interface ServerReader {
    fun getServers(): Observable<List<ServerEntity>>
}
