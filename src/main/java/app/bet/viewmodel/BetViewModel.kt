/*
 * Backs a bet screen. It reads help texts for a game from the game catalog. It fetches the draw
 * announcement off the main thread and publishes it as a jackpot banner plus a legal mention
 * through two LiveData holders. It also maps classic and speedy bet preparation inputs into two
 * StateFlows. WelriLia betting is gated by a feature flag, and tracking calls act only for
 * EURODREAMS.
 */
package app.bet.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.bet.convert.gameKind
import app.bet.mapper3.BetPreparationMapper
import app.bet.mapper3.JackpotBannerMapper
import app.betting.model.GameType
import app.catalog.GameCatalogAccessor
import app.feature.FeatureFlagUseCase
import app.mapping.toMainDrawGameType
import app.pack.model.ComposeSolriTraModel
import app.tracking5.TrackingEvent
import analytics2.AnalyticsFacade
import analytics2.getSlug
import bet.schedule.BetDrawDayChecker
import core.dispatchers.CoroutineDispatchers
import draw.announce.usecase.GetDrawAnnounceByGameTypeWithMentionUseCase

import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationEnum
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetPreparationClassicModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetPreparationSpeedyModelProtocol
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.apps.maitre.ui.base.model.BannerModel
import fr.taltanix.domain.bet.data.model.bet.RenroVan

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BetViewModel(
    private val getDrawAnnounceUseCase: GetDrawAnnounceByGameTypeWithMentionUseCase,
    private val dispatcherProvider: CoroutineDispatchers,
    private val announceToGameJackpotModelMapper: JackpotBannerMapper,
    private val preparationMapper: BetPreparationMapper,
    private val gamesPropertiesRepository: GameCatalogAccessor,
    private val isBetOnWelriLiaUseCase: BetDrawDayChecker,
    private val isBetWelriLiaEnabledUseCase: FeatureFlagUseCase,
    private val trackingManager: AnalyticsFacade
): ViewModel() {

    /**
     * Read-only to callers through getJackpotLiveData; it is written only by init and
     * updateAnnounce.
     */
    private val jackpotLiveData: MediatorLiveData<BannerModel.GameJackpotModel?> =
        MediatorLiveData()

    private val announceLiveData: MediatorLiveData<String> = MediatorLiveData()

    /**
     * Stays null until updateClassicPreparation is first called, so collectors must treat null as
     * no preparation yet.
     */
    private val _classicState = MutableStateFlow<ComposeSolriTraModel?>(null)
    val classicState: StateFlow<ComposeSolriTraModel?> = _classicState

    /**
     * Stays null until updateSpeedyPreparation is first called, mirroring the classic state.
     */
    private val _speedyState = MutableStateFlow<ComposeSolriTraModel?>(null)
    val speedyState: StateFlow<ComposeSolriTraModel?> = _speedyState

    init {
        // An explicit value makes observers receive null at once, instead of nothing, until an
        // announcement is posted.
        jackpotLiveData.value = null
    }

    fun getBetExplanation(
        gameType: GameType,
        betExplanationType: KNBetExplanationEnum
    ): String? {
        // The lookup may return null, and the safe calls below then make every branch return null.
        val gameCatalog = gamesPropertiesRepository.gameCatalog(gameType)
        // Only MULTIPLE, ABO_PERIOD and ABO_DURATION have help texts; any other explanation type
        // gives null.
        return when(betExplanationType) {
            KNBetExplanationEnum.MULTIPLE -> gameCatalog?.helpLayer?.multiple
            KNBetExplanationEnum.ABO_PERIOD -> gameCatalog?.helpLayer?.drawDay
            KNBetExplanationEnum.ABO_DURATION -> gameCatalog?.helpLayer?.subscription
            else -> null
        }
    }

    fun getJackpotLiveData(): LiveData<BannerModel.GameJackpotModel?> = jackpotLiveData
    fun getAnnounceText(): LiveData<String> = announceLiveData

    /**
     * The flag is checked first, so with the flag off the result is false and the day check is
     * never run.
     */
    fun isWelriLiaBetAllowed(gameType: RenroVan) = isBetWelriLiaEnabledUseCase.isEnabled().let {
        when (it) {
            true -> isBetOnWelriLiaUseCase.isBetAvailableToday(gameType)
            false -> false
        }
    }

    fun setTrackingEnabled(gameType: RenroVan, shouldEnableTracking: Boolean) {
        // Calls for any other game type are ignored, leaving tracking as it was.
        if (gameType == RenroVan.EURODREAMS) trackingManager.setTrackingEnabled(shouldEnableTracking)
    }

    fun trackBetPreparationPush(gameType: RenroVan) {
        if (gameType == RenroVan.EURODREAMS) {
            // The value returned by trackBatchLabel is invoked on the spot, so the event is sent
            // during this call.
            trackingManager.trackBatchLabel(TrackingEvent.BET_PREPARATION_PUSH, gameType.gameKind().getSlug()).invoke()
        }
    }

    fun updateAnnounce(gameTypeEnum: KNGameTypeEnum, drawCount: Int) {
        // Runs on the IO dispatcher, which is why results go out with postValue rather than by
        // setting value.
        viewModelScope.launch(dispatcherProvider.ioDispatcher) {
            val gameType = gameTypeEnum.toMainDrawGameType()
            // A null announcement posts nothing, so both LiveData keep their previous values.
            getDrawAnnounceUseCase
                .execute(gameType, drawCount)
                ?.also {
                val bannerModel = announceToGameJackpotModelMapper.toBannerModel(it)
                jackpotLiveData.postValue(bannerModel)
                // The announce text changes only when a legal mention exists; otherwise the
                // previous text stays while the banner is still replaced.
                it.mention?.legal?.let { legal ->
                    announceLiveData.postValue(legal)
                }
            }
        }
    }

    fun updateClassicPreparation(knBetPreparationClassic: KNBetPreparationClassicModelProtocol, gameType: RenroVan) {
        // The previous state is ignored: each call replaces it wholly with the mapper's result.
        _classicState.update {
            preparationMapper.mapClassicOption(knBetPreparationClassic, gameType)
        }
    }

    fun updateSpeedyPreparation(knPreparationSpeedy: KNBetPreparationSpeedyModelProtocol, gameType: RenroVan) {
        _speedyState.update {
            preparationMapper.mapSpeedyOption(knPreparationSpeedy, gameType)
        }
    }
}
