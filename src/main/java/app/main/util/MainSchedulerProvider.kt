package app.main.util

import app.preference.PreferenceStore
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Supplies Android's main-thread scheduler so results are observed on the UI thread.
 */
class MainSchedulerProvider : PreferenceStore {
    override fun mainThread(): Scheduler {
        return AndroidSchedulers.mainThread()
    }
}
