/*
 * Runs a card screen, exposing its UI state as a StateFlow that starts in loading and one-shot
 * navigation actions as a SharedFlow. Construction starts a session with the current user's id and
 * switches to an error state if that call fails. Each card action goes to onEvent, which handles
 * it in its own coroutine on viewModelScope. A load waits for bet limits, then collects a
 * signature flow and emits a success state for each successful signature, while a stop action
 * cancels the coroutine that the latest load stored. Purse amount members are delegated to the
 * injected source.
 */
package jalrotra.viewmodel

import account.jalrotra.CarouselMapper
import app.banner.ErrorUIModel
import app.factory2.GetJalroTraUrlUseCase
import app.factory2.GetSignatureUseCase
import app.factory2.InitRenviLinUseCase
import app.session3.ClearUserSessionUseCase
import app.session3.GetBetLimitsUseCase
import app.session3.GetUserUseCase
import app.slices.PurseAmountSource
import bet.detail.model.Result2
import fdj.card.ui.CardAction
import fdj.card.ui.CardLimitAction
import fdj.card.ui.CardUIModel
import fdj.card.ui.CardUIState
import eligibility.JalroTraEligibility
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import jalrotra.JalroTraModelMapper
import tracking.CardTracking
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

internal class JalroTraViewModel(
    private val purseViewModelDelegate: PurseAmountSource,
    initRenviLinUseCase: InitRenviLinUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val getSignatureUseCase: GetSignatureUseCase,
    private val mapper: JalroTraModelMapper,
    private val getBetLimitsUseCase: GetBetLimitsUseCase,
    private val getBankingSupplementUrlUseCase: GetJalroTraUrlUseCase,
    private val notifyEndBetUseCase: ClearUserSessionUseCase,
    private val jalroTraTrackingMapper: CardTracking
) : ViewModel(), PurseAmountSource by purseViewModelDelegate {

    private val uiState = MutableStateFlow<CardUIState>(CardUIState.LoadingState)
    private val navigationChannel = MutableSharedFlow<CardLimitAction>()
    /**
     * Holds the coroutine of the most recent load. A new LoadDataAction overwrites it without
     * cancelling the earlier one, so StopRefreshQrCodeAction cancels only the latest load.
     */
    private var scope: CoroutineScope? = null

    init {
        val user = getUserUseCase()
        // A null user passes a null id through; only a Result2.Error result leaves the initial
        // loading state.
        val renviLinResult = initRenviLinUseCase(user?.id)
        if (renviLinResult is Result2.Error) {
            jalroTraTrackingMapper.trackCardError()
            uiState.value = CardUIState.ErrorState(
                ErrorUIModel(CarouselMapper.errorMessage, buttonDescription = CarouselMapper.errorButton)
            )
        }
    }

    /**
     * The flow has no replay, so an action emitted while nothing collects it is not delivered to
     * later collectors.
     */
    fun observeActions(): SharedFlow<CardLimitAction> = navigationChannel.asSharedFlow()

    fun observeUiState(): StateFlow<CardUIState> = uiState.asStateFlow()

    fun onEvent(event: CardAction) {
        viewModelScope.launch {
            when (event) {
                is CardAction.OpenUrlAction -> onOpenUrl(event)
                is CardAction.OpenPageAction -> onOpenPage(event.type)
                is CardAction.PurseRefreshAction -> notifyEndBetUseCase()
                is CardAction.LoadDataAction -> {
                    // The nested launch lets this load run on its own child coroutine, which can
                    // then be cancelled separately from the outer one.
                    viewModelScope.launch {
                        // This is the inner launch's CoroutineScope, so cancelling it stops the
                        // collection below. As a child of viewModelScope, it also ends when the
                        // ViewModel is cleared.
                        scope = this
                        uiState.value = CardUIState.LoadingState

                        try {
                            // A failed bet-limits call yields null instead of an error, so the
                            // card can still load with null limits.
                            val betLimitsAsync = async {
                                val result = getBetLimitsUseCase.getBetLimits()
                                if (result is Result2.Success) {
                                    result.value
                                } else {
                                    null
                                }
                            }

                            // The await comes straight after async, so the limits are fetched
                            // before the signature flow is requested.
                            val betLimitsResult = betLimitsAsync.await()
                            val signatureFlow = getSignatureUseCase()
                            // Collection lasts as long as the signature flow emits. Each success
                            // rebuilds the whole success state and re-reads the user's eligibility
                            // and the URL each time. Any other result throws, which ends the
                            // collection and leads to the error state.
                            signatureFlow.collect {
                                when (it) {
                                    is Result2.Success -> {
                                        jalroTraTrackingMapper.trackCardView()
                                        uiState.emit(
                                            CardUIState.SuccessState(
                                                mapper.toJalroTraModel(
                                                    JalroTraEligibility.isEligible(getUserUseCase()),
                                                    getBankingSupplementUrlUseCase(),
                                                    it.value,
                                                    betLimitsResult
                                                )
                                            )
                                        )
                                    }

                                    else -> {
                                        throw Exception()
                                    }
                                }
                            }
                        } catch (e: CancellationException) {
                            // Nothing to do
                        } catch (e: Exception) {
                            // This handles every failure except cancellation, including the throw
                            // for a non-success signature. The CancellationException clause must
                            // stay first, because that type is itself an Exception and would
                            // otherwise show an error after a stop.
                            jalroTraTrackingMapper.trackCardError()
                            uiState.value = CardUIState.ErrorState(
                                ErrorUIModel(
                                    CarouselMapper.errorMessage,
                                    buttonDescription = CarouselMapper.errorButton
                                )
                            )
                        }
                    }
                }

                is CardAction.StopRefreshQrCodeAction -> scope?.cancel()
            }
        }
    }

    private suspend fun onOpenPage(type: CardUIModel.CardItem.CardItemType) {
        // The when covers both item types, and each is tracked before its navigation action is
        // emitted.
        val action = when (type) {
            CardUIModel.CardItem.CardItemType.PAYMENT_LIMIT -> {
                jalroTraTrackingMapper.trackPaymentLimit()
                CardLimitAction.PaymentLimitAction
            }

            CardUIModel.CardItem.CardItemType.BET_WEEKLY_LIMIT -> {
                jalroTraTrackingMapper.trackWeeklyBetLimit()
                CardLimitAction.BetWeeklyLimitAction
            }
        }

        navigationChannel.emit(action)
    }

    private fun onOpenUrl(event: CardAction.OpenUrlAction) {
        // Tracking happens even when uri is null, but navigation is emitted only when a uri is
        // present. It runs in a new coroutine because this function does not suspend.
        if (event.isBankingComplementUrl) jalroTraTrackingMapper.trackBankComplement()

        event.uri?.let { uri -> viewModelScope.launch { navigationChannel.emit(CardLimitAction.OpenLimitUrlAction(uri)) } }
    }
}
