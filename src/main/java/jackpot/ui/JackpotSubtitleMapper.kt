/*
 * Builds an instant-style jackpot model for an RTG prize from three parts: a date label, a result
 * line and an amount string. buildPrizeModel picks the result text by game type and formats the
 * amount. It takes the date label from buildDateLabel, which for EURODREAMS also carries the
 * exponent superscript.
 */
package jackpot.ui

import android.content.Context
import androidx.compose.ui.text.buildAnnotatedString
import app.banner.TextUIModel
import app.ext2.appendSuperscript
import app.ext2.getResultMessage
import app.ext2.getUnitLabel
import app.ext2.toAmountString
import app.ext2.toTextColorValue
import app.game.model.InstantGame
import app.resources.R as ApplicationR
import app.util5.capitalize
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import jackpot.model.JackpotUIModel
import java.time.OffsetDateTime
import java.time.format.TextStyle
import java.util.Locale

class JackpotSubtitleMapper(
    private val context: Context,
) {
    /**
     * Returns null for KENO and fixed strings for EURODREAMS and AMIGO. The draw-day types format
     * the time as the French weekday, passed through capitalize, then the day and the French
     * month. For example, Tuesday 5 March gives the weekday from "mardi", then "5 ", then "mars".
     * With no time, they fall back to the weekday-list string.
     */
    private fun buildDateLabel(
        time: OffsetDateTime?,
        type: RenroVan,
        prize: InstantGame,
    ): TextUIModel.DynamicAnnotatedString? = when (type) {
        RenroVan.KENO -> null
        RenroVan.EURODREAMS -> context.getString(ApplicationR.string.date_3j)
        RenroVan.AMIGO -> context.getString(ApplicationR.string.date_amigo)
        RenroVan.LOTO,
        RenroVan.SUPER_LOTO,
        RenroVan.EUROMILLIONS,
        RenroVan.GRAND_LOTO,
        -> {
            time?.let {
                "${it.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.FRANCE).capitalize()} "
                    .plus("${it.dayOfMonth} ")
                    .plus("${it.month.getDisplayName(TextStyle.FULL, Locale.FRANCE)}")
            } ?: context.getString(ApplicationR.string.tuesday_wednesday_thursday)
        }

        RenroVan.CRESCENDO -> {
            throw Exception("")
        }
    }?.let { label ->
        buildAnnotatedString {
            append(label)

            // Only the EURODREAMS label gets the prize exponent as a superscript.
            if (type == RenroVan.EURODREAMS) {
                prize.exponent?.let {
                    appendSuperscript(it)
                }
            }
        }
    }?.let { TextUIModel.DynamicAnnotatedString(it) }

    fun buildPrizeModel(
        prize: InstantGame.RtgGame,
        time: OffsetDateTime?,
        gameType: RenroVan
    ): JackpotUIModel.Instant {
        val isEuroDreams = gameType == RenroVan.EURODREAMS
        // The exponent is dropped from the amount for EURODREAMS because the date label already
        // shows it; the unit label is also chosen by that flag.
        val prizeAmount = prize.toAmountString(displayExponent = !isEuroDreams, amountUnit = prize.getUnitLabel(isEuroDreams, context))

        // KENO, EURODREAMS and AMIGO show the "next draw" text; the other types show the prefix's
        // result message.
        val result = when (gameType) {
            RenroVan.KENO,
            RenroVan.EURODREAMS,
            RenroVan.AMIGO
                -> context.getString(ApplicationR.string.next_draw).capitalize().toTextColorValue()
            RenroVan.CRESCENDO,
            RenroVan.LOTO,
            RenroVan.SUPER_LOTO,
            RenroVan.EUROMILLIONS,
            RenroVan.GRAND_LOTO,
                -> prize.prefix.getResultMessage(context)?.toTextColorValue()
        }

        // The arguments are positional, in the order date label, result, then amount, so they must
        // follow the order of JackpotUIModel.Instant's parameters.
        return JackpotUIModel.Instant(buildDateLabel(time, gameType, prize), result, prizeAmount)
    }
}
