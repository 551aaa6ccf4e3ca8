package app.resource

/**
 * A generic class that holds a value with its loading status.
 */
class Resource<T>(
    val status: Status,
    val data: T?,
    val message: String?) {
}
