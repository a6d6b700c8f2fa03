package app.bet.mapper

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.sp
import app.banner.TextUIModel
import app.pack.PackDetails
import app.ui.R
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * Builds share text in two styled parts: a size 16 title, a blank line, then a size 14
 * description.
 */
class ShareTextFormatter(private val context: Context) {
    fun format(
        gameName: String,
        nbPart: Int,
        packtypeConfig: PackDetails,
        descriptionNumbersResId: Int
    ): TextUIModel.DynamicAnnotatedString {
        // For example, gameName "Loto" with packSize 5 gives "Loto 5".
        val mainTitle = "$gameName ${packtypeConfig.totalPartsCount}"
        val descriptionNumbers =
            context.getString(descriptionNumbersResId, packtypeConfig.mainNumbersCount, packtypeConfig.additionalNumber)

        val builder = AnnotatedString.Builder()

        // First part; the style only sets the font size and weight, every other attribute keeps
        // its default
        val titleStyleIndex = builder.pushStyle(
            SpanStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold)
        )
        // The finally block hands the index from pushStyle back to pop even if the resource lookup
        // throws, so every opened style is closed.
        try {
            // nbPart both selects the plural form and fills the second format argument.
            builder.append(context.resources.getQuantityString(R.plurals.share_pack_title, nbPart, mainTitle, nbPart))
        } finally {
            builder.pop(titleStyleIndex)
        }

        // Blank line between the two parts
        builder.append("\n\n")

        // Second part
        val descriptionStyleIndex = builder.pushStyle(
            SpanStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
        )
        try {
            builder.append(
                context.getString(
                    R.string.share_pack_description,
                    packtypeConfig.boardSize,
                    descriptionNumbers,
                    packtypeConfig.totalPartsCount
                )
            )
        } finally {
            builder.pop(descriptionStyleIndex)
        }

        return TextUIModel.DynamicAnnotatedString(builder.toAnnotatedString())
    }
}
