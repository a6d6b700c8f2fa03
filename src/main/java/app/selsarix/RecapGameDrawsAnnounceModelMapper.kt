/*
 * Turns a game's draw items into per-day recap rows, each with a capitalised day-and-month label,
 * the game's theme colour and, for the first draw only, a styled jackpot announce. The concrete
 * draw result type picks the announce layout: either a monthly-annuity text, or a prefix and a
 * rounded amount joined by a newline or by a space. Both joined layouts get their two parts from
 * buildAnnounceTexts. If building an announce fails, the error is logged and that row has no
 * jackpot.
 */
package app.selsarix

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import app.banner.TextUIModel
import app.draw.jackpot.DrawAnnounceWithMentionModel
import app.draw.jackpot.JackpotPrefix
import app.ext2.appendSuperscript
import app.ext2.getGameTheme
import app.recap.RecapDayUIModel
import app.util.DateFormatPattern
import app.util.DateFormatter
import app.util5.capitalize
import app.util5.formatCurrency
import bet.BetResIds
import draws.DrawItem
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import lottery.draw.EdmsDrawResult
import lottery.draw.EumlDrawResult
import lottery.draw.DrawResult2
import timber.log.Timber

class RecapGameDrawsAnnounceModelMapper(
    private val context: Context,
    private val getFormattedDateUseCase: DateFormatter,
) {

    /**
     * Wraps the resource-formatted amount and its superscript mention in one bold span, so the
     * exponent is bold as well.
     */
    private fun buildAmountWithExponent(amount: String, legalMentionExponent: String) =
        buildAnnotatedString {
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                val text = context.getString(BetResIds.jackpot_amount_millions, amount)
                append(text)
                appendSuperscript(legalMentionExponent)
            }
        }

    /**
     * Maps the prefix to its localized text and capitalises it. NONE and a null prefix both give
     * null, which the callers treat as "show the amount alone".
     */
    private fun buildJackpotLabel(jackpotType: JackpotPrefix?) =
        when (jackpotType) {
            JackpotPrefix.MINIMUM -> context.getString(BetResIds.jackpot_prefix_minimum)
            JackpotPrefix.CLOSE_TO -> context.getString(BetResIds.jackpot_prefix_close_to)
            JackpotPrefix.UP_TO -> context.getString(BetResIds.jackpot_prefix_up_to)
            JackpotPrefix.NONE, null -> null
        }?.let {
            buildAnnotatedString {
                val text = it.capitalize()
                append(text)
            }
        }

    /**
     * Index is the draw's position in mapDraws, so only the first draw gets an announce. The type
     * is checked on drawWrapper.draw, while each branch reads drawWrapper.announce.
     */
    private fun buildAnnounce(index: Int, drawWrapper: DrawItem): TextUIModel? {

        if (index > 0) {
            return null
        }

        // Catching Throwable means errors, such as the not-null assertion on a missing amount in
        // buildAnnounceTexts, are logged under this tag, and the row just has no jackpot.
        return try {
            when (val fdjDrawResult = drawWrapper.draw) {
                is EdmsDrawResult -> buildMonthlyAnnounce(drawWrapper.announce)

                is DrawResult2 -> buildNewlineAnnounce(drawWrapper.announce)

                is EumlDrawResult -> buildSpacedAnnounce(drawWrapper.announce)

                else -> {
                    // Any draw result type other than the three handled ones gets no announce.
                    null
                }
            }
        } catch (e: Throwable) {
            Timber.tag("RecapGameDrawsAnnounceModelMapper").e(e)
            null
        }
    }

    /**
     * Builds two lines. The first holds the capitalised up-to prefix, then the formatted amount
     * with a literal "/mois" suffix in bold. The second holds "pendant " and a bold "30 ans", plus
     * the primary mention as a superscript when it is present. The amount is not divided here.
     */
    private fun buildMonthlyAnnounce(announce: DrawAnnounceWithMentionModel): TextUIModel.DynamicAnnotatedString {
        return buildAnnotatedString {
            val text = context.getString(BetResIds.jackpot_prefix_up_to).capitalize()
            append(text)
            append(" ")
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                append(
                    announce.drawAnnounceModel.primary.amount.formatCurrency() + "/mois"
                )
            }

            append("\n")
            append("pendant ")
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                append("30 ans")
                announce.mention?.mentionPrimary?.let {
                    appendSuperscript(it)
                }
            }
        }.let {
            TextUIModel.DynamicAnnotatedString(it)
        }
    }

    /**
     * Same as buildNewlineAnnounce, except that a single space joins the prefix and the amount.
     * With no prefix, only the amount label is returned.
     */
    private fun buildSpacedAnnounce(announce: DrawAnnounceWithMentionModel): TextUIModel.DynamicAnnotatedString {

        val (jackpotLabel, amountLabel) = buildAnnounceTexts(announce)

        val text = if (jackpotLabel != null) {
            val whitespaceSpannedString =
                buildAnnotatedString {
                    val text = " "
                    append(text)
                }
            jackpotLabel + whitespaceSpannedString + amountLabel
        } else {
            amountLabel
        }

        return TextUIModel.DynamicAnnotatedString(text)
    }

    private fun buildNewlineAnnounce(announce: DrawAnnounceWithMentionModel): TextUIModel.DynamicAnnotatedString {

        val (jackpotLabel, amountLabel) = buildAnnounceTexts(announce)

        val text = if (jackpotLabel != null) {
            val whitespaceSpannedString =
                buildAnnotatedString {
                    val text = "\n"
                    append(text)
                }
            jackpotLabel + whitespaceSpannedString + amountLabel
        } else {
            amountLabel
        }

        return TextUIModel.DynamicAnnotatedString(
            text
        )
    }

    private fun buildAnnounceTexts(announce: DrawAnnounceWithMentionModel): Pair<AnnotatedString?, AnnotatedString> {
        val jackpotType = announce.drawAnnounceModel.primary.prefix
        // Throws when the amount is null. buildAnnounce catches this and drops the announce.
        val jackpotAmount = announce.drawAnnounceModel.primary.amount!!

        // Divides by 100_000_000 before the value goes into the millions-amount resource. For an
        // integer amount of 1_750_000_000 this gives "17", and the remainder is dropped.
        val roundJackpotAmount = (jackpotAmount / 100_000_000).toString()

        val mentionExponent = announce.mention?.mentionPrimary ?: ""

        val jackpotLabel = buildJackpotLabel(jackpotType)

        val amountLabel = buildAmountWithExponent(roundJackpotAmount, mentionExponent)
        return Pair(jackpotLabel, amountLabel)
    }

    /**
     * Keeps the input order and size, giving one row per draw item. Each day label comes from that
     * draw's planned date.
     */
    fun mapDraws(renroVan: RenroVan, draws: List<DrawItem>) =
        draws
            .mapIndexed { index, drawItem ->
                val dayLabel =
                    getFormattedDateUseCase.format(drawItem.draw.plannedAt, DateFormatPattern.DAY_MONTH)
                val capitalizedDayLabel = dayLabel.capitalize()

                RecapDayUIModel(
                    date = TextUIModel.DynamicString(capitalizedDayLabel),
                    jackpot = buildAnnounce(index, drawItem),
                    primaryColor = renroVan.getGameTheme(),
                )
            }

    companion object
}
