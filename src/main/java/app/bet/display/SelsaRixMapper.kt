/*
 * Turns a Bet into a SelectionDetailsUIModel for a betting-slip summary. toSelsaRix always builds
 * a first section. Its heading shows the game name and the grid count, and its rows show the
 * selected days and an optional duration. The second section is filled by buildSelsaRixItems with
 * stake, prize and subscription rows, and is appended only when an option is selected, a Joker
 * Plus amount is set or an unlimited subscription is active. Strings come from the bet resources
 * through the injected Context. Amounts and dates are formatted by the injected formatters.
 */
package app.bet.display

import android.content.Context
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import app.banner.SelectionDetailsUIModel
import app.banner.TextUIModel
import app.bet.convert.countDraws
import app.bet.convert.displayName
import app.bet.convert.gameType
import app.bet.convert.getJokerPlusAmount
import app.bet.convert.hasActiveUnlimited
import app.bet.convert.isOptionSelected
import app.bet.mapper.AmountFormatter as StakeModelMapper
import app.ext2.toTextColorValue
import app.util.AmountFormatter
import app.util.DateFormatPattern
import app.util.DateFormatter
import app.util5.capitalize
import app.util5.isNullOrZero
import bet.R as betR
import bet.display.getBetName
import bet.display.getBetShortName
import fr.taltanix.domain.bet.data.model.bet.Bet
import fr.taltanix.domain.bet.data.model.bet.BetCrescendo
import fr.taltanix.domain.bet.data.model.bet.BetKeno
import fr.taltanix.domain.bet.data.model.bet.BetLoto
import fr.taltanix.domain.bet.data.model.bet.BetSubscription
import java.time.DayOfWeek
import java.time.OffsetDateTime
import java.time.format.TextStyle
import java.util.Locale

class SelsaRixMapper(
    private val context: Context,
    private val getFormattedDateUseCase: DateFormatter,
    private val stakeModelMapper: StakeModelMapper,
    private val getFormattedAmountUseCase: AmountFormatter,
) {

    /**
     * Expects an ISO day number from 1 (Monday) to 7 (Sunday). DayOfWeek.of throws
     * DateTimeException outside that range. For example, 1 gives "lundi" under Locale.FRANCE,
     * which is then passed through capitalize.
     */
    private fun getDayName(dayOfTheWeek: Int): String =
        DayOfWeek.of(dayOfTheWeek)
            .getDisplayName(TextStyle.FULL, Locale.FRANCE)
            .capitalize()

    /**
     * Returns one single-entry map per row, in a fixed order: full stake, base stake, Joker Plus
     * prize, then subscription frequency. Each row is added only when its own condition holds, so
     * the list can be empty.
     */
    private fun buildSelsaRixItems(bet: Bet): List<Map<TextUIModel, TextUIModel>> {
        val isBetSelected = bet.grids.any { it.isOptionSelected() }
        val hasJokerPrime = bet.getJokerPlusAmount().isNullOrZero().not()
        val isSubscriptionActive = bet.subscription.durations.hasActiveUnlimited()
        // Special Loto bets always count as one draw; every other bet asks its subscription for
        // the draw count.
        val numberOfDraws =
            if (bet is BetLoto.Special<*>) {
                1
            } else {
                bet.subscription.countDraws()
            }
        // With an unlimited subscription, stakes and prizes are priced for a single draw, and " "
        // plus draw_abs is appended to each row title.
        val stakeDrawCount = if (isSubscriptionActive) 1 else numberOfDraws

        val selsaRixList = mutableListOf<Map<TextUIModel, TextUIModel>>()
        val baseStake = stakeModelMapper.lowerStakeAmount(bet, stakeDrawCount)
        val basePrize = stakeModelMapper.upperPrizeAmount(bet, stakeDrawCount)

        if (isBetSelected || hasJokerPrime) {
            val title = buildString {
                append(context.getString(betR.string.stake_title, bet.getBetName(context)))
                if (isSubscriptionActive) append(" ${context.getString(betR.string.draw_abs)}")
            }
            selsaRixList += mapOf(
                TextUIModel.DynamicString(title) to stakeModelMapper.upperStakeAmount(bet, stakeDrawCount),
            )
        }
        if (baseStake != null) {
            val title = buildString {
                append(context.getString(betR.string.stake_title, bet.getBetShortName(context)))
                if (isSubscriptionActive) append(" ${context.getString(betR.string.draw_abs)}")
            }
            selsaRixList += mapOf(TextUIModel.DynamicString(title) to baseStake)
        }
        if (basePrize != null && hasJokerPrime) {
            val title = buildString {
                append(
                    context.getString(
                        betR.string.stake_title,
                        context.getString(betR.string.jokerplus_short_name),
                    ),
                )
                if (isSubscriptionActive) append(" ${context.getString(betR.string.draw_abs)}")
            }
            selsaRixList += mapOf(TextUIModel.DynamicString(title) to basePrize)
        }
        if (isSubscriptionActive) {
            val subscriptionTitle = context.getString(betR.string.frequency)
            val subscriptionText = context.getString(betR.string.every_draw)
            // Divides the full stake by the counted draws even when stakeDrawCount is 1. For
            // example, a stake of 10 over 5 draws shows 2 as the per-draw amount.
            // formattedNumberOfGrids holds the formatted full stake, used inside the description
            // text.
            val drawAmount = bet.stake / numberOfDraws
            val formattedDrawAmount = getFormattedAmountUseCase.format(drawAmount, hideDecimals = false)
            val formattedNumberOfGrids =
                getFormattedAmountUseCase.format(bet.stake, hideDecimals = false)
            val drawSubscriptionDescription = context.getString(
                betR.string.subscription_draw_description,
                formattedNumberOfGrids,
            )
            val drawSubscriptionSpannedString =
                buildAnnotatedString {
                    append(subscriptionTitle)
                    append("\n")
                    append(subscriptionText)
                    append("\n")
                    // Left open, so the annotation covers the description that follows
                    pushStringAnnotation("SUBSCRIPTION_PLUS_TEXT_THEMED_COLOR_TAG", "")
                    withStyle(SpanStyle(fontWeight = FontWeight.Normal)) {
                        append(drawSubscriptionDescription)
                    }
                }
            selsaRixList += mapOf(
                TextUIModel.DynamicAnnotatedString(drawSubscriptionSpannedString) to
                    TextUIModel.DynamicString(formattedDrawAmount),
            )
        }
        return selsaRixList
    }

    /**
     * toSelsaRix is the public entry point; buildSelsaRixItems is its only helper for the second
     * section.
     */
    fun toSelsaRix(bet: Bet, cartExpirationDate: OffsetDateTime?): SelectionDetailsUIModel {
        val gameKind = bet.gameType
        val numberOfGrids = bet.grids.size
        val isSubscriptionActive = bet.subscription.durations.hasActiveUnlimited()
        // Keno bets must carry a ByDay subscription, and bets other than Keno or Crescendo must
        // carry a ByWeek subscription. Otherwise the cast throws ClassCastException. Crescendo
        // uses listOf(1), which later renders as the Monday day name.
        val drawNumbersOrDays =
            if (bet is BetKeno) {
                (bet.subscription as BetSubscription.ByDay).drawNumbers
            } else if (bet is BetCrescendo) {
                listOf(1)
            } else {
                (bet.subscription as BetSubscription.ByWeek).days
            }
        val isBetSelected = bet.grids.any { it.isOptionSelected() }
        val hasJokerPrime = bet.getJokerPlusAmount().isNullOrZero().not()

        // Zero grids use the short string with 0 as its argument. Any other count goes through the
        // plurals resource, with the count as both the quantity and the format argument.
        val firstTitle =
            if (numberOfGrids == 0) {
                context.getString(betR.string.number_of_grids_short, numberOfGrids)
            } else {
                context.resources.getQuantityString(
                    betR.plurals.number_of_grids,
                    numberOfGrids,
                    numberOfGrids,
                )
            }
        val lotteryNameText =
            buildAnnotatedString {
                withStyle(SpanStyle(fontWeight = FontWeight.Bold, fontSize = 14.sp)) {
                    append(gameKind.displayName())
                    append(" | ")
                    append(firstTitle)
                }
            }

        val title = TextUIModel.DynamicAnnotatedString(lotteryNameText)

        // Branch order matters. Without an expiration date no duration is shown, even for an
        // unlimited subscription. A duration above 1 is checked before the unlimited flag, so it
        // wins when both hold. The args are the duration as text and the expiration date as
        // numeric day and month. ByDay subscriptions use subscription_duration, and all other
        // subscriptions use subscription_duration_nb_draw.
        val durationDescription =
            when {
                cartExpirationDate == null -> null
                bet.subscription.duration > 1 -> {
                    val endingSubscriptionDate =
                        getFormattedDateUseCase.format(
                            cartExpirationDate,
                            DateFormatPattern.DAY_MONTH_IN_NUMERIC,
                        )

                    val args = arrayOf<Any>(
                        bet.subscription.duration.toString(),
                        endingSubscriptionDate,
                    )
                    if (bet.subscription is BetSubscription.ByDay) {
                        TextUIModel.Res.FormattedRes(betR.string.subscription_duration, args)
                    } else {
                        TextUIModel.Res.FormattedRes(betR.string.subscription_duration_nb_draw, args)
                    }
                }
                isSubscriptionActive -> TextUIModel.Res.FormattedRes(betR.string.subscription_duration_unlimited)
                else -> null
            }

        val flashDuration =
            durationDescription?.let {
                mapOf<TextUIModel, TextUIModel>(
                    TextUIModel.Res.FormattedRes(betR.string.flash_duration) to it,
                )
            }
        // Keno draw numbers are never listed here, because they are not weekdays and getDayName
        // would misname or reject them. The day row, if any, comes before the duration row.
        val gridSubtitles: MutableList<Map<TextUIModel, TextUIModel>> =
            if (drawNumbersOrDays.isNotEmpty() && bet !is BetKeno) {
                val drawNumberOrDaysName =
                    drawNumbersOrDays.joinToString(", ") {
                        getDayName(dayOfTheWeek = it)
                    }
                mutableListOf(
                    mapOf(
                        TextUIModel.Res.FormattedRes(betR.string.selected_days) to drawNumberOrDaysName.toTextColorValue(),
                    ),
                )
            } else {
                mutableListOf()
            }
        if (flashDuration != null) gridSubtitles.add(flashDuration)

        // Built on every call, but shown only under the condition below. A base stake row alone
        // therefore never appears without a selected option, a Joker Plus amount or an unlimited
        // subscription.
        val gridSubtitles2 = buildSelsaRixItems(bet)

        val eurogramsSummary =
            SelectionDetailsUIModel.SectionUIModel(
                title = null,
                detailsEntries = gridSubtitles2,
            )
        val summarySection =
            SelectionDetailsUIModel.SectionUIModel(
                title = title,
                detailsEntries = gridSubtitles,
            )
        // The summary section is always first; the stake section, when added, follows it.
        val sections = mutableListOf(summarySection)
        if (isBetSelected || hasJokerPrime || isSubscriptionActive) {
            sections.add(eurogramsSummary)
        }
        return SelectionDetailsUIModel(
            title = TextUIModel.Res.FormattedRes(betR.string.my_betting_slip),
            sections = sections,
        )
    }

    companion object
}
