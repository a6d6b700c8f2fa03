/*
 * Loads a post-registration game banner, exposes it as UI state, and emits one-shot navigation
 * effects. loadGame must run first: only a successful load sets the Success state and starts the
 * countdown collector that keeps reformatting the banner's countdown. Every state change goes
 * through gameState.update, so a countdown tick and a load result are applied atomically to the
 * latest state. Banner events record tracking through trackingMapper and, for clicks, push a
 * navigation effect on effectsFlow.
 */
package app.postregistration

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.factory3.PostRegistrationBannerTracking
import app.factory3.RtgBannerMapper
import app.util.GetCurrentDateFlowUseCase
import bet.detail.model.BannerTrackingData
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import postregistration.GetPostRegistrationGameUseCase
import postregistration2.PostRegistrationBannerEvent
import postregistration2.PostRegistrationNavigation
import postregistration2.PostRegistrationState
import postregistration2.PostRegistrationUiState

class PostRegistrationViewModel2(
    private val getPostRegistrationGameUseCase: GetPostRegistrationGameUseCase,
    private val trackingMapper: PostRegistrationBannerTracking,
    private val gameMapper: RtgBannerMapper,
    private val getCurrentDateFlowUseCase: GetCurrentDateFlowUseCase
) : ViewModel() {

    private val gameState =
        MutableStateFlow(
            PostRegistrationState()
        )

    /**
     * The mutable flow is exposed typed as read-only StateFlow, so collectors see every update
     * made through gameState.
     */
    val gameStateFlow: StateFlow<PostRegistrationState> =
        gameState

    /**
     * No replay or buffer is configured, so an effect emitted while nothing collects effectsFlow
     * is dropped rather than queued.
     */
    private val effects =
        MutableSharedFlow<PostRegistrationNavigation>()

    val effectsFlow: SharedFlow<PostRegistrationNavigation> =
        effects.asSharedFlow()

    /**
     * Requests the game with a 5,000 ms limit, then sets Error or Success, and only on Success
     * starts the countdown.
     */
    fun loadGame() {
        viewModelScope.launch {
            val effect =
                withTimeoutOrNull(5_000) {
                    getPostRegistrationGameUseCase()
                }

            // A null result, which includes the timeout expiring, maps to Error, and the return
            // skips the countdown.
            if (effect == null) {
                gameState.update { currentState ->
                    currentState.copy(uiState = PostRegistrationUiState.Error)
                }
                return@launch
            }

            gameState.update { currentState ->
                currentState.copy(
                    uiState = PostRegistrationUiState.Success(gameMapper.mapToUiModel(effect))
                )
            }
            startCountDownTimer()
        }
    }

    /**
     * Each event is handled in its own coroutine; tracking runs before the navigation effect is
     * emitted.
     */
    fun onEvent(event: PostRegistrationBannerEvent) {
        viewModelScope.launch {
            when (event) {
                // DisplayScreen emits no navigation; it only records a view through
                // navigateToRules.
                PostRegistrationBannerEvent.DisplayScreen -> {
                    navigateToRules()
                }

                is PostRegistrationBannerEvent.BannerGameClick -> {
                    trackClick(event.trackingData)
                    viewModelScope.launch {
                        effects.emit(
                            PostRegistrationNavigation
                                .OpenGame(event.gameType)
                        )
                    }
                }

                is PostRegistrationBannerEvent.CatalogBannerClick -> {
                    navigateToHome()
                    viewModelScope.launch {
                        effects.emit(PostRegistrationNavigation.TalraRix)
                    }
                }
            }
        }
    }

    /**
     * trackCatalogClick returns a function, and the trailing call invokes it at once to record the
     * click.
     */
    private fun navigateToHome() {
        trackingMapper.trackCatalogClick()()
    }

    private fun trackClick(trackingData: BannerTrackingData) {
        trackingMapper.trackGameClick(trackingData)()
    }

    /**
     * Collects the date flow for as long as viewModelScope lives, reformatting the countdown on
     * each emission.
     */
    private fun startCountDownTimer() {
        viewModelScope.launch {
            getCurrentDateFlowUseCase.execute().collect {
                updateTimeState(it)
            }
        }
    }

    companion object

    private fun navigateToRules() {
        trackingMapper.trackView()()
    }

    /**
     * A tick leaves the state unchanged unless uiState is Success. Otherwise countdownUIModel is
     * replaced with gameMapper.formatCountdown applied to its endAt, or with null when either is
     * missing.
     */
    private fun updateTimeState(it: OffsetDateTime) {
        gameState.update { currentState ->
            val success =
                (currentState.uiState as? PostRegistrationUiState.Success)
                    ?: return@update currentState

            val countdown =
                success.model.game.countdownUIModel

            val formattedText =
                countdown?.endAt?.let { gameMapper.formatCountdown(it) }

            currentState.copy(
                uiState = success.copy(
                    model = success.model.copy(
                        game = success.model.game.copy(
                            countdownUIModel = formattedText
                        )
                    )
                )
            )
        }
    }
}
