/*
 * Logs any throwable it is handed at error level through Timber.
 */
package app.vpn.login

import timber.log.Timber

object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable)
    }
}
