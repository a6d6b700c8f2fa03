package app.bet.mapper

import android.content.Context
import app.R
import app.bet.convert.getPacktypeCode
import app.bet.convert.getSelectedKenoGrids
import app.bet.convert.getUncheckedGrids
import app.bet.convert.sumAmountsOfType
import app.bet.convert.museumGameKind
import bet.display.getBetName
import app.grid.model.CappedGridsUIModel
import app.grid.model.GridUIModel
import app.grid.model.GridsUIModel
import app.pack.PackDetails
import app.winnings3.Wager
import bet.ui.model.HelpLayerUIModel
import bet.ui.model.Profit
import lottery.draw.DrawNumbers
import fr.taltanix.domain.bet.data.model.BetHelpLayerType
import fr.taltanix.domain.bet.data.model.bet.Bet
import fr.taltanix.domain.bet.data.model.bet.BetEuml
import fr.taltanix.domain.bet.data.model.bet.BetLoto

/**
 * Builds the grid sections for bet proofs and results. Grid titles come from each grid's position
 * in getUncheckedGrids.
 */
internal class BetGridMapper(
    private val context: Context,
    private val ballsMapper: GridModelFactory,
    private val favoriteMapper: FavoriteMapper,
    private val gridMapper: BetGridLabelFactory,
    private val profitModelMapper: ProfitModelMapper,
    private val exceptionalProfitMapper: ExceptionalProfitMapper,
    private val packtypeMentionMapper: ShareTextFormatter
) {
    /**
     * Converts winning grids into a list of grids to display
     *
     * @param bet The bet to take the grids from
     * @param matchingGrid Optional comparison grid for highlighting
     * @param gridWinnings The winnings for each grid
     * @param isGridFavorites List of booleans indicating if grids are favorites
     * @param displayProfit Whether to display profit information
     * @param displayAmount Whether to display the grid amount
     * @param hasValleTro Whether the winnings are estimated
     * @return A list of [GridUIModel]
     */
    private fun buildGrids(
        bet: Bet,
        matchingGrid: DrawNumbers?,
        gridWinnings: List<Wager>,
        isGridFavorites: List<Boolean>,
        displayProfit: Boolean,
        displayAmount: Boolean,
        hasValleTro: Boolean = false
    ): List<GridUIModel> = bet.getUncheckedGrids().mapIndexed { gridNum, grid ->
        val ballsModel = ballsMapper.createGridModel(
            gameType = bet.museumGameKind,
            grid = grid,
            matchingGrid = matchingGrid
        )
        // Winnings are matched to grids by position. If there are fewer winnings than grids, the
        // later grids get a null winning.
        val winningGrid = gridWinnings.getOrNull(gridNum)
        val profit = winningGrid?.let {
            profitModelMapper.toProfitModel(
                winning = it,
                significantZero = false,
                hasValleTro = hasValleTro
            )
        }
        // The per-grid profit shows only when displayProfit is set and the model is WithProfit.
        // The exceptional profit is mapped regardless of displayProfit, so it still shows in
        // result grids.
        GridUIModel(
            name = gridMapper.createPositionLabel(gridNum),
            amount = if (displayAmount) gridMapper.createGridAmountLabel(grid) else null,
            balls = ballsModel,
            secondaryDraw = ballsModel.secondDrawNumbers
                ?.let(gridMapper::createNumbersItem),
            profit = (profit as? Profit.WithProfit).takeIf { displayProfit },
            exceptionalProfit = exceptionalProfitMapper.mapWinnings(
                winning = winningGrid,
                significantZero = false,
                hasValleTro = hasValleTro
            ),
            favorite = favoriteMapper.mapFavorite(bet, gridNum, isGridFavorites)
        )
    }

    /**
     * Creates capped grids, if any
     *
     * @param bet The bet to take the grids from
     * @return A [CappedGridsUIModel], or null if there are no capped grids
     */
    fun buildCappedGrids(bet: Bet): CappedGridsUIModel? = bet.getSelectedKenoGrids()
        ?.takeIf(List<Any>::isNotEmpty)
        ?.let { selectedGrids ->
            CappedGridsUIModel(
                title = context.getString(R.string.capped_grids_title),
                mention = context.getString(R.string.capped_grids_mention),
                grids = selectedGrids.mapIndexed { gridNum, grid ->
                    GridUIModel(
                        name = gridMapper.createPositionLabel(gridNum),
                        amount = gridMapper.createGridAmountLabel(grid),
                        balls = ballsMapper.createSimpleGrid(grid),
                        secondaryDraw = null,
                        favorite = null
                    )
                },
                helperLayer = HelpLayerUIModel(type = BetHelpLayerType.CAPPED_GRIDS)
            )
        }

    /**
     * Creates the grids section of a BetProof
     *
     * @param bet The bet to take the grids from
     * @param isGridFavorites List of booleans indicating if grids are favorites
     * @return A [GridsUIModel]
     */
    fun buildGridsSection(bet: Bet, isGridFavorites: List<Boolean>): GridsUIModel = GridsUIModel(
        title = context.getString(R.string.grids_title),
        grids = bet.getUncheckedGrids().mapIndexed { gridNum, grid ->
            val ballsModel = ballsMapper.createGridModel(
                gameType = bet.museumGameKind,
                grid = grid
            )
            // Proof grids have no matching grid and no profit. The option label is built with its
            // second argument set to true.
            GridUIModel(
                name = gridMapper.createPositionLabel(gridNum),
                amount = gridMapper.createGridAmountLabel(grid),
                balls = ballsModel,
                secondaryDraw = ballsModel.secondDrawNumbers
                    ?.let(gridMapper::createNumbersItem),
                favorite = favoriteMapper.mapFavorite(bet, gridNum, isGridFavorites)
            )
        }
    )

    /**
     * Creates the winning grids section of a BetResult
     *
     * @param bet The bet to take the grids from
     * @param isGridFavorites List of booleans indicating if grids are favorites
     * @param matchingGrid The number to match the grids against
     * @param gridWinnings The winnings for each grid
     * @param hasValleTro Whether the winnings are estimated
     * @return A [GridsUIModel]
     */
    fun buildWinningGrids(
        bet: Bet,
        isGridFavorites: List<Boolean>,
        matchingGrid: DrawNumbers?,
        gridWinnings: List<Wager>,
        hasValleTro: Boolean
    ): GridsUIModel = GridsUIModel(
        title = context.getString(R.string.winning_grids_title),
        grids = buildGrids(
            bet = bet,
            matchingGrid = matchingGrid,
            gridWinnings = gridWinnings,
            isGridFavorites = isGridFavorites,
            displayProfit = true,
            displayAmount = true,
            hasValleTro = hasValleTro
        )
    )

    /**
     * Creates the result grids section for the full bet result
     *
     * @param bet The bet to take the grids from
     * @param isGridFavorites List of booleans indicating if grids are favorites
     * @param matchingGrid The number to match the grids against
     * @param gridWinnings The winnings for each grid
     * @param packtypeConfig Packtype configuration
     * @return A [GridsUIModel]
     */
    fun buildResultGrids(
        bet: Bet,
        isGridFavorites: List<Boolean>,
        matchingGrid: DrawNumbers?,
        gridWinnings: List<Wager>,
        packtypeConfig: PackDetails
    ): GridsUIModel {
        // A bet with no packtype code gets no mention.
        val packType = bet.getPacktypeCode()
        // EuroMillion totals sum SingleWager amounts and Loto totals sum MultiWager amounts. Other
        // bets pass a null raw profit. hasValleTro is not passed here.
        val groupPayout = profitModelMapper.buildProfitModel(
            winning = when (bet) {
                is BetEuml<*> -> gridWinnings.sumAmountsOfType(Wager.SingleWager::class)
                is BetLoto<*> -> gridWinnings.sumAmountsOfType(Wager.MultiWager::class)
                else -> null
            },
            significantZero = false
        )
        // Individual grid profits and amounts are hidden. Only the grand total shows, and only
        // when it is WithProfit.
        return GridsUIModel(
            title = context.getString(R.string.winning_grids_title),
            description = packType?.let {
                // Called only with a non-null packtype code.
                packtypeMentionMapper.format(
                    gameName = bet.getBetName(context),
                    nbPart = packType,
                    packtypeConfig = packtypeConfig,
                    descriptionNumbersResId = if (bet is BetEuml<*>) {
                        R.string.share_pack_numbers_euromillions
                    } else {
                        R.string.share_pack_numbers_loto
                    }
                )
            },
            totalGridsAmount = groupPayout as? Profit.WithProfit,
            grids = buildGrids(
                bet = bet,
                matchingGrid = matchingGrid,
                gridWinnings = gridWinnings,
                isGridFavorites = isGridFavorites,
                displayProfit = false,
                displayAmount = false
            )
        )
    }
}
