/*
 * Passes a throwable to the servers view model's error handling.
 */
package app.vpn.servers

class ShowErrorAction(private val viewModel: ServersViewModel) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        viewModel.handleError(throwable)
    }
}
