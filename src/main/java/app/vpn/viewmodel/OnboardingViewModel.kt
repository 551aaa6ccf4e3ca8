/*
 * Loads the theme at construction and, on request, stores the first-time flag as false, which
 * FirstTimeViewModel then reads as onboarding finished. firstTimeDone fires only after that write
 * completes.
 */
package app.vpn.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.usecase.action.GetThemeMode
import app.usecase.action.SetFirstTime
import app.rx.callback.CallbackObserver
import app.rx.callback.OnNextObserver
import app.usecase.model.ThemeMode
import app.usecase.subscribe
import app.util.Event
import timber.log.Timber

class OnboardingViewModel(
    private val setFirstTimeUseCase: SetFirstTime,
    private val getThemeUseCase: GetThemeMode
) : ViewModel() {

    val firstTimeDone: MutableLiveData<Event<Unit>> = MutableLiveData()
    val theme: MutableLiveData<ThemeMode> = MutableLiveData()

    override fun onCleared() {
        if (!setFirstTimeUseCase.disposables.isDisposed) {
            setFirstTimeUseCase.disposables.dispose()
        }

        getThemeUseCase.dispose()
    }

    init {
        // Theme errors are only logged here, with no fallback, so theme may stay without a value.
        val themeObserver = OnNextObserver<ThemeMode>(
            doOnNext = { theme.postValue(it) },
            doOnError = { Timber.e(it, "Error getting theme") }
        )

        subscribe(getThemeUseCase, themeObserver)
    }

    /**
     * A failed write is only logged, so firstTimeDone is not posted and no event reaches the view
     * for that attempt.
     */
    fun completeFirstTime() {
        setFirstTimeUseCase.execute(CallbackObserver(
            doOnComplete = { firstTimeDone.postValue(Event(Unit)) },
            doOnError = { Timber.e(it, "Error setting first time") }
        ), SetFirstTime.FirstTimeParams(false))
    }
}
