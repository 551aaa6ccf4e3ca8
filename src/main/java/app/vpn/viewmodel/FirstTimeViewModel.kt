/*
 * Resolves two things at construction and exposes them through LiveData for the view: the theme,
 * and whether onboarding is finished. The init block starts one subscription per use case. The two
 * observers turn emissions and errors into posts on theme, firstTimeDone or firstTimeFailed. Every
 * update goes through postValue, so the callbacks may arrive on any thread.
 */
package app.vpn.viewmodel

import androidx.lifecycle.MutableLiveData
import app.usecase.action.GetFirstTime
import app.usecase.action.GetThemeMode
import app.rx.callback.OnNextObserver
import app.usecase.model.ThemeMode
import app.usecase.subscribe
import app.vpn.base.BaseViewModel
import app.util.Event
import timber.log.Timber

class FirstTimeViewModel(
    private val getFirstTimeUseCase: GetFirstTime,
    private val getThemeUseCase: GetThemeMode
) : BaseViewModel() {
    val firstTimeDone: MutableLiveData<Event<Unit>> = MutableLiveData()
    /**
     * Posted both when the flag reads true and on error, so the view cannot tell those two cases
     * apart.
     */
    val firstTimeFailed: MutableLiveData<Event<Unit>> = MutableLiveData()
    val theme: MutableLiveData<ThemeMode> = MutableLiveData()

    init {
        // On an error this observer still posts LIGHT, so theme gets a value even when the stored
        // mode can't be read.
        val themeObserver = OnNextObserver<ThemeMode>(
            doOnNext = {
                theme.postValue(it)
            },
            doOnError = {
                Timber.e(it, "Error getting theme")
                theme.postValue(ThemeMode.LIGHT)
            }
        )

        subscribe(getThemeUseCase, themeObserver)

        // The emission is the stored first-time flag, true until onboarding is finished: true and
        // an error both post firstTimeFailed; only false posts firstTimeDone.
        val finishingObserver = OnNextObserver<Boolean>(
            doOnNext = {
                if (!it) {
                    firstTimeDone.postValue(Event(Unit))
                } else {
                    firstTimeFailed.postValue(Event(Unit))
                }
            },
            doOnError = {
                Timber.e(it, "Error getting first time")
                firstTimeFailed.postValue(Event(Unit))
            }
        )

        subscribe(getFirstTimeUseCase, finishingObserver)
    }
}
