package app.resource

/**
 * Status of a resource.
 */
enum class Status {
    /**
     * Ordinals follow declaration order, so add new statuses after ERROR.
     */
    LOADING,
    SUCCESS,
    ERROR
}
