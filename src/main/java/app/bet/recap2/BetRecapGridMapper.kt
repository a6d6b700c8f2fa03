/*
 * Turns bet grids into recap list items. For each grid it builds classic and special balls through
 * BallMapper, labels from the label factories, theme colours and two optional action icons, then
 * wraps the grid in a BetItem with a flag and a delay. Balls of newly flashed or reflashed grids
 * get delays staggered by 150 ms, and updateAnimatedNumbers later rebuilds the ball lists as the
 * animation advances. Feature checkers gate both icons.
 */
package app.bet.recap2

import app.banner.ActionIconState
import app.banner.TextUIModel
import app.bet.convert.extractNumbers
import app.bet.convert.gameId
import app.bet.item.BetItem
import app.bet.mapper.BetGridLabelFactory
import app.bet.mapper.KenoGridLabelFactory
import app.bet.origin.BetOrigin
import app.grid.model.GridUIModel
import app.theme2.GameThemeProvider
import bet.ui.model.BallsUIModel
import bet.ui.model.FavoriteUIModel
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import fr.taltanix.domain.bet.data.model.bet.BetGrid
import games.featureflags.LotoFamilyFeatureChecker
import games.featureflags.SingleFeatureChecker
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class BetRecapGridMapper(
    private val betGridMapper: BetGridLabelFactory,
    private val recapBallMapper: BallMapper,
    private val isNewBetRecapGridReflashEnabledUseCase: LotoFamilyFeatureChecker,
    private val isDraroLixCalroRixEnabledUseCase: SingleFeatureChecker,
    private val gameThemeProvider: GameThemeProvider,
    private val betGridOptionModelMapper: KenoGridLabelFactory
) {

    fun buildGrids(
        gameType: RenroVan,
        gridParameters: List<Parameters>,
        indexOfFirstFlashedGrid: Int?,
        indexesOfFlashedGrids: List<Int>,
        indexOfReflashedGrid: Int?,
        indexOfNewFlashedGrid: Int?,
        isFromPreparation: Boolean = false,
        isFromRecap: Boolean = false,
    ): List<BetItem> {
        return gridParameters.mapIndexed { index, params ->
            val isFlashedOrReflashed = listOf(indexOfNewFlashedGrid, indexOfReflashedGrid).contains(index)
            val grid = params.grid

            // Balls of a newly flashed grid appear one after another, special numbers after classic ones
            val classicNumbers = grid.numbers.mapIndexed { ballIndex, number ->
                val itemDelay = if (isFlashedOrReflashed) (ballIndex + 1) * DELAY_AFTER_ANIMATION_END else INITIAL_DELAY
                recapBallMapper.createBall(
                    gameType = gameType,
                    ballValue = number,
                    delayAnimationDuration = itemDelay.toDuration(DurationUnit.MILLISECONDS),
                    ballType = BallType.CLASSIC_NUMBER,
                )
            }

            // CRESCENDO grids always get an empty special list. For other games a null from
            // extractNumbers also gives none, and special balls continue the count after the
            // classic ones: with five classic numbers, the first special ball waits (5 + 0 + 1) ×
            // 150 = 900 ms.
            val specialNumbers =
                if (gameType == RenroVan.CRESCENDO) {
                    emptyList()
                } else {
                    (grid.extractNumbers() ?: emptyList()).mapIndexed { ballIndex, number ->
                        val itemDelay =
                            if (isFlashedOrReflashed) {
                                (classicNumbers.size + ballIndex + 1) * DELAY_AFTER_ANIMATION_END
                            } else {
                                INITIAL_DELAY
                            }
                        recapBallMapper.createBall(
                            gameType = gameType,
                            ballValue = number,
                            delayAnimationDuration = itemDelay.toDuration(DurationUnit.MILLISECONDS),
                            ballType = BallType.SPECIAL_NUMBER,
                        )
                    }
                }

            val ballMaxCount: Int = classicNumbers.size + specialNumbers.size

            // A name or amount given in Parameters is shown as it is; otherwise the label
            // factories build one from the grid's position or from the grid itself.
            GridUIModel(
                name = params.name?.let { TextUIModel.DynamicString(it) }
                    ?: betGridMapper.createPositionLabel(index),
                amount = params.amount?.let { TextUIModel.DynamicString(it) }
                    ?: betGridMapper.createGridAmountLabel(grid),
                primaryGridPrefix = betGridMapper.createOptionLabel(grid = grid, withLotoOption = true),
                balls = BallsUIModel(
                    classicNumbers = classicNumbers,
                    specialNumbers = specialNumbers,
                ),
                favorite = FavoriteUIModel(
                    isFavorite = params.isFavorite,
                    color = gameThemeProvider.getBetGameTheme(gameType).colors.primary,
                ),
                refreshFlash =
                    buildFlashState(
                        gameType,
                        grid,
                        indexesOfFlashedGrids,
                        index,
                        isFromPreparation,
                    ),
                editionGrid =
                    buildPreparationParams(
                        gameType = gameType,
                        isFromPreparation = isFromPreparation,
                        isFromRecap = isFromRecap,
                    ),
                gridOption = betGridOptionModelMapper.createKenoGridLabel(grid),
            )
                .let {
                    // Only the grid at indexOfFirstFlashedGrid is marked; a null index marks none.
                    val isFirstFlashedGrid = indexOfFirstFlashedGrid != null && index == indexOfFirstFlashedGrid
                    // Total ball count times 150 ms: five classic plus one special ball give 900
                    // ms, the moment the last ball of a flashed grid starts.
                    val itemDelay = (ballMaxCount * DELAY_AFTER_ANIMATION_END).toDuration(DurationUnit.MILLISECONDS)
                    BetItem(
                        grid = it,
                        isFirstFlashed = isFirstFlashedGrid,
                        delay = itemDelay,
                    )
                }
        }
    }

    /**
     * Copies the item, rebuilding only its ball lists. Each list goes to highlightBall with its
     * own index, so a classic and a special ball can change in the same call, and a null special
     * list stays null.
     */
    fun updateAnimatedNumbers(
        currentGrid: BetItem,
        classicAnimatedNumberIndex: Int?,
        specialAnimatedNumberIndex: Int?
    ): BetItem {
        return currentGrid.copy(
            grid = currentGrid.grid.copy(
                balls = currentGrid.grid.balls.copy(
                    classicNumbers = recapBallMapper.highlightBall(
                        currentBalls = currentGrid.grid.balls.classicNumbers,
                        animatedNumberIndex = classicAnimatedNumberIndex
                    ),
                    specialNumbers = currentGrid.grid.balls.specialNumbers?.let { balls ->
                        recapBallMapper.highlightBall(
                            currentBalls = balls,
                            animatedNumberIndex = specialAnimatedNumberIndex
                        )
                    }
                )
            )
        )
    }

    /**
     * In preparation the icon always shows. Otherwise it shows only for grids from one of the four
     * flash origins, outside KENO, with reflash enabled for that game and the grid's index in
     * indexesOfFlashedGrids.
     */
    private fun buildFlashState(
        gameType: RenroVan,
        betGrid: BetGrid,
        indexesOfFlashedGrids: List<Int>,
        gridIndex: Int,
        isFromPreparation: Boolean,
    ): ActionIconState? {
        // Preparation is tested first, and && stops at the first false, so the feature checker is
        // called only for flash-origin, non-KENO grids outside preparation.
        return if (isFromPreparation) {
            ActionIconState.Normal(
                iconColor = gameThemeProvider.getBetGameTheme(gameType = gameType).colors.primary
            )
        } else if (listOf(BetOrigin.FLASH, BetOrigin.FLASH_HOME, BetOrigin.FLASH_RECAP, BetOrigin.FLASH_PACK)
                .contains(betGrid.creationType)
            && gameType != RenroVan.KENO && isNewBetRecapGridReflashEnabledUseCase.isEnabled(gameType.gameId())
        ) {
            // Grids missing from indexesOfFlashedGrids get no icon even when every other check
            // passes.
            when (gridIndex) {
                in indexesOfFlashedGrids -> ActionIconState.Normal(
                    iconColor = gameThemeProvider.getBetGameTheme(gameType).colors.primary
                )
                else -> null
            }
        } else {
            null
        }
    }


    /**
     * Always shown in preparation, shown outside the recap when the single feature checker is
     * enabled, and absent otherwise. Both flags default to false in buildGrids, so by default the
     * checker alone decides.
     */
    private fun buildPreparationParams(
        gameType: RenroVan,
        isFromPreparation: Boolean,
        isFromRecap: Boolean,
    ): ActionIconState.Normal? =
        if (isFromPreparation) {
            ActionIconState.Normal(
                iconColor = gameThemeProvider.getBetGameTheme(gameType = gameType).colors.primary
            )
        } else if (!isFromRecap && isDraroLixCalroRixEnabledUseCase.isEnabled()) {
            ActionIconState.Normal(
                iconColor = gameThemeProvider.getBetGameTheme(gameType = gameType).colors.primary
            )
        } else {
            null
        }

    companion object {
        /**
         * Per-ball step in milliseconds, used both for staggered ball delays and for the item
         * delay.
         */
        private const val DELAY_AFTER_ANIMATION_END = 150L
        /**
         * Delay for balls of grids that are neither newly flashed nor reflashed.
         */
        private const val INITIAL_DELAY = 0L
    }

    data class Parameters(
        val grid: BetGrid,
        val name: String? = null,
        val amount: String? = null,
        val isFavorite: Boolean,
    )
}
