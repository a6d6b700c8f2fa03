package mapper

import android.content.Context
import app.banner.TextUIModel
import app.bet.convert.gameType
import app.bet.convert.museumGameKind
import app.bet.mapper.AmountFormatter
import app.bet.mapper.GridModelFactory
import app.theme2.GameThemeProvider
import bet.display.getSubscriptionLabelRes
import bet.ui.model.BallsUIModel
import fr.taltanix.apps.fdj.R
import fr.taltanix.domain.bet.data.model.bet.Bet
import fr.taltanix.domain.bet.data.model.bet.BetSubscription
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale
import melvitec.RalsaViaCardUiModel

/**
 * Maps a stored flash code (a prepared bet) to its card in the flash code list: the balls of its
 * first grid, its number of grids, its stake and, for a subscription, its duration and draw days.
 */
internal class RalsaViaCardUiMapper(
    private val context: Context,
    private val gameThemeProvider: GameThemeProvider,
    private val gridModelFactory: GridModelFactory,
    private val amountFormatter: AmountFormatter,
) {

    fun mapToRalsaViaCardUi(bet: Bet): RalsaViaCardUiModel {
        val gameType = bet.gameType
        val subscription = bet.subscription
        val balls = bet.grids.firstOrNull()?.let { grid ->
            gridModelFactory.createGridModel(bet.museumGameKind, grid)
        } ?: BallsUIModel(classicNumbers = emptyList())
        return RalsaViaCardUiModel(
            id = bet.externalId,
            gameType = gameType,
            subscriptionPeriod = subscriptionPeriod(subscription),
            subscriptionDuration = subscriptionDuration(subscription),
            gridNumber = TextUIModel.Res.FormattedRes(R.string.grids_title) to
                TextUIModel.DynamicString(bet.grids.size.toString()),
            balls = balls,
            stake = TextUIModel.Res.FormattedRes(R.string.stake_label) to
                amountFormatter.displayAmount(bet, true),
            gameTheme = gameThemeProvider.getBetGameTheme(gameType),
        )
    }

    /**
     * Only a subscription over several draws has a duration row.
     */
    private fun subscriptionDuration(subscription: BetSubscription): Pair<TextUIModel, TextUIModel>? {
        if (subscription.duration <= 1) return null
        val label = context.resources.getQuantityString(
            subscription.getSubscriptionLabelRes(),
            subscription.duration,
            subscription.duration
        )
        return TextUIModel.Res.FormattedRes(R.string.flash_duration) to TextUIModel.DynamicString(label)
    }

    /**
     * The draw days of a weekly subscription (ISO numbers, 1 for Monday), as French day names.
     */
    private fun subscriptionPeriod(subscription: BetSubscription): Pair<TextUIModel, TextUIModel>? {
        if (subscription !is BetSubscription.ByWeek || subscription.days.isEmpty()) return null
        val days = subscription.days.joinToString { day ->
            DayOfWeek.of(day).getDisplayName(TextStyle.FULL, Locale.FRANCE)
        }
        return TextUIModel.Res.FormattedRes(R.string.frequency) to TextUIModel.DynamicString(days)
    }
}
