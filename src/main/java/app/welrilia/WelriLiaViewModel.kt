/*
 * Holds the state of a countdown screen for one game type's next draw, plus optional cross-sell
 * slices and legal mentions, and turns screen events into tracking calls and one-shot actions.
 * gameType is lateinit and must be set before initUIModel, onEvent or any tracking call.
 * initUIModel builds the state, then starts a one-second CountDownTimer whose ticks rewrite the
 * countdown inside that state. When the feature flag is on, it also adds the cross-sell result.
 * Purse amounts and slice clicks go to the delegates, and the slice delegate receives this
 * ViewModel's scope at construction.
 */
package app.welrilia

import android.os.CountDownTimer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bet.convert.gameKind
import bet.schedule.BetDrawTimes
import app.bet.convert.gameId as toGameType
import welrilia.WelriLiaCountDownMapper
import welrilia.WelriLiaTracker
import app.jalromex.WelriLiaAction
import app.jalromex.WelriLiaEvent
import app.jalromex.WelriLiaState
import app.home.action.ClickAction
import app.slices.PurseAmountSource
import app.slices.SlicesViewModelDelegate
import app.usecases.FeatureFlagUseCase
import app.usecases.GetPageForGameTypeLegacyUseCase
import bet.detail.model.Result2
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class WelriLiaViewModel(
    private val purseViewModelDelegate: PurseAmountSource,
    private val getWelriLiaRemainingTimeUseCase: BetDrawTimes,
    private val getWelriLiaCrossSellUseCase: GetPageForGameTypeLegacyUseCase,
    private val isWelriLiaCrossSellEnabledUseCase: FeatureFlagUseCase,
    private val welriLiaModelMapper: WelriLiaCountDownMapper,
    private val welriLiaTrackingMapper: WelriLiaTracker,
    private val slicesViewModelDelegate: SlicesViewModelDelegate,
) : ViewModel(), PurseAmountSource by purseViewModelDelegate, SlicesViewModelDelegate by slicesViewModelDelegate {
    lateinit var gameType: RenroVan
    /**
     * Non-null while a countdown runs. startTimer ignores calls while it is set, onFinish clears
     * it and onCleared cancels it.
     */
    var timer: CountDownTimer? = null

    /**
     * Stays null until initUIModel runs. The it?.copy updates do nothing while it is null, so any
     * tick or cross-sell update before then is dropped.
     */
    private val uiState = MutableStateFlow<WelriLiaState.Success?>(null)
    val uiStateFlow = uiState.asStateFlow()

    /**
     * Has no replay or buffer, so an action emitted while nothing collects is lost, and emit
     * suspends until the current collectors receive it.
     */
    private val eventChannel = MutableSharedFlow<WelriLiaAction>()
    val eventFlow: SharedFlow<WelriLiaAction> = eventChannel.asSharedFlow()

    init {
        slicesViewModelDelegate.scope = viewModelScope
    }

    /**
     * Despite its name, this only tracks and then emits PlayNow.
     */
    private suspend fun emitLoadingState() {
        trackViewed()
        eventChannel.emit(WelriLiaAction.PlayNow)
    }

    private fun trackViewed() {
        welriLiaTrackingMapper.trackPlayNowClick(gameType).invoke()
    }

    private fun trackClicked() {
        welriLiaTrackingMapper.trackCreationScreen(gameType).invoke()
    }

    private fun callTrackSliceClicked(sliceName: String, gameName: String?) {
        welriLiaTrackingMapper.trackCarouselItemClick(gameType.gameKind(), sliceName, gameName).invoke()
    }

    private fun updateRemainingTime(millisUntilFinished: Long) {
        uiState.update {
            it?.copy(welriLia = welriLiaModelMapper.updateModel(it.welriLia, millisUntilFinished, gameType))
        }
    }

    fun startTimer(maxRemainingTime: Long) {
        if (timer != null) return
        // With maxRemainingTime 90_000, onTick fires about every second with the millis left, and
        // onFinish writes 0. Clearing timer afterwards lets a later startTimer begin a new
        // countdown.
        timer = object : CountDownTimer(maxRemainingTime, 1_000) {
            override fun onFinish() {
                updateRemainingTime(0L)
                timer?.cancel()
                timer = null
            }

            override fun onTick(millisUntilFinished: Long) = updateRemainingTime(millisUntilFinished)
        }.start()
    }

    fun initUIModel() {
        // A null remaining time still builds the model but starts no timer.
        val remainingTime = getWelriLiaRemainingTimeUseCase.getTimeUntilDraw(gameType)
        viewModelScope.launch {
            // Replaces the whole state, so cross-sell data from an earlier call is discarded until
            // the fetch below finishes.
            uiState.update {
                WelriLiaState.Success(welriLia = welriLiaModelMapper.createModel(gameType, remainingTime))
            }
            if (remainingTime != null) startTimer(remainingTime)
            if (isWelriLiaCrossSellEnabledUseCase.isEnabled()) {
                val result = getWelriLiaCrossSellUseCase(gameType.toGameType())
                // Any result other than Success leaves the state with no cross-sell and no legal
                // mentions.
                if (result is Result2.Success) {
                    uiState.update {
                        it?.copy(
                            crossSell = sliceModelMapper.mapSlices(slices = result.value.slices),
                            legalMentions = legalMentionsMapper.joinLegalMentions(legalMentions = result.value.legalMentions)
                        )
                    }
                }
            }
        }
    }

    fun onEvent(event: WelriLiaEvent) {
        viewModelScope.launch {
            when (event) {
                WelriLiaEvent.DisplayScreen -> trackClicked()
                WelriLiaEvent.PlayNow -> emitLoadingState()
            }
        }
    }

    override fun onEvent(event: ClickAction) {
        // The delegate handles the click first. Only carousel item (banner) clicks are tracked
        // afterwards.
        slicesViewModelDelegate.onEvent(event)
        // Tracking runs in a coroutine after the delegate has already handled the click
        // synchronously.
        viewModelScope.launch {
            if (event is ClickAction.BannerClick) {
                callTrackSliceClicked(event.trackingData.sliceName, event.trackingData.gameName)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the timer so its callbacks no longer update state once the ViewModel is cleared.
        timer?.cancel()
    }
}
