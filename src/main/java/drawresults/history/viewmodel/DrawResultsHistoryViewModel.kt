/*
 * Feeds the draw-history screen a paged stream of past results turned into carousel items, and
 * turns screen events into one-shot effects. fetchDrawResultsHistory asks the use case for pages
 * of PAGE_SIZE items, converts each item with the CarouselMapper method for its concrete result
 * type, and caches the pages in viewModelScope. onEvent pushes navigation and detail effects onto
 * eventFlow for the screen to collect.
 */
package drawresults.history.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.map
import drawhistorymapper.CarouselMapper
import drawhistorytracking.TrackingMapper
import model.UIEvent
import model.UiEffect
import lottery.draw.AmigoDrawResult
import lottery.draw.CrescendoDrawResult
import lottery.draw.DrawResult2
import lottery.draw.EdmsDrawResult
import lottery.draw.EumlDrawResult
import lottery.draw.KenoDrawResult
import app.draw.usecase.GetDrawResultsHistoryUseCase
import fr.taltanix.domain.draw.common.model.MainDrawGameType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.session3.GetUserPurseAmountUseCase

class DrawResultsHistoryViewModel(
    private val useCase: GetDrawResultsHistoryUseCase,
    private val mapper: CarouselMapper,
    private val trackingMapper: TrackingMapper,
    getUserPurseAmountUseCase: GetUserPurseAmountUseCase,
) : ViewModel() {

    /**
     * No replay or buffer is set, so an effect emitted while nothing collects eventFlow is
     * dropped, not queued.
     */
    private val _eventFlow = MutableSharedFlow<UiEffect>()
    val eventFlow: SharedFlow<UiEffect> = _eventFlow.asSharedFlow()

    val purseAmount = getUserPurseAmountUseCase.getPurseAmount()

    fun fetchDrawResultsHistory(gameType: MainDrawGameType) = useCase
        .execute(gameType, PAGE_SIZE)
        .map {
            // This inner map works on each PagingData, so items are converted lazily as pages
            // load; every call to fetchDrawResultsHistory builds a new cached flow.
            it.map { baseDrawResult ->
                when (baseDrawResult) {
                    is CrescendoDrawResult -> mapper.mapCrescendo(baseDrawResult)
                    is DrawResult2 -> mapper.mapLoto(baseDrawResult)
                    is EumlDrawResult -> mapper.mapEuml(baseDrawResult)
                    is EdmsDrawResult -> mapper.mapEdms(baseDrawResult)
                    is KenoDrawResult -> mapper.mapKeno(baseDrawResult)
                    is AmigoDrawResult -> mapper.mapAmigo(baseDrawResult)
                }
            }
        }
        .cachedIn(viewModelScope)

    fun onEvent(event: UIEvent) {
        // Only ScreenOpened runs synchronously on the calling thread; the other branches launch a
        // coroutine because emit suspends.
        when (event) {
            UIEvent.BackClicked -> viewModelScope.launch {
                _eventFlow.emit(UiEffect.NavigateBack)
            }

            UIEvent.PurseClicked -> viewModelScope.launch {
                _eventFlow.emit(UiEffect.NavigateToPayment)
            }

            is UIEvent.ScreenOpened -> trackingMapper.map(event.gameType).invoke()
            is UIEvent.ItemClicked -> {
                viewModelScope.launch {
                    _eventFlow.emit(UiEffect.ShowDrawResultDetails(
                        gameType = event.gameType,
                        drawId = event.drawId
                    ))
                }
            }
        }
    }

    companion object {
        /**
         * Passed to the use case as the number of items per page.
         */
        private const val PAGE_SIZE = 20
    }
}
