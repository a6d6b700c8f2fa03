/*
 * Builds the selection summary panel of a bet as two sections of label-to-value rows. The first
 * holds stake and prize amounts from the injected formatter. The second holds subscription and
 * game-option rows. Labels stay as string resources, while values are mostly strings already
 * resolved through the Context. Rows sit in LinkedHashMaps so they keep the order in which they
 * are added.
 */
package app.ralsavia.detail2

import android.content.Context
import app.bet.convert.countDraws
import app.bet.convert.slotsPerDay
import app.bet.mapper.AmountFormatter
import app.banner.SelectionDetailsUIModel
import app.banner.TextUIModel
import bet.display.getBetName
import bet.display.getBetShortName
import bet.display.getSubscriptionLabelRes
import fr.taltanix.apps.maitre.datas.enums.DrawPeriodEnum
import fr.taltanix.domain.bet.data.model.bet.Bet
import fr.taltanix.domain.bet.data.model.bet.BetLoto
import fr.taltanix.domain.bet.data.model.bet.BetSubscription
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.LinkedHashMap
import java.util.Locale
import app.resources.StringResources

class RalsaViaSelectionMapper(
    private val context: Context,
    private val stakeModelMapper: AmountFormatter,
) {
    /**
     * A duration above 1 picks a plural string by that duration and formats the duration into it;
     * for example, 4 selects the plural form for 4. A duration of 1 or less shows the "none"
     * string.
     */
    private fun createSubscriptionLabel(subscription: BetSubscription): Pair<TextUIModel, TextUIModel> {
        val label = if (subscription.duration > 1) {
            context.resources.getQuantityString(
                subscription.getSubscriptionLabelRes(),
                subscription.duration,
                subscription.duration
            )
        } else {
            context.getString(StringResources.NONE)
        }

        // The label stays a resource to be formatted later, while the value is an already resolved
        // string.
        return Pair(
            TextUIModel.Res.FormattedRes(StringResources.SUBSCRIPTION_LABEL),
            TextUIModel.DynamicString(label),
        )
    }

    /**
     * Returns null when there is nothing to show: hourly and per-draw subscriptions, and weekly
     * ones with no days.
     */
    fun createSubscriptionSummary(subscription: BetSubscription): Pair<TextUIModel, TextUIModel>? {
        val summary: String? = when (subscription) {
            is BetSubscription.ByDay -> context.getString(
                DrawPeriodEnum.get(subscription.drawPeriod.slotsPerDay()).labelResId,
            )
            is BetSubscription.ByHour,
            is BetSubscription.ByDraw -> null

            is BetSubscription.ByWeek -> {
                if (subscription.days.isEmpty()) {
                    null
                } else {
                    // Day numbers go through DayOfWeek.of, so 1 is Monday and values outside 1..7
                    // throw. The French full names are joined with ", ", so [1, 3] gives "lundi,
                    // mercredi".
                    subscription.days.joinToString { day ->
                        DayOfWeek.of(day).getDisplayName(TextStyle.FULL, Locale.FRANCE)
                    }
                }
            }
        }

        // The text is lowercased with the root locale, so any capitalised period label also shows
        // in lower case.
        return summary?.let {
            TextUIModel.Res.FormattedRes(StringResources.DRAW_LABEL) to
                TextUIModel.DynamicString(summary.lowercase(Locale.ROOT))
        }
    }

    // Create a model containing data on the selection details
    fun createSelectionDetail(bet: Bet): SelectionDetailsUIModel {
        val isSpecial = bet is BetLoto.Special<*>

        // Special Loto bets take their draw count straight from the subscription duration. Every
        // other bet counts draws through countDraws.
        val count = if (isSpecial) {
            (bet as BetLoto.Special<*>).subscription.duration
        } else {
            bet.subscription.countDraws()
        }

        val listLower = LinkedHashMap<TextUIModel, TextUIModel>().apply {
            // Inside with, this refers to the formatter, so this@apply is needed to write into the
            // map.
            with(stakeModelMapper) {
                val amountLower = lowerStakeAmount(bet, count)
                val gainLower = lowerPrizeAmount(bet, count)
                // The bet-name row with the upper stake appears only when a lower stake or lower
                // prize exists to break it down. The short-name and extra rows then follow only
                // when their own amount is non-null.
                if (amountLower != null || gainLower != null) {
                    this@apply[TextUIModel.Res.FormattedRes(
                        StringResources.AMOUNT_LABEL,
                        bet.getBetName(context)
                    )] = upperStakeAmount(bet, count)
                }
                if (amountLower != null) {
                    this@apply[TextUIModel.Res.FormattedRes(
                        StringResources.AMOUNT_LABEL,
                        bet.getBetShortName(context)
                    )] = amountLower
                }
                if (gainLower != null) {
                    this@apply[TextUIModel.Res.FormattedRes(
                        StringResources.AMOUNT_LABEL,
                        context.getString(StringResources.EXTRA_LABEL)
                    )] = gainLower
                }
                // The total row is added every time, so the amounts section always ends with it.
                this@apply[TextUIModel.Res.FormattedRes(StringResources.TOTAL_LABEL)] = displayAmount(bet, true)
            }
        }

        // Subscription details and game options
        val listSubscription = LinkedHashMap<TextUIModel, TextUIModel>().apply {
            // Subscription duration
            if (!isSpecial) {
                // Special bets get no subscription rows.
                val subscriptionLabel = createSubscriptionLabel(bet.subscription)
                set(subscriptionLabel.first, subscriptionLabel.second)
                val summary = createSubscriptionSummary(bet.subscription)
                if (summary != null) {
                    set(summary.first, summary.second)
                }
            }
            // Games options
            if (bet is BetLoto<*>) {
                // Only Loto bets get an options row, showing the group-game label or "none".
                val optionRes = if (bet.groupGame) StringResources.GROUP_GAME else StringResources.NONE

                val stringRes = StringResources.OPTIONS_LABEL
                set(TextUIModel.Res.FormattedRes(stringRes), TextUIModel.Res.FormattedRes(optionRes))
            }
        }

        // Header of the selection details panel
        val header = TextUIModel.Res.FormattedRes(StringResources.SUMMARY_TITLE)

        // The amounts section always comes first, followed by the subscription and options
        // section, each holding one map.
        val sections = listOf(
            SelectionDetailsUIModel.SectionUIModel(detailsEntries = listOf(listLower)),
            SelectionDetailsUIModel.SectionUIModel(detailsEntries = listOf(listSubscription))
        )

        return SelectionDetailsUIModel(title = header, sections = sections)
    }
}
