/*
 * Drives the last onboarding page. On construction it clears the app version cache and maps the
 * connection-choice UI model once. Each click event runs a tracking call and then emits a one-shot
 * effect that the screen collects from the shared flow. Tracking and emit run in order in the same
 * coroutine, so an effect reaches collectors only after its tracking call returns. The continue
 * action only tracks and emits nothing.
 */
package app.di.factories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.version.aldatra.AppVersionCacheCleaner
import app.onboarding2.OnboardingTracker
import app.onboarding.OnBoardingChoiceUiModel
import mapper.OnBoardingConnectionChoiceUIModelMapper
import events.LastPageOnBoardingEffect
import events.LastPageOnBoardingEvent

class LastPageOnBoardingViewModel(
    updateAppFirstLaunchUseCase: AppVersionCacheCleaner,
    private val trackingMapper: OnboardingTracker,
    onBoardingConnectionChoiceUIModelMapper: OnBoardingConnectionChoiceUIModelMapper,
) : ViewModel() {

    /**
     * No replay and no buffer are set, so an effect emitted while nothing is collecting is lost,
     * and emit suspends until current collectors take it.
     */
    private val events = MutableSharedFlow<LastPageOnBoardingEffect>()

    // Read-only view of the one-shot effects
    val eventFlow: SharedFlow<LastPageOnBoardingEffect>
        get() = events.asSharedFlow()

    /**
     * The mapping runs once per ViewModel instance; uiModel hands out this same object.
     */
    private val connectionChoiceUiModel =
        onBoardingConnectionChoiceUIModelMapper.map()

    val uiModel: OnBoardingChoiceUiModel = connectionChoiceUiModel

    /**
     * The cache is cleared once per ViewModel instance, not on each configuration change, because
     * the ViewModel outlives those.
     */
    init {
        updateAppFirstLaunchUseCase.clearVersionCache()
    }


    fun onEvent(event: LastPageOnBoardingEvent) {
        when (event) {
            LastPageOnBoardingEvent.RegisterClicked -> {
                // Work is bound to viewModelScope, so tracking or emits still pending when the
                // ViewModel is cleared are cancelled.
                viewModelScope.launch {
                    trackingMapper.conversionRegisterFlow().invoke()
                    events.emit(LastPageOnBoardingEffect.Register)
                }
            }

            LastPageOnBoardingEvent.ConnectionClicked -> {
                viewModelScope.launch {
                    trackingMapper.conversionConnexionFlow().invoke()
                    events.emit(LastPageOnBoardingEffect.Connection)
                }
            }

            LastPageOnBoardingEvent.IgnoreClicked -> {
                viewModelScope.launch {
                    trackingMapper.pagerIgnoreFlow().invoke()
                    events.emit(LastPageOnBoardingEffect.Ignore)
                }
            }
        }
    }


    /**
     * Runs synchronously with no coroutine, and no effect reaches the screen.
     */
    fun onContinueClicked() {
        trackingMapper.pagerScreenFlow().invoke()
    }

}
