package app.bet.mapper

import android.content.Context
import app.banner.LocalizedText
import app.pack.PackDetails
import app.ui.R
import c3.d0_2
import c3.d_2
import g3.c0_2
import n3.y_2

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
    ): LocalizedText.Annotated {
        // For example, gameName "Loto" with packSize 5 gives "Loto 5".
        val mainTitle = "$gameName ${packtypeConfig.packSize}"
        val descriptionNumbers =
            context.getString(descriptionNumbersResId, packtypeConfig.primaryCount, packtypeConfig.secondaryCount)

        val builder = d_2.a_2()

        // First part; the style only sets the font size and weight, the mask keeps every other default
        val titleStyleIndex = builder.o(
            d0_2(
                0L, y_2.e(16), c0_2.b.b(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, null,
                65529, null
            )
        )
        // The finally block hands the index from o back to l even if the resource lookup throws,
        // so every opened style is closed.
        try {
            // nbPart both selects the plural form and fills the second format argument.
            builder.i(context.resources.getQuantityString(R.plurals.share_pack_title, nbPart, mainTitle, nbPart))
        } finally {
            builder.l(titleStyleIndex)
        }

        // Blank line between the two parts
        builder.i("\n\n")

        // Second part
        val descriptionStyleIndex = builder.o(
            d0_2(
                0L, y_2.e(14), c0_2.b.g(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, null,
                65529, null
            )
        )
        try {
            builder.i(
                context.getString(
                    R.string.share_pack_description,
                    packtypeConfig.gridCount,
                    descriptionNumbers,
                    packtypeConfig.packSize
                )
            )
        } finally {
            builder.l(descriptionStyleIndex)
        }

        return LocalizedText.Annotated(builder.p())
    }
}
