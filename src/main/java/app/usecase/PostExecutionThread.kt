package app.usecase

import io.reactivex.Scheduler

/**
 * Gives the scheduler on which use-case results are delivered.
 */
interface PostExecutionThread {
    fun mainThread(): Scheduler
}
