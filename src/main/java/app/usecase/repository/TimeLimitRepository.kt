/*
 * Declares the lookup of a user's ExpiryInfo by username and device id.
 */
package app.usecase.repository

import app.usecase.model.ExpiryInfo
import io.reactivex.Observable

interface TimeLimitRepository {
    fun getTimeLimit(username: String, deviceId: String): Observable<ExpiryInfo>
}
