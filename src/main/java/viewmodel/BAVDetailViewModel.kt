/*
 * Backs a detail screen: UI events become tracking calls and one-off navigation effects, and a
 * polling coroutine moves uiState from Loading to Success or Error. The RefreshCoupon event reads
 * bavNumber and a first success reads gameType, so both lateinit properties must be set before
 * those paths run. refreshJob lets cancelRefresh stop the polling that refreshCoupon starts.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.banner.ErrorUIModel

import app.coupon.GetCouponUseCase
import app.coupon.GetUrlUseCase

import app.bav.detail.BavDetailEvent
import app.bav.detail.BavDetailNavigation
import app.bav.detail.BavDetailState

import fr.taltanix.domain.bet.design.model.HelpLayerModel
import fr.taltanix.domain.draw.common.model.MainDrawGameType

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import draw.type.mapping.toStatsType

import bav.detail.presentation.BavDetailModelMapper
import bav.detail.presentation.BavDetailTrackingManager
import bav.detail.presentation.HelpLayerModelMapper

import app.session3.GetUserPurseAmountUseCase

import app.resources.MaitreStrings

class BAVDetailViewModel(
    private val refreshCouponUseCase: GetCouponUseCase,
    private val getRulesUrlUseCase: GetUrlUseCase,
    private val helpLayerMapper: HelpLayerModelMapper,
    private val mapper: BavDetailModelMapper,
    private val trackingMapper: BavDetailTrackingManager,
    getUserPurseAmountUseCase: GetUserPurseAmountUseCase,
) : ViewModel() {

  /**
   * Overwritten by each refreshCoupon call; cancelRefresh cancels whichever job it holds at that
   * moment.
   */
  private var refreshJob: Job? = null

  /**
   * No replay or buffer: emit waits for active collectors, and an effect emitted while nothing
   * collects is lost.
   */
  private val sideEffects = MutableSharedFlow<BavDetailNavigation>()
  val effects = sideEffects.asSharedFlow()

  lateinit var bavNumber: String
  lateinit var gameType: MainDrawGameType

  val userPurseAmount = getUserPurseAmountUseCase.getPurseAmount()

  /**
   * Starts as Loading; the polling loop treats Loading as meaning no result has arrived yet.
   */
  private val state: MutableStateFlow<BavDetailState> = MutableStateFlow(BavDetailState.Loading)
  val uiState: StateFlow<BavDetailState> = state

  /**
   * Rebuilt by the mapper on every read.
   */
  val helpLayers: List<HelpLayerModel> get() = helpLayerMapper.map()

  fun cancelRefresh() {
    refreshJob?.cancel()
  }

  /**
   * Each event gets its own coroutine, so suspending emits never block the caller.
   */
  fun onEvent(event: BavDetailEvent) {
    viewModelScope.launch {
      when (event) {
        BavDetailEvent.Purse -> sideEffects.emit(BavDetailNavigation.Purse)
        BavDetailEvent.Back -> sideEffects.emit(BavDetailNavigation.Back)
        BavDetailEvent.RefreshCoupon -> {
          // Tracking methods return a function, which is invoked here at once.
          trackingMapper.trackErrorRetry().invoke()
          // Uses the bavNumber property, so this throws if it was never set.
          refreshCoupon(bavNumber)
        }
        is BavDetailEvent.SalesPoint -> {
          trackingMapper.trackSalesPoint(event.status).invoke()
          sideEffects.emit(BavDetailNavigation.SalesPoint)
        }
        is BavDetailEvent.LegalMention -> {
          trackingMapper.trackLegalMention(event.status).invoke()
          sideEffects.emit(BavDetailNavigation.LegalMention(event.url))
        }
        is BavDetailEvent.HelpLayer -> trackingMapper.trackHelpLayer(event.status).invoke()
      }
    }
  }

  fun refreshCoupon(bavNumber: String) {
    refreshJob =
        viewModelScope.launch {
          // Polls the coupon every five seconds; a missing coupon stops polling.
          var coupon = refreshCouponUseCase.getCoupon(bavNumber)
          while (true) {
            if (coupon == null) {
              // Only a failure while still Loading shows the error, so it is tracked once.
              val isFirstError = uiState.value is BavDetailState.Loading
              if (isFirstError) {
                trackingMapper.trackErrorView().invoke()
                // Cancels the job stored in refreshJob; when that is this loop, the next delay
                // throws CancellationException and polling ends.
                cancelRefresh()
                state.update {
                  BavDetailState.Error(
                      uiModel =
                          ErrorUIModel(
                              title = MaitreStrings.errorTitle,
                              buttonDescription = MaitreStrings.errorButton))
                }
              } else {
                // Null after Success or Error ends polling and keeps what is shown; e.g. a retry
                // from Error whose fetch returns null exits here without tracking again.
                break
              }
            } else {
              val isFirstSuccess = uiState.value is BavDetailState.Loading
              // The rules URL is fetched again on every successful poll.
              val rulesUrl = getRulesUrlUseCase.getUrl()
              if (isFirstSuccess)
                  // Tracked only on the first Success, which is also where the lateinit gameType
                  // is read.
                  trackingMapper.trackDetailView(gameType.toStatsType(), coupon).invoke()
              state.update { BavDetailState.Success(mapper.map(coupon, rulesUrl)) }
            }
            delay(5_000L)
            coupon = refreshCouponUseCase.getCoupon(bavNumber)
          }
        }
  }

  companion object
}
