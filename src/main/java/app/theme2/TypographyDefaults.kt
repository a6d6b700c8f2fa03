/*
 * Builds one font family that maps eight weights, from ExtraLight to Black, each in upright and
 * italic form, to sixteen font resources. Compose picks the Font whose weight and style match a
 * TextStyle; FontWeight.Bold with FontStyle.Italic, for example, resolves to R.font.bold_italic.
 */
package app.theme2

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import app.R

class TypographyDefaults {

    /**
     * Held in the companion so that callers read TypographyDefaults.defaults without creating an
     * instance. Entries without a FontStyle argument take the Normal style.
     */
    companion object {
        // One family holding every weight, each in upright and italic form
        val defaults = FontFamily(
            Font(R.font.extra_light, FontWeight.ExtraLight),
            Font(R.font.extra_light_italic, FontWeight.ExtraLight, FontStyle.Italic),
            Font(R.font.light, FontWeight.Light),
            Font(R.font.light_italic, FontWeight.Light, FontStyle.Italic),
            Font(R.font.regular, FontWeight.Normal),
            Font(R.font.regular_italic, FontWeight.Normal, FontStyle.Italic),
            Font(R.font.medium, FontWeight.Medium),
            Font(R.font.medium_italic, FontWeight.Medium, FontStyle.Italic),
            Font(R.font.semi_bold, FontWeight.SemiBold),
            Font(R.font.semi_bold_italic, FontWeight.SemiBold, FontStyle.Italic),
            Font(R.font.bold, FontWeight.Bold),
            Font(R.font.bold_italic, FontWeight.Bold, FontStyle.Italic),
            Font(R.font.extra_bold, FontWeight.ExtraBold),
            Font(R.font.extra_bold_italic, FontWeight.ExtraBold, FontStyle.Italic),
            Font(R.font.black, FontWeight.Black),
            Font(R.font.black_italic, FontWeight.Black, FontStyle.Italic)
        )
    }
}
