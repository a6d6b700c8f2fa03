package app.service.factory

import android.content.Context
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import app.bet.convert.buildDrawTitle
import app.bet.mapper.BetGridLabelFactory
import app.bet.mapper.ExceptionalProfitMapper
import app.bet.mapper.GridModelFactory
import app.bet.mapper.ProfitModelMapper
import app.banner.ProfitHeaderUIModel
import app.game.model.GameKind
import app.grid.model.GridUIModel
import app.grid.model.GridsUIModel
import app.theme2.GameThemeProvider
import app.util.AmountFormatter
import bet.ui.model.DrawResultKind
import bet.ui.model.FavoriteUIModel
import bet.ui.model.StickyFooterUiModel
import obdetix.DrawResultDefaults
import lottery.draw.DrawNumbers
import fr.taltanix.domain.bet.data.model.bet.BetGrid
import simulation.SimulationUIModel
import simulationresources.R
import winnings.Winnings

class SimulationDetailMapper internal constructor(
    private val context: Context,
    private val simulationDetailTrackingMapper: SimulationDetailTracking,
    private val gridModelMapper: BetGridLabelFactory,
    private val ballsModelMapper: GridModelFactory,
    private val getFormattedAmountUseCase: AmountFormatter,
    private val profitModelMapper: ProfitModelMapper,
    private val exceptionalProfitMapper: ExceptionalProfitMapper,
    private val simulationSignUpBannerTextModelMapper: DrawResultDefaults,
    private val gameThemeProvider: GameThemeProvider,
) {
    fun createResultState(
        gameType: GameKind,
        grid: BetGrid,
        result: Winnings,
        isFavorite: Boolean,
        displaySignUpInduce: Boolean,
    ) = SimulationUIModel(
        header = result.buildWinningsDescription(gameType),
        gridSection = buildGameSection(
            gameType = gameType,
            grid = grid,
            matchingGrid = result.grid.matchingGrid,
            valleTro = result,
            isFavorite = isFavorite,
        ),
        drawResultSection = buildDrawResultHeader(gameType),
        signUpBanner = if (displaySignUpInduce) {
            // The sign-up banner is present only when displaySignUpInduce is true.
            simulationSignUpBannerTextModelMapper.createDefault()
        } else {
            null
        },
    )

    /**
     * Picks the header from the amount: null shows the no-results text, zero or below the loss
     * text, and anything positive the won text followed by the amount in bold at 20sp. The flag
     * paired with each text becomes isWin, so a null amount still counts as a win.
     */
    private fun Winnings.buildWinningsDescription(gameType: GameKind) = when (val amount = amount) {
        null -> {
            buildAnnotatedString {
                append(context.getString(R.string.simulation_detail_no_results_header))
            } to true
        }

        in Long.MIN_VALUE..0L -> {
            buildAnnotatedString {
                append(context.getString(R.string.simulation_detail_loose_header))
            } to false
        }

        else -> {
            buildAnnotatedString {
                append(context.getString(R.string.simulation_detail_won_header))
                append(" ")

                withStyle(
                    SpanStyle(
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                    )
                ) {
                    append(getFormattedAmountUseCase.format2(amount, false))
                }
            } to true
        }
    }.let { (profit, isWin) ->
        ProfitHeaderUIModel(
            description = buildDrawTitle(
                gameType = gameType,
                context = context,
                date = drawDate,
                drawNumber = drawNumber,
            ),
            profit = profit,
            isWin = isWin,
        )
    }

    /**
     * The click holds the action returned by the tracker; it is created here but the event is sent
     * only when it is invoked.
     */
    private fun buildDrawResultHeader(gameType: GameKind) =
        StickyFooterUiModel(
            title = R.string.simulation_detail_draw_result_title,
            subTitle = R.drawable.simulation_detail_draw_result_subtitle,
            drawResultKind = DrawResultKind.DRAW_RESULT,
            click = simulationDetailTrackingMapper.trackDisplayResult(gameType)
        )

    private fun buildGameSection(
        gameType: GameKind,
        grid: BetGrid,
        matchingGrid: DrawNumbers,
        valleTro: Winnings,
        isFavorite: Boolean,
    ): GridsUIModel {
        // The grid model is built once and reused for both the grid and its second draw numbers.
        val gridModel = ballsModelMapper.createGridModel(
            gameType = gameType,
            betGrid = grid,
            matchingGrid = matchingGrid
        )

        // There is always exactly one grid, so its position label uses index 0. Profit is set only
        // for non-empty winnings, the numbers item only when the grid model has second draw
        // numbers, and the exceptional profit uses the first wager, or null when there is none.
        return GridsUIModel(
            gridLabel = context.getString(R.string.simulation_detail_grid_label),
            grids = listOf(
                GridUIModel(
                    labelPosition = gridModelMapper.createPositionLabel(0),
                    labelOrder = null,
                    labelOptions = gridModelMapper.createOptionLabel(
                        grid = grid
                    ),
                    grid = gridModel,
                    numbersItem = gridModel.secondDrawNumbers?.let { gridModelMapper.createNumbersItem(it) },
                    profit = if (valleTro.isEmpty.not()) {
                        profitModelMapper.buildProfitModel(
                            amount = valleTro.amount,
                            isAnimated = false,
                        )
                    } else {
                        null
                    },
                    exceptionalProfit = exceptionalProfitMapper.mapWinnings(
                        wager = valleTro.prize?.wagers?.firstOrNull(),
                        withIcon = false,
                        showExponent = true,
                    ),
                    favorite = FavoriteUIModel(
                        isFavorite = isFavorite,
                        isBallWhite = gameThemeProvider.getGameTheme(gameType).ballStyle.isWhite
                    ),
                )
            ),
        )
    }
}
