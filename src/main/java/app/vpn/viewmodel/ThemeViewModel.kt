/*
 * Exposes the stored theme mode to the UI as LiveData and offers a use case to change it. Reading
 * starts at construction, and ThemeObserver pushes each emitted mode into themeMode, while
 * SetThemeObserver only logs the outcome of a set. onCleared disposes the subscriptions of both
 * use cases.
 */
package app.vpn.viewmodel

import androidx.lifecycle.MutableLiveData
import app.usecase.action.GetThemeMode
import app.usecase.action.SetThemeMode
import app.usecase.subscribe
import app.usecase.model.ThemeMode
import app.vpn.base.BaseViewModel
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableObserver
import timber.log.Timber

class ThemeViewModel(
        private val getThemeUseCase: GetThemeMode,
        val setThemeUseCase: SetThemeMode
) : BaseViewModel() {

    val themeMode = MutableLiveData<ThemeMode>()

    init {
        // Because it subscribes in init, themeMode starts filling as soon as the view model
        // exists.
        subscribe(getThemeUseCase, ThemeObserver())
    }

    override fun onCleared() {
        getThemeUseCase.dispose()
        // The guard skips disposing a set-theme container that is already disposed.
        if (!setThemeUseCase.disposables.isDisposed) {
            setThemeUseCase.disposables.dispose()
        }
    }

    private inner class ThemeObserver : DisposableObserver<ThemeMode>() {
        override fun onComplete() {
            Timber.d("Theme gotten")
        }

        override fun onNext(mode: ThemeMode) {
            this@ThemeViewModel.themeMode.value = mode
        }

        override fun onError(e: Throwable) {
            Timber.e(e, "Error getting theme")
        }
    }

    inner class SetThemeObserver : DisposableCompletableObserver() {
        override fun onComplete() {
            Timber.d("Set theme complete")
        }

        override fun onError(e: Throwable) {
            Timber.e(e, "Error settting theme")
        }
    }
}
