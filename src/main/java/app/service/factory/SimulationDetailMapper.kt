/*
 * Builds the simulation result screen model from a game kind, a bet grid and estimated winnings.
 * createResultState is the only public entry: it derives a header from the winnings, a one-grid
 * section holding the bet grid next to the drawn numbers, a draw-result sticky footer and an
 * optional sign-up banner. Texts come from Android string resources through the context. No state
 * is kept between calls, so each result depends only on the arguments and the injected mappers.
 */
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
import winnings.model.EstimatedWinnings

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
    /**
     * The drawn numbers from result.drawResult.grid go in as matchingGrid beside the played grid,
     * and the same result also feeds the header and the profit values.
     */
    fun createResultState(
        gameType: GameKind,
        grid: BetGrid,
        result: EstimatedWinnings,
        isFavorite: Boolean,
        displaySignUpInduce: Boolean,
    ) = SimulationUIModel(
        header = result.buildWinningsDescription(gameType),
        grids = buildGameSection(
            gameType = gameType,
            grid = grid,
            matchingGrid = result.drawResult.grid,
            valleTro = result,
            isFavorite = isFavorite,
        ),
        footer = buildDrawResultHeader(gameType),
        bannerTextUIModel = if (displaySignUpInduce) {
            // The sign-up banner text is created only when displaySignUpInduce is true; otherwise
            // the model carries null.
            simulationSignUpBannerTextModelMapper.createDefault()
        } else {
            null
        },
    )

    /**
     * takeUnless makes the amount null when isHidden is set, so hidden winnings fall into the
     * no-results case whatever their value. Each branch pairs a text with a flag that becomes
     * displayCup: 0 or -5 gives the lose header and no cup, while 1500 gives the won header, the
     * formatted amount and a cup.
     */
    private fun EstimatedWinnings.buildWinningsDescription(gameType: GameKind) = when (val amount = totalWinnings.takeUnless { isHidden }) {
        // The no-results case also sets the flag to true, so the cup shows here as well.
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
                // The space separates the won label from the amount, which alone gets the larger
                // bold span.
                append(" ")

                withStyle(
                    SpanStyle(
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                    )
                ) {
                    // amount is smart-cast to non-null here because the null case is matched
                    // first.
                    append(getFormattedAmountUseCase.format2(amount, false))
                }
            } to true
        }
    }.let { (profit, isWin) ->
        ProfitHeaderUIModel(
            title = gameType.buildDrawTitle(
                context = context,
                date = plannedAt,
                drawTime = drawTime,
            ),
            profit = profit,
            displayCup = isWin,
        )
    }

    /**
     * The footer's touchTracking is the value returned by trackDisplayResult for this game kind.
     */
    private fun buildDrawResultHeader(gameType: GameKind) =
        StickyFooterUiModel(
            label = R.string.simulation_detail_draw_result_title,
            icon = R.drawable.simulation_detail_draw_result_subtitle,
            type = DrawResultKind.DRAW_RESULT,
            touchTracking = simulationDetailTrackingMapper.trackDisplayResult(gameType)
        )

    /**
     * Always produces a list with exactly one grid entry, labelled as position 0.
     */
    private fun buildGameSection(
        gameType: GameKind,
        grid: BetGrid,
        matchingGrid: DrawNumbers,
        valleTro: EstimatedWinnings,
        isFavorite: Boolean,
    ): GridsUIModel {
        // One grid model serves both as the balls and as the source of the optional second-draw
        // numbers item.
        val gridModel = ballsModelMapper.createGridModel(
            gameType = gameType,
            grid = grid,
            matchingGrid = matchingGrid
        )

        // The exceptional profit takes the first wager of the prize, or null when there is no
        // prize or no wagers; the favorite color is the game theme's primary color.
        return GridsUIModel(
            title = context.getString(R.string.simulation_detail_grid_label),
            grids = listOf(
                GridUIModel(
                    name = gridModelMapper.createPositionLabel(0),
                    amount = null,
                    primaryGridPrefix = gridModelMapper.createOptionLabel(
                        grid = grid
                    ),
                    balls = gridModel,
                    secondaryDraw = gridModel.secondDrawNumbers?.let { gridModelMapper.createNumbersItem(it) },
                    profit = if (valleTro.isEmpty.not()) {
                        // The profit model is built only when the winnings are not empty; empty
                        // winnings leave profit null.
                        profitModelMapper.buildProfitModel(
                            winning = valleTro.totalWinnings,
                            significantZero = false,
                        )
                    } else {
                        null
                    },
                    exceptionalProfit = exceptionalProfitMapper.mapWinnings(
                        winning = valleTro.prize?.wagers?.firstOrNull(),
                        significantZero = false,
                        hasValleTro = true,
                    ),
                    favorite = FavoriteUIModel(
                        isFavorite = isFavorite,
                        color = gameThemeProvider.getGameTheme(gameType).colors.primary
                    ),
                )
            ),
        )
    }
}
