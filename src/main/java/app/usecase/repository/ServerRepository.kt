/*
 * Declares server storage: save one server as a Completable, and read either a single server or
 * the list.
 */
package app.usecase.repository

import app.usecase.model.Server
import io.reactivex.Completable
import io.reactivex.Observable

interface ServerRepository {
    fun saveServer(server: Server): Completable
    fun getServer(): Observable<Server>
    fun getServers(): Observable<List<Server>>
}
