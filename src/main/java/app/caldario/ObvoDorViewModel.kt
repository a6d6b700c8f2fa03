/*
 * Backs a bet confirmation screen. Once a screen parameter is set, it builds a game-rules model
 * into uiModel and a screen model into purseState. It turns screen events into navigation
 * destinations on events and sends analytics for the displayed bets. Purse amount behaviour comes
 * from the injected delegate through interface delegation.
 */
package app.caldario

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bets.confirm.ObvoDorDestination
import app.bets.confirm.ObvoDorEvent
import app.bets.confirm.ObvoDorUIModel
import app.banner.RulesUIModel
import app.slices.PurseAmountSource
import app.session3.GetUserUseCase
import app.util.GetCurrentDateUseCase
import bet.confirm3.selectedTotal
import obvodor.ObvoDorScreenBuilder
import obvodor.ObvoDorTracker
import fr.taltanix.domain.navigation.modules.bet.ObvoDorScreenParameter
import gamerules.GameRulesSectionMapper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ObvoDorViewModel(
    private val purseViewModelDelegate: PurseAmountSource,
    private val getUserUseCase: GetUserUseCase,
    private val getCurrentDateUseCase: GetCurrentDateUseCase,
    private val obvoDorModelMapper: ObvoDorScreenBuilder,
    private val rulesModelMapper: GameRulesSectionMapper,
    private val obvoDorTrackingMapper: ObvoDorTracker,
    ) : ViewModel(),
    PurseAmountSource by purseViewModelDelegate {

    /**
     * Must be set through setScreenParameter before updateUiModel, initUIModel or
     * DisplayScreen; while it is null, they do nothing.
     */
    private var screenParameter: ObvoDorScreenParameter? = null
    private val uiModelState = MutableStateFlow<RulesUIModel?>(null)
    val uiModel = uiModelState.asStateFlow()

    /**
     * With no replay or buffer, emit suspends until the current collectors take a destination, and
     * a destination emitted with no collector is lost.
     */
    private val mutableEvents = MutableSharedFlow<ObvoDorDestination>()
    val events: SharedFlow<ObvoDorDestination> = mutableEvents

    private val mutablePurseState = MutableStateFlow<ObvoDorUIModel?>(null)
    val purseState: StateFlow<ObvoDorUIModel?> = mutablePurseState.asStateFlow()

    fun setScreenParameter(betsScreenParameter: ObvoDorScreenParameter?) {
        this.screenParameter = betsScreenParameter
    }

    /**
     * trackMyHistoryClick runs only after the SolviVex destination has been emitted.
     */
    private suspend fun onSolviVexClick() {
        mutableEvents.emit(ObvoDorDestination.SolviVex)
        navigateToSolviVex()
    }

    private fun navigateToSolviVex() {
        // trackMyHistoryClick returns a function, and nothing is sent until that function is
        // invoked.
        obvoDorTrackingMapper
            .trackMyHistoryClick()
            .invoke()
    }

    private fun submitBets() {
        // Sends nothing when no screen parameter is set or no user is returned.
        screenParameter?.let { model ->
            getUserUseCase()?.let { user ->
                val idForAnalytics = user.id + getCurrentDateUseCase.execute().toInstant().toEpochMilli()
                obvoDorTrackingMapper
                    .sendPackBetEvent(
                        parameter = model,
                        transactionId = idForAnalytics
                    ).invoke()

                obvoDorTrackingMapper.trackConfirmation(model, user, idForAnalytics)
                obvoDorTrackingMapper.trackBet(model.selectedTotal().toFloat(), idForAnalytics)
            }
        }
    }

    fun updateUiModel() {
        screenParameter?.let { param ->
            uiModelState.update {
                // One game type per bet, in bet order, with duplicates kept.
                rulesModelMapper.mapGameRules(param.bets.map { it.gameType })
            }
        }
    }

    fun initUIModel() {
        screenParameter?.let { param ->
            viewModelScope.launch {
                mutablePurseState.update {
                    obvoDorModelMapper.createScreenModel(param)
                }
            }
        }
    }

    /**
     * Each event runs in its own viewModelScope coroutine so that emits can suspend. PurseClick
     * and SolviVex navigate, DisplayScreen sends the bet analytics, and any other event is
     * ignored.
     */
    fun onEvent(event: ObvoDorEvent) {
        viewModelScope.launch {
            when (event) {
                ObvoDorEvent.PurseClick -> {
                    mutableEvents.emit(ObvoDorDestination.Payment)
                }
                ObvoDorEvent.SolviVex -> {
                    onSolviVexClick()
                }
                ObvoDorEvent.DisplayScreen -> {
                    submitBets()
                }
                else -> Unit
            }
        }
    }
}
