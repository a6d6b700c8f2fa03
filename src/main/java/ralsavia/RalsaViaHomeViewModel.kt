package ralsavia

import analytics2.AnalyticsFacade
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.banner.GameCardUIModel
import app.banner.TextUIModel
import app.bet.convert.gameId
import app.betting.model.GameType
import app.betting.model.toDisplayName
import app.catalog.GameCatalogAccessor
import app.ext2.toTextColorValue
import app.session3.ClearUserSessionUseCase
import app.session3.GetUserPurseAmountUseCase
import bet.BetPluralIds
import bet.detail.model.Result2
import bet.receipt.BetRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Flash code home: the purse shown in the header and one card per game holding flash codes,
 * with the number of codes of that game.
 */
class RalsaViaHomeViewModel(
    private val getUserPurseAmountUseCase: GetUserPurseAmountUseCase,
    private val clearUserSessionUseCase: ClearUserSessionUseCase,
    private val ralsaViaRepository: BetRepository,
    private val gamesPropertiesRepository: GameCatalogAccessor,
    private val trackingManager: AnalyticsFacade,
) : ViewModel() {

    private val gamesState = MutableStateFlow<Map<GameType, GameCardUIModel>>(emptyMap())

    /**
     * The purse amount of the user, shown under the title.
     */
    fun userName(): Flow<String?> = getUserPurseAmountUseCase.getPurseAmount()

    fun games(): Flow<Map<GameType, GameCardUIModel>> = gamesState.asStateFlow()

    /**
     * Drops the cached session so the user, and with it the purse, is fetched again.
     */
    fun refreshUser() {
        clearUserSessionUseCase()
    }

    /**
     * Reads the flash code counts again; on error the cards shown stay as they were.
     */
    fun refreshGames() {
        viewModelScope.launch {
            val result = ralsaViaRepository.getBetCounts()
            if (result is Result2.Success) {
                gamesState.value = result.value
                    .filterValues { it > 0 }
                    .mapKeys { it.key.gameId() }
                    .mapValues { (gameType, count) ->
                        val gameProperties = gamesPropertiesRepository.gameCatalog(gameType)
                        GameCardUIModel(
                            imageUrl = gameProperties?.thumbnailUrl ?: "",
                            title = (gameProperties?.title ?: gameType.toDisplayName()).toTextColorValue(),
                            subTitle = TextUIModel.Res.QuantityRes(BetPluralIds.codesCount, count, count),
                        )
                    }
            }
        }
    }

    /**
     * Records the click on a game card; gameName is the upper-case bet type name.
     */
    fun onGameSelected(gameName: String) {
        trackingManager.trackAudienceProperties(
            RalsaViaPage.FLASH_CODE_LIST_VIEW,
            labels = listOf(gameName.lowercase()),
        ).invoke()
    }
}
