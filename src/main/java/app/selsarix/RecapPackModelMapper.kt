/*
 * Maps a bet pack and its loaded grids and draws into the recap screen's state, and supplies the
 * fixed header, error, loading and flash-error models that screen uses. toUIModel builds the whole
 * RecapPackUIModel. It passes each game to RecapGameModelMapper and the selection summary to
 * PackSummaryMapper, and reads the per-game lists it receives by the same index as pack.games. The
 * three apply methods work on an already built game list: each rewrites only the game at a given
 * index through RecapGameModelMapper and returns the other games as they are.
 */
package app.selsarix

import app.banner.ErrorUIModel
import app.banner.LoadingState
import app.banner.TextUIModel
import app.betting.model.BetPack
import app.betinfo.GetBetValueTwoUseCase
import app.betinfo.GetBetValueUseCase
import app.betinfo.GetMentionUseCase
import draws.DrawItem
import app.ext2.toTextColorValue
import app.recap.PackFlashErrorUIModel
import app.recap.RecapGameUIModel
import app.recap.RecapPackState
import app.recap.RecapPackUIModel
import app.theme2.PrimaryBackgroundColor
import app.theme2.ThemedColor
import app.util.AmountFormatter
import res.ShakeIconIds
import bet.BetResIds
import bet.pack.GetTotalBetOfPack
import bet.ui.model.FooterModel
import draw.announce.usecase.GetDrawAnnounceUseCase
import fr.taltanix.domain.bet.data.model.bet.BetGrid

class RecapPackModelMapper(
    private val getArjelRulePathUseCase: GetBetValueTwoUseCase,
    private val getAnjRulesPathUseCase: GetBetValueUseCase,
    private val getBetMentionsUseCase: GetMentionUseCase,
    private val getTotalBetOfPackUseCase: GetTotalBetOfPack,
    private val getFormattedAmountUseCase: AmountFormatter,
    private val getDrawAnnounceMentionUseCase: GetDrawAnnounceUseCase,
    private val recapGameModelMapper: RecapGameModelMapper,
    private val recapDetailSelectionModelMapper: PackSummaryMapper
) {

    fun buildHeaderModel() = LoadingState.TextIconState.Activation(
        text = TextUIModel.Res.FormattedRes(BetResIds.validateButtonLabel),
        null,
        backgroundColor = PrimaryBackgroundColor.color
    )

    /**
     * Returns an error state with the recap pack error title and the generic error button label.
     */
    fun buildLoadingModel() = RecapPackState.ErrorState(
        ErrorUIModel(title = BetResIds.recapPackErrorTitle, buttonDescription = BetResIds.errorButtonLabel)
    )

    /**
     * gridsPerGames and drawsPerGames are read by game position, so each needs at least as many
     * entries as pack.games or an IndexOutOfBoundsException is thrown; the two index maps may lack
     * a game, and null is then passed for it.
     */
    suspend fun toUIModel(
        pack: BetPack,
        gridsPerGames: List<List<BetGrid>>,
        drawsPerGames: List<List<DrawItem>>,
        indexOfNewFlashedGridPerGame: Map<Int, Int>,
        indexOfReflashedGridPerGame: Map<Int, Int>
    ): RecapPackState.SuccessState {
        val games = pack.games
        val totalGamesCount = games.size
        // Each game contributes duration times its number of draw names; for example, games with
        // duration 4 and 2 draws and duration 3 and 1 draw give 4*2 + 3*1 = 11 grids.
        val totalGridsCount = games.sumOf { it.duration * it.drawNames.size }

        // In the per-game call the reflashed-grid index is passed before the newly flashed one,
        // and the footer's game rules path is always an empty string.
        return RecapPackState.SuccessState(
            uiModel = RecapPackUIModel(
                title = TextUIModel.Res.FormattedRes(BetResIds.recapPackTitle),
                subTitle = TextUIModel.Res.FormattedRes(
                    BetResIds.recapPackSubtitle,
                    arrayOf(totalGamesCount, totalGridsCount)
                ),
                games = games.mapIndexed { index, game ->
                    recapGameModelMapper.toUIModel(
                        game,
                        gridsPerGames[index],
                        drawsPerGames[index],
                        indexOfReflashedGridPerGame[index],
                        indexOfNewFlashedGridPerGame[index]
                    )
                },
                validationButton = buildHeaderModel(),
                totalBet = TextUIModel.DynamicString(
                    getFormattedAmountUseCase.format2(
                        amount = getTotalBetOfPackUseCase(pack),
                        significantZero = false
                    )
                ),
                announcesMentions = drawsPerGames
                    .mapNotNull { draws ->
                        draws.firstOrNull()?.announce?.drawAnnounceModel
                    }
                    .mapNotNull {
                        // Only the first draw of each game is used, and games with no draws, no
                        // announce model, no built announce or no legal text are skipped, so this
                        // list can be shorter than the game list.
                        getDrawAnnounceMentionUseCase.buildDrawAnnounce(
                            gameType = it.gameType,
                            jackpotAmount = it.primary.amount,
                            isObteVik = it.primary.isObteVik
                        )
                    }
                    .mapNotNull { it.legal }
                    .map { it.toTextColorValue() },
                legalNotice = TextUIModel.DynamicString(getBetMentionsUseCase.getMention().recap),
                footer = FooterModel(
                    gameRulesPath = "",
                    anjRulesPath = getAnjRulesPathUseCase.fetchText(),
                    arjelRulesPath = getArjelRulePathUseCase.fetchValue()
                ),
                selectionDetails = recapDetailSelectionModelMapper.buildPackSummary(games, drawsPerGames)
            )
        )
    }

    /**
     * Loading state that plays the shake loading animation.
     */
    fun buildDefaultMessage() = LoadingState.Loading(ShakeIconIds.loadingAnimation)

    /**
     * Error model with the flash error title, tagged with the game and grid indexes it was built
     * for.
     */
    fun buildCurrentGridSelection(currentGameIndex: Int, currentGridIndex: Int) = PackFlashErrorUIModel(
        uiModel = ErrorUIModel(
            title = BetResIds.flashErrorTitle,
            buttonDescription = BetResIds.errorButtonLabel
        ),
        gameIndex = currentGameIndex,
        gridIndex = currentGridIndex
    )

    /**
     * Only the game at currentGameIndex goes through withRefreshIconColor; an index outside the
     * list leaves every game unchanged.
     */
    fun applyRefreshIconColor(
        games: List<RecapGameUIModel>,
        currentGameIndex: Int,
        currentGridIndex: Int,
        refreshIconColor: ThemedColor
    ) = games.mapIndexed { gameIndex, game ->
        if (gameIndex == currentGameIndex) {
            recapGameModelMapper.withRefreshIconColor(game, currentGridIndex, refreshIconColor)
        } else {
            game
        }
    }

    /**
     * The classic and special number indexes may be null and are passed to updateAnimatedGrid as
     * they are, only for the game at animatedGameIndex.
     */
    fun applyGridAnimation(
        games: List<RecapGameUIModel>,
        animatedGameIndex: Int,
        animatedGridIndex: Int,
        animatedClassicNumberIndex: Int?,
        animatedSpecialNumberIndex: Int?
    ) = games.mapIndexed { gameIndex, game ->
        if (gameIndex == animatedGameIndex) {
            recapGameModelMapper.updateAnimatedGrid(
                game,
                animatedGridIndex,
                animatedClassicNumberIndex,
                animatedSpecialNumberIndex
            )
        } else {
            game
        }
    }

    /**
     * Works like applyRefreshIconColor but calls withAlternateRefreshIconColor for the matching
     * game.
     */
    fun applyRefreshIconTint(
        games: List<RecapGameUIModel>,
        currentGameIndex: Int,
        currentGridIndex: Int,
        refreshIconColor: ThemedColor
    ) = games.mapIndexed { gameIndex, game ->
        if (gameIndex == currentGameIndex) {
            recapGameModelMapper.withAlternateRefreshIconColor(game, currentGridIndex, refreshIconColor)
        } else {
            game
        }
    }
}
