package app.util

/**
 * Used as a wrapper for data that represents an event.
 *
 * This will avoid a raised event being consumed many times.
 */
open class Event<out T>(private val content: T) {
    /**
     * Public and unsynchronized; setting it true suppresses the content entirely.
     */
    var handled = false

    /**
     * If handled, returns null, otherwise sets handled to true and returns content
     */
    fun getContentIfNotHandled(): T? {
        return if(handled) null else {
            handled = true
            content
        }
    }

}
