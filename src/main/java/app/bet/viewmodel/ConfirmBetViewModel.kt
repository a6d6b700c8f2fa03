/*
 * Loads a cross-sell page for the confirmed bet's game type, maps its slices, hands them to the
 * slices delegate and publishes them with legal mentions through `uiState`. It also sends tracking
 * for carousel displays, bet confirmation, banner clicks and tile clicks. `initCrossSell` must run
 * before either `onEvent`, because it sets the `lateinit` fields `gameType` and `betMode` that
 * every tracking path reads.
 */
package app.bet.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.banner.BannerSliceModel
import app.banner.CarouselUIModel
import app.bet.convert.gameKind
import app.bet.mapper3.ConfirmBetTracker
import app.home.action.ClickAction
import app.mapping.toSuffix
import app.pack.model.BetPlayMode
import app.pack.model.BetPreviewState
import app.pack.model.ConfirmCrossSellUIModel
import app.pack.model.LoadState
import app.slices.SlicesViewModelDelegate
import app.usecases.GetPageForGameTypeFallbackUseCase
import app.usecases.TrackEventUseCase
import app.usecases.TrackPageViewUseCase
import renrovan.toGameType
import bet.detail.model.Result2
import bet.detail.model.TileRecoTrackingData
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ConfirmBetViewModel(
    private val getConfirmLegacyCrossSellUseCase: GetPageForGameTypeFallbackUseCase,
    private val trackingMapper: ConfirmBetTracker,
    private val slicesViewModelDelegate: SlicesViewModelDelegate,
    private val traceSliceDisplayUseCase: TrackEventUseCase,
    private val traceTileTouchUseCase: TrackPageViewUseCase
) : ViewModel(), SlicesViewModelDelegate by slicesViewModelDelegate {
    init {
        // Gives the delegate this view model's scope at construction, before any delegated call
        // can reach it.
        slicesViewModelDelegate.scope = viewModelScope
    }
    private val mutableUiState = MutableStateFlow(ConfirmCrossSellUIModel())
    /**
     * Set only by `initCrossSell`; reading it earlier throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var gameType: RenroVan

    val uiState: StateFlow<ConfirmCrossSellUIModel> = mutableUiState

    private lateinit var betMode: BetPlayMode


    fun initCrossSell(mode: BetPlayMode, renroVan: RenroVan) {
        betMode = mode
        gameType = renroVan
        viewModelScope.launch {
            // `Pending` is treated like `Error`: both end in `ErrorState` with no slices.
            when (val result = getConfirmLegacyCrossSellUseCase(gameType.toGameType())) {
                is Result2.Error, Result2.Pending -> mutableUiState.update { it.copy(uiState = LoadState.ErrorState) }
                is Result2.Success -> {
                    val pageContent = result.value
                    val sliceModels = sliceModelMapper.mapSlices(pageContent.slices)
                    // The delegate receives the slices and the carousel traces run before the UI
                    // state switches to success.
                    slicesViewModelDelegate.updateSlices(sliceModels)
                    traceRecoCarouselView(sliceModels)
                    mutableUiState.update { state ->
                        state.copy(
                            uiState = LoadState.SuccessState,
                            slices = sliceModels,
                            legalMentions = slicesViewModelDelegate.legalMentionsMapper.joinLegalMentions(pageContent.legalMentions)
                        )
                    }

                }
            }
        }
    }

    /**
     * Only `DisplayScreen` leads to tracking; any other event is ignored.
     */
    fun onEvent(event: BetPreviewState) {
        viewModelScope.launch {
            when (event) {
                is BetPreviewState.DisplayScreen -> trackingMapper.trackBetConfirmed(
                    gameType.gameKind(),
                    event.betAmount,
                    event.nbGridFlashRecap
                )
            }
        }
    }
    /**
     * The delegate handles the click first and synchronously; tracking then runs in a launched
     * coroutine.
     */
    override fun onEvent(event: ClickAction) {
        slicesViewModelDelegate.onEvent(event)
        viewModelScope.launch {
            when (event) {
                is ClickAction.BannerClick -> traceSliceDisplay(
                    event.trackingData.sliceName,
                    event.trackingData.gameName,
                )
                is ClickAction.TileClick -> {
                    val trackingData = event.trackingData
                    // Only recommendation tiles get touch tracking, while every tile click also
                    // gets slice-click tracking with the tile name.
                    if (trackingData is TileRecoTrackingData) {
                        traceTileTouch(trackingData)
                    }
                    traceSliceDisplay(
                        event.trackingData.sliceName,
                        event.trackingData.tileName,
                    )
                }
                else -> {}

            }

        }
    }

    private suspend fun traceTileTouch(trackingData: TileRecoTrackingData) {
        val xtTrackTouchData = trackingMapper.createTrackingData(
            gameType.gameKind(),
            trackingData,
            betMode.toSuffix()
        )
        traceTileTouchUseCase(xtTrackTouchData)
    }

    // Only carousels that carry a segment are traced, with their position in the page.
    private suspend fun traceRecoCarouselView(sliceUIModels: List<BannerSliceModel>) {
        // The index is the position in the full slice list, not among carousels. For example, a
        // carousel after two banners is reported with index 2.
        sliceUIModels.forEachIndexed { index, sliceModel ->

            if (sliceModel is CarouselUIModel) {
                if (sliceModel.segment != null) {
                    // Items whose tracking data is not `TileRecoTrackingData` are dropped; a
                    // carousel with none left is still traced, with an empty list.
                    val tileRecoTrackingData = sliceModel.items.map { it.trackingData }
                        .filterIsInstance<TileRecoTrackingData>()
                    val xtTrackDisplayData = trackingMapper.createSliceTracking(
                        gameType.gameKind(),
                        tileRecoTrackingData,
                        betMode.toSuffix(),
                        index
                    )

                    traceSliceDisplayUseCase.invoke(xtTrackDisplayData)
                }
            }
        }
    }

    private fun traceSliceDisplay(sliceName: String, gameName: String?) {
        // The mapper returns a callable that is invoked at once. This function is not suspending,
        // so it runs inside the coroutine launched by `onEvent`.
        trackingMapper.trackSliceClick(
            gameType.gameKind(),
            betMode.toSuffix(),
            sliceName,
            gameName
        ).invoke()
    }

}
