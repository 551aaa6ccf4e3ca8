package app.vpn.login

class ExpiryErrorHandler(private val viewModel: VpnLoginViewModel) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        n.a.a.a(throwable, "Error loading expiry date")
        // A failed expiry lookup reuses the no-server text in the username error field.
        viewModel.usernameError.a(viewModel.stringResourceProvider.getNoServerMessage())
    }
}
