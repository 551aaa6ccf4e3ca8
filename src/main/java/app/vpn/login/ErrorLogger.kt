package app.vpn.login

/**
 * Holds no state, so one instance serves every caller as an error callback.
 */
object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        n.a.a.a(throwable)
    }
}
