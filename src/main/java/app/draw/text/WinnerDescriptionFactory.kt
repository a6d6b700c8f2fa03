/*
 * Assembles the styled winners sentence for a draw and picks its wording by game type. The lotto
 * variants and EuroMillions interleave bold spans with plain resource text. AMIGO and EURODREAMS
 * each use one fixed string, and any other game gets empty text. All bold segments share one
 * SpanStyle that is built on each call.
 */
package app.draw.text

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import app.draw.res.R
import fr.taltanix.domain.draw.common.model.MainDrawGameType
import lottery.format.CentsFormatter

class WinnerDescriptionFactory(private val context: Context) {

    fun buildWinnerText(
        gameType: MainDrawGameType,
        amount: Long?,
        nbWinner: Int?
    ): AnnotatedString {
        val builder = AnnotatedString.Builder()
        val spanStyle = SpanStyle(
            fontWeight = FontWeight.Bold
        )

        when (gameType) {
            MainDrawGameType.LOTO, MainDrawGameType.SUPER_LOTO, MainDrawGameType.GRAND_LOTO -> {
                builder.withStyle(spanStyle) {
                    append(
                        context.resources.getString(
                            R.string.winners_count, nbWinner
                        )
                    )
                }
                builder.append(context.resources.getString(R.string.winner_prize_label))

                builder.withStyle(spanStyle) {
                    append(
                        "${CentsFormatter.formatCentsWithDecimals(amount ?: 2_000_000)} €"
                    )
                }
                builder.append(context.resources.getString(R.string.winner_suffix))
            }

            MainDrawGameType.EUROMILLIONS -> {
                builder.withStyle(spanStyle) {
                    // A null winner count becomes 1 for both the plural selector and the format
                    // argument, so the quantity-one form is chosen.
                    append(
                        context.resources.getQuantityString(
                            R.plurals.winners_count_euromillions,
                            nbWinner ?: 1,
                            nbWinner ?: 1
                        )
                    )
                }

                // This label uses the same count to choose its plural form but passes no format
                // arguments.
                builder.append(context.resources.getQuantityString(
                    R.plurals.winners_count_label,
                    nbWinner ?: 1
                ))
                builder.withStyle(spanStyle) {
                    append(context.resources.getString(R.string.winner_euro_label))
                }
            }

            MainDrawGameType.AMIGO -> {
                builder.append(context.getString(R.string.winner_amigo))
            }

            MainDrawGameType.EURODREAMS -> {
                builder.append(context.getString(R.string.winner_eurodreams))
            }

            else -> builder.append("")
        }

        // Produces the final AnnotatedString with the bold spans attached to their ranges.
        return builder.toAnnotatedString()
    }
}
