/*
 * Builds one styled jackpot line in this order: a medium prefix, a bold coloured stake with its
 * unit, a medium suffix and a small superscript index. buildJackpotLabel pulls these parts out of
 * a GameContent whose prize is an RtgGame. It then passes them to buildJackpotText, which is
 * public and can also be called with parts supplied directly. Only EUROMILLIONS changes the stake
 * colour, and only EURODREAMS adds a suffix.
 */
package jackpot.ui

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import app.banner.TextUIModel
import app.ext2.getResultMessage
import app.ext2.getUnitLabel
import banner2.GameContent
import app.game.model.InstantGame
import app.resources.R as ApplicationR
import app.theme2.GameColors
import app.util5.formatAmount
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import java.util.Locale

class JackpotTextMapper(
    private val context: Context,
) {
    fun buildJackpotLabel(
        gameType: RenroVan?,
        game: GameContent
    ): TextUIModel? {
        // A null game type or a prize that is not an RtgGame gives null instead of a label.
        return gameType?.let { type ->
            (game.prize as? InstantGame.RtgGame)?.let { prize ->
                val prefix = prize.prefix?.getResultMessage(context)
                val amount = prize.amount.formatAmount()
                val label = prize.getUnitLabel(type == RenroVan.EURODREAMS, context)
                // Only EURODREAMS gets the date_3j string as a suffix; other types pass null, so
                // no suffix span is drawn.
                val suffix = if (type == RenroVan.EURODREAMS) {
                    "${context.getString(ApplicationR.string.date_3j)}"
                } else {
                    null
                }
                buildJackpotText(
                    gameType = type,
                    jackpotPrefix = prefix,
                    jackpotStake = amount,
                    jackpotUnit = label,
                    jackpotSuffix = suffix,
                    jackpotIndex = prize.exponent
                )
            }
        }
    }

    fun buildJackpotText(
        gameType: RenroVan,
        jackpotPrefix: String?,
        jackpotStake: String?,
        jackpotUnit: String?,
        jackpotSuffix: String?,
        jackpotIndex: String?
    ): TextUIModel.DynamicAnnotatedString {
        return TextUIModel.DynamicAnnotatedString(buildAnnotatedString {
            // The stake and the index share this colour: toneBigP for EUROMILLIONS, white for
            // every other type.
            val stakeColor = if (gameType == RenroVan.EUROMILLIONS) {
                GameColors.toneBigP
            } else {
                Color.White
            }

            jackpotPrefix?.let {
                withStyle(
                    SpanStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                    )
                ) {
                    // Only the first character is titlecased and the rest is left as it is; for
                    // example "abc" becomes "Abc".
                    append(it.replaceFirstChar { firstChar ->
                        firstChar.titlecase(Locale.ROOT)
                    })
                }
            }

            jackpotStake?.let {
                withStyle(
                    SpanStyle(
                        color = stakeColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.ExtraBold,
                    )
                ) {
                    // Spaces on both sides keep the stake apart from the prefix and the unit. The
                    // unit is drawn only when a stake exists, and a null unit still leaves the
                    // trailing space.
                    append(" ")
                    append(jackpotStake)
                    append(" ")
                    append(jackpotUnit.orEmpty())
                }
            }

            // The suffix is appended with no leading space, right after the unit.
            jackpotSuffix?.let {
                withStyle(
                    SpanStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                    )
                ) { append(jackpotSuffix) }
            }

            // The index is drawn at 10sp as a superscript in the stake colour and is always the
            // last span.
            jackpotIndex?.let {
                withStyle(
                    SpanStyle(
                        color = stakeColor,
                        fontSize = 10.sp,
                        baselineShift = BaselineShift.Superscript,
                    ),
                ) { append(jackpotIndex) }
            }
        })
    }
}
