/*
 * Turns an RTG jackpot prize, its draw time and an optional second prize into a full jackpot UI
 * model. buildGameModel is the only public entry point. It builds the date and the instant-winner
 * text itself and hands the amount, the prize info and the winner description to private builders.
 * It then picks a colour and a size variant from the game type. AMIGO gets no date and no
 * formatted amount in the prize info, and for EURODREAMS the exponent superscript moves from the
 * prize info to the winner description.
 */
package jackpot.ui

import android.content.Context
import androidx.compose.ui.text.buildAnnotatedString
import app.banner.TextUIModel
import app.bet.convert.mainDrawType
import app.draw.text.JackpotLabelFactory
import app.draw.text.WinnerDescriptionFactory
import app.ext2.appendSuperscript
import app.ext2.formatAmount
import app.ext2.getResultMessage
import app.ext2.toTextColorValue
import app.game.model.InstantGame
import app.resources.R as ApplicationR
import app.theme2.GameColors
import app.theme2.ThemedColor
import app.util.DateFormatPattern
import app.util.DateFormatter
import app.util5.capitalize
import app.util5.formatAmount
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import jackpot.model.JackpotUIModel
import jackpot.model.JackpotVariant
import java.time.OffsetDateTime

class JackpotFullRtgUiMapper(
    private val context: Context,
    private val getFormattedDateUseCase: DateFormatter,
    private val jackpotCaptionMapper: WinnerDescriptionFactory,
    private val jackpotCurrencyMapper: JackpotLabelFactory,
) {
    fun buildGameModel(
        gameType: RenroVan,
        time: OffsetDateTime?,
        prize: InstantGame.RtgGame,
        additionalPrize: InstantGame.RtgGame?,
    ): JackpotUIModel.Full {
        // AMIGO gets no date line; every other type shows the day-month formatted time, or the
        // "date to define" string when no time is known.
        val date: TextUIModel? = if (gameType != RenroVan.AMIGO) {
            if (time == null) {
                context.getString(ApplicationR.string.date_to_define).toTextColorValue()
            } else {
                getFormattedDateUseCase.format(time, DateFormatPattern.DAY_MONTH_FULL).capitalize().toTextColorValue()
            }
        } else {
            null
        }

        // A prize without a prefix leaves instantWinnerText null.
        val instantWinner = prize.prefix?.getResultMessage(context)?.toTextColorValue()

        val amount = buildPrizeAmount(prize)
        val prizeInfo = buildPrizeInfo(gameType, prize)
        val winnerDescription = buildPrizeDetails(gameType, prize, additionalPrize)

        // EUROMILLIONS uses toneBigP; every other game type uses toneC.
        val color = ThemedColor(if (gameType == RenroVan.EUROMILLIONS) GameColors.toneBigP else GameColors.toneC)
        val gameSize = resolveGameSize(gameType)

        return JackpotUIModel.Full(
            date = date,
            instantWinnerText = instantWinner,
            prize = amount,
            variant = gameSize,
            color = color,
            prizeInfo = prizeInfo,
            winnerDescription = winnerDescription,
        )
    }

    private fun buildPrizeAmount(
        prize: InstantGame.RtgGame,
    ): TextUIModel {
        val raw = prize.amount
        val formatted = raw.formatAmount()
        val suffix = if (raw in 0L until 100_000_000L) "" else ""

        return "$formatted$suffix"
            .toTextColorValue()
    }

    private fun buildPrizeInfo(
        gameType: RenroVan,
        prize: InstantGame.RtgGame,
    ): TextUIModel {
        // The label depends on both the amount and the main draw type; an empty label adds no
        // second line.
        val typeLabel = jackpotCurrencyMapper.jackpotLabel(prize.amount, gameType.mainDrawType())
        val prizeLabel = buildAnnotatedString {
            // The amount is left out for AMIGO; the third argument is true only for EURODREAMS.
            if (gameType != RenroVan.AMIGO) append(prize.amount.formatAmount(context, false, gameType == RenroVan.EURODREAMS))
            if (typeLabel.isNotEmpty()) append("\n$typeLabel")
            // The exponent goes after the label as a superscript, except for EURODREAMS, whose
            // exponent buildPrizeDetails shows instead, so it never appears twice.
            prize.exponent?.takeIf { gameType != RenroVan.EURODREAMS }?.let { appendSuperscript(it) }
        }

        return TextUIModel.DynamicAnnotatedString(prizeLabel)
    }

    private fun buildPrizeDetails(
        gameType: RenroVan,
        prize: InstantGame.RtgGame,
        additionalPrize: InstantGame.RtgGame?,
    ): TextUIModel {
        // With no additional prize, both the amount and the winner count passed here are null.
        val winnerText = jackpotCaptionMapper.buildWinnerText(
            gameType.mainDrawType(),
            additionalPrize?.amount,
            additionalPrize?.nbWinners
        )

        // EURODREAMS reads the exponent from the main prize, all other types from the additional
        // prize, so a missing additional prize means no superscript for them.
        val exponentText = when (gameType) {
            RenroVan.EURODREAMS -> prize.exponent
            else -> additionalPrize?.exponent
        }

        return TextUIModel.DynamicAnnotatedString(buildAnnotatedString {

            append(winnerText)

            exponentText?.let { appendSuperscript(it) }
        })
    }

    /**
     * This is an exhaustive when over RenroVan with no else branch, so a new enum value stops
     * compiling until it is mapped here.
     */
    private fun resolveGameSize(gameType: RenroVan): JackpotVariant = when (gameType) {
        RenroVan.KENO -> JackpotVariant.LARGE
        RenroVan.EUROMILLIONS -> JackpotVariant.LARGE
        RenroVan.LOTO -> JackpotVariant.LARGE
        RenroVan.SUPER_LOTO -> JackpotVariant.LARGE
        RenroVan.GRAND_LOTO -> JackpotVariant.LARGE
        RenroVan.EURODREAMS -> JackpotVariant.MEDIUM
        RenroVan.AMIGO -> JackpotVariant.MEDIUM
        RenroVan.CRESCENDO,
            -> JackpotVariant.MEDIUM
    }
}
