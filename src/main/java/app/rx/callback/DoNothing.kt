/*
 * A no-argument callback that returns Unit, usable as an empty default handler.
 */
package app.rx.callback

object DoNothing : () -> Unit {
    override fun invoke() = Unit
}
