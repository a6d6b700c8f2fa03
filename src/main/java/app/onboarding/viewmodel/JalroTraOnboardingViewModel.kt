/*
 * Turns onboarding results into tracking calls and, when the user leaves the onboarding, into a
 * Finish event that the screen collects from observeEvents. Tracking always runs before that event
 * is emitted.
 */
package app.onboarding.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.onboarding.OnBoardingPage
import app.onboarding.OnBoardingResult
import app.tracking2.JalrotraOnboardingTracking
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import promotion.detail.action.DetailResult

class JalroTraOnboardingViewModel(private val trackingMapper: JalrotraOnboardingTracking) : ViewModel() {
    /**
     * With no replay or buffer, a Finish emitted while nobody collects is dropped, so the screen
     * must be observing first.
     */
    private val eventFlow = MutableSharedFlow<DetailResult>()

    fun onEvent(event: OnBoardingResult) {
        when (event) {
            is OnBoardingResult.Ignore -> {
                viewModelScope.launch {
                    trackingMapper.trackOnboardingIgnore(event.type)?.invoke()
                    eventFlow.emit(DetailResult.Finish)
                }
            }

            is OnBoardingResult.Quit -> {
                viewModelScope.launch {
                    // Quitting is tracked as an ignore of GAMES_PAGE.
                    trackingMapper.trackOnboardingIgnore(OnBoardingPage.GAMES_PAGE)?.invoke()
                    eventFlow.emit(DetailResult.Finish)
                }
            }

            is OnBoardingResult.GoTo -> {
                // This branch only tracks, with no coroutine, since nothing is emitted; a null
                // tracker result skips the call.
                trackingMapper.trackOnboardingView(event.type)?.invoke()
            }

            // This screen moves to the next page itself, in the pager.
            is OnBoardingResult.Next -> Unit
        }
    }

    fun observeEvents(): SharedFlow<DetailResult> = eventFlow.asSharedFlow()
}
