/*
 * Supplies the label resource and the bold-accented title for a game's option row. Both functions
 * switch over every GameKind without an else branch, and the loto variants share one label and one
 * title.
 */
package app.bet.grid3

import android.content.Context
import app.bet.ui.R
import app.game.model.GameKind
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight

internal fun GameKind.getLabelResId(): Int {
    return when (this) {
        GameKind.GRAND_LOTO, GameKind.SUPER_LOTO, GameKind.LOTO -> R.string.option_loto_label
        GameKind.EUML -> R.string.option_euromillions_label
        GameKind.KENO -> R.string.option_keno_label
        // 0 is not a valid resource id, so these kinds have no label string.
        GameKind.AMIGO, GameKind.EDMS, GameKind.CRESCENDO -> 0
    }
}

// Emphasized parts are wrapped between a pushed style (pushStyle) and its pop (pop)
internal fun GameKind.createLabelStyle(context: Context): AnnotatedString {
    return when (this) {
        // The title is four strings in order with the second and fourth bold: plain, bold, plain,
        // bold.
        GameKind.LOTO, GameKind.GRAND_LOTO, GameKind.SUPER_LOTO -> AnnotatedString.Builder().apply {
            append(context.getString(R.string.option_loto_title_part1))
            // pushStyle returns the style's index, and pop(firstStyle) closes the span at exactly
            // that level, so part3 is plain.
            val firstStyle = pushStyle(SpanStyle(fontWeight = FontWeight.Bold))
            // The finally block calls pop even if getString throws, so every pushStyle keeps its
            // matching pop.
            try {
                append(context.getString(R.string.option_loto_title_part2))
            } finally {
                pop(firstStyle)
            }
            append(context.getString(R.string.option_loto_title_part3))
            val secondStyle = pushStyle(SpanStyle(fontWeight = FontWeight.Bold))
            try {
                append(context.getString(R.string.option_loto_title_part4))
            } finally {
                pop(secondStyle)
            }
        }.toAnnotatedString()


        // The whole title is one bold string.
        GameKind.EUML -> AnnotatedString.Builder().apply {
            val style = pushStyle(SpanStyle(fontWeight = FontWeight.Bold))
            try {
                append(context.getString(R.string.option_euromillions_title))
            } finally {
                pop(style)
            }
        }.toAnnotatedString()

        // Same plain, bold, plain, bold pattern as the loto title; the fourth part is lowercased
        // with locale-independent rules before it is appended.
        GameKind.KENO -> AnnotatedString.Builder().apply {
            append(context.getString(R.string.option_keno_title_part1))
            val firstStyle = pushStyle(SpanStyle(fontWeight = FontWeight.Bold))
            try {
                append(context.getString(R.string.option_keno_title_part2))
            } finally {
                pop(firstStyle)
            }
            append(context.getString(R.string.option_keno_title_part3))
            val secondStyle = pushStyle(SpanStyle(fontWeight = FontWeight.Bold))
            try {
                append(context.getString(R.string.option_keno_title_part4).lowercase())
            } finally {
                pop(secondStyle)
            }
        }.toAnnotatedString()

        // These kinds get an empty AnnotatedString rather than null.
        GameKind.CRESCENDO, GameKind.AMIGO, GameKind.EDMS -> AnnotatedString.Builder().toAnnotatedString()
    }
}
