package app.preference

import io.reactivex.Scheduler

/**
 * Gives the scheduler on which use-case results are delivered.
 */
interface PreferenceStore {
    fun mainThread(): Scheduler
}
