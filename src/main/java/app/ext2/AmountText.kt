/*
 * Builds display strings for InstantGame amounts. The two formatters write the formatted amount
 * into an annotated string, and the RtgGame one also adds a space and the caller's unit text. Each
 * appends the exponent with appendSuperscript only when it is non-null. getUnitLabel picks a unit
 * label from the amount's range.
 */
package app.ext2

import android.content.Context
import androidx.compose.ui.text.buildAnnotatedString
import app.banner.TextUIModel
import app.design.DesignDimens
import app.design.TimeUnitResIds
import app.game.model.InstantGame
import app.util5.formatAmount
import app.util5.formatDecimal

fun InstantGame.InstantGameData.toAnnotatedString(): TextUIModel.DynamicAnnotatedString {
    val text = this.amount.formatDecimal()

    val string = buildAnnotatedString {
        append(text)
        exponent?.let { appendSuperscript(it) }
    }
    return TextUIModel.DynamicAnnotatedString(string)
}

fun InstantGame.RtgGame.toAmountString(displayExponent: Boolean, amountUnit: String): TextUIModel.DynamicAnnotatedString {
    val text = this.amount.formatAmount()

    val string = buildAnnotatedString {
        append(text)
        append(" $amountUnit")
        // The exponent is skipped when displayExponent is false, even if one is present.
        if (displayExponent) {
            exponent?.let { appendSuperscript(it) }
        }
    }
    return TextUIModel.DynamicAnnotatedString(string)
}

fun InstantGame.getUnitLabel(
    displayMonthlyUnit: Boolean,
    context: Context
): String {
    // Amounts from 0 to 99999999 use a plain string resource. Exactly 100000000 asks for the
    // plural form for quantity 1, and anything else, including negatives, asks for quantity 2.
    return when (amount) {
        in 0..99999999 -> {
            context.getString(
                if (displayMonthlyUnit) {
                    DesignDimens.monthlyUnitLabel
                } else {
                    DesignDimens.unitLabel
                }
            )
        }

        100000000L -> {
            context.resources.getQuantityString(
                TimeUnitResIds.largeAmountUnit,
                1
            )
        }

        else -> {
            context.resources.getQuantityString(TimeUnitResIds.largeAmountUnit, 2)
        }
    }
}
