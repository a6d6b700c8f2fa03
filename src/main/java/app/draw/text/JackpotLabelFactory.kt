/*
 * Builds the uppercase jackpot caption for a draw from its jackpot amount and game type.
 */
package app.draw.text

import android.content.Context
import app.draw.res.R
import fr.taltanix.domain.draw.common.model.MainDrawGameType
import java.util.Locale

class JackpotLabelFactory(private val context: Context) {

    fun jackpotLabel(jackpot: Long?, gameType: MainDrawGameType): String {
        val jackpotLabel: String
        when (gameType) {
            // For these two games the caption is empty whenever the amount falls in the in-range
            // branch below.
            MainDrawGameType.AMIGO, MainDrawGameType.EURODREAMS -> jackpotLabel = ""
            else -> {
                jackpotLabel = context.getString(R.string.jackpot_label_default)
            }
        }
        // A null jackpot gives an empty label. Amounts from 0 to 99,999,999 use the game's
        // caption, while negative or larger amounts, such as 100,000,000, use jackpot_label_value.
        val label = if (jackpot != null) {
            when (jackpot) {
                in 0..99999999 -> jackpotLabel
                else -> context.getString(R.string.jackpot_label_value)
            }
        } else {
            ""
        }

        // Locale.ROOT keeps the uppercasing the same whatever the device locale is.
        return label.uppercase(Locale.ROOT)
    }
}
