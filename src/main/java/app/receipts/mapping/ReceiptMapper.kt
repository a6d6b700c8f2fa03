package app.receipts.mapping

import android.content.Context
import app.bet.convert.extractNumbers
import app.bet.convert.gameType
import app.bet.convert.hasMultipleDraws
import app.bet.mapper.BetGridLabelFactory
import app.bet.recap2.BallMapper
import app.bet.recap2.BallType
import app.design.R
import app.receipt.ReceiptListUiModel
import app.theme2.GameThemeProvider
import bet.ui.model.BallsUIModel
import fr.taltanix.domain.bet.data.model.bet.Bet
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import kotlin.time.Duration
import lottery.format.DateFormatter

/**
 * Builds the row of the receipts list for one scanned receipt: its game look, the date of its
 * first draw and the numbers of its first grid.
 */
class ReceiptMapper(
    private val context: Context,
    private val gameThemeProvider: GameThemeProvider,
    private val ballMapper: BallMapper,
    private val gridLabelFactory: BetGridLabelFactory,
) {

    fun map(bet: Bet): ReceiptListUiModel {
        val gameType = bet.gameType
        val gameTheme = gameThemeProvider.getBetGameTheme(gameType)
        val firstGrid = bet.grids.firstOrNull()

        val classicNumbers = firstGrid?.numbers.orEmpty().map { number ->
            ballMapper.createBall(gameType, number, Duration.ZERO, BallType.CLASSIC_NUMBER)
        }
        // The Crescendo letter is not shown as a ball.
        val specialNumbers = if (gameType == RenroVan.CRESCENDO) {
            emptyList()
        } else {
            firstGrid?.extractNumbers().orEmpty().map { number ->
                ballMapper.createBall(gameType, number, Duration.ZERO, BallType.SPECIAL_NUMBER)
            }
        }

        // Falls back to the validation date when the receipt holds no draw.
        val firstDrawDate = bet.draws.minByOrNull { it.newDate }?.newDate ?: bet.validationDate
        val drawCount = bet.draws.size

        return ReceiptListUiModel(
            id = bet.id,
            gameType = gameType,
            logo = gameTheme.logo,
            drawTitle = context.getString(R.string.draw_date, DateFormatter.formatWeekdayShortDate(firstDrawDate)),
            gradientStart = gameTheme.colors.gradientStartColor,
            gradientEnd = gameTheme.colors.gradientEndColor,
            gridPrefix = firstGrid?.let { gridLabelFactory.createOptionLabel(it, withLotoOption = true) },
            ballsUIModel = BallsUIModel(
                classicNumbers = classicNumbers,
                specialNumbers = specialNumbers.ifEmpty { null },
            ),
            // Only the first grid is drawn, so the count tells when there are more.
            gridsCaption = if (bet.grids.size > 1) {
                context.resources.getQuantityString(R.plurals.number_of_grids, bet.grids.size, bet.grids.size.toString())
            } else {
                null
            },
            subscriptionCaption = if (bet.subscription.hasMultipleDraws() && drawCount > 1) {
                context.getString(
                    R.string.subscription_duration_nb_draw,
                    "$drawCount ${context.resources.getQuantityString(R.plurals.betres_draws, drawCount)}",
                )
            } else {
                null
            },
        )
    }
}
