package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.onboarding.OnBoardingResult
import app.onboarding2.OnboardingTracker
import event.OnBoardingEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Onboarding carousel: tracks the pages seen and skipped, and tells the activity where to go
 * once the carousel is left.
 */
class OnBoardingViewModel(private val trackingMapper: OnboardingTracker) : ViewModel() {

    /**
     * No replay or buffer: an event emitted while nothing collects is dropped.
     */
    private val eventFlow = MutableSharedFlow<OnBoardingEvent>()

    /**
     * Set once a result has left the carousel; never cleared.
     */
    private var finished = false

    fun events(): SharedFlow<OnBoardingEvent> = eventFlow.asSharedFlow()

    fun isFinished(): Boolean = finished

    fun onResult(result: OnBoardingResult) {
        when (result) {
            is OnBoardingResult.GoTo -> {
                // The carousel's skip sends GoTo with the page it was left on.
                trackingMapper.pagerIgnoreFor(result.type)?.invoke()
                leave(OnBoardingEvent.Secondary)
            }

            is OnBoardingResult.Ignore -> {
                // A page swiped to (or shown again on resume) only tracks a view; nothing is emitted.
                trackingMapper.pagerScreenFor(result.type)?.invoke()
            }

            OnBoardingResult.Quit -> {
                trackingMapper.pagerIgnoreFlow().invoke()
                leave(OnBoardingEvent.Secondary)
            }

            OnBoardingResult.Next -> leave(OnBoardingEvent.Primary)
        }
    }

    private fun leave(event: OnBoardingEvent) {
        finished = true
        viewModelScope.launch {
            eventFlow.emit(event)
        }
    }
}
