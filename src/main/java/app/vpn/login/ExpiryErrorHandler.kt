/*
 * Handles a failed expiry lookup by logging it and putting the no-server message into
 * usernameError.
 */
package app.vpn.login

import timber.log.Timber

class ExpiryErrorHandler(private val viewModel: VpnLoginViewModel) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable, "Error loading expiry date")
        viewModel.usernameError.value = viewModel.stringResourceProvider.getNoServerMessage()
    }
}
