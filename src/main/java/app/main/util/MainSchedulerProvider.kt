/*
 * Supplies the Android main-thread scheduler as the post-execution thread, so results reach
 * observers on the UI thread.
 */
package app.main.util

import app.usecase.PostExecutionThread
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

class MainSchedulerProvider : PostExecutionThread {
    override fun mainThread(): Scheduler {
        return AndroidSchedulers.mainThread()
    }
}
