package app.theme2

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import app.R

/**
 * The app's font files as Compose families. [fontFamily] holds every weight, so a text's
 * fontWeight picks the matching file; [body] is the family of running text.
 */
object AppFonts {
    val fontFamily: FontFamily = FontFamily(
        Font(R.font.extra_light, FontWeight.ExtraLight),
        Font(R.font.extra_light_italic, FontWeight.ExtraLight, FontStyle.Italic),
        Font(R.font.light, FontWeight.Light),
        Font(R.font.light_italic, FontWeight.Light, FontStyle.Italic),
        Font(R.font.regular, FontWeight.Normal),
        Font(R.font.regular_italic, FontWeight.Normal, FontStyle.Italic),
        Font(R.font.medium, FontWeight.Medium),
        Font(R.font.medium_italic, FontWeight.Medium, FontStyle.Italic),
        Font(R.font.semi_bold, FontWeight.SemiBold),
        Font(R.font.bold, FontWeight.Bold),
        Font(R.font.bold_italic, FontWeight.Bold, FontStyle.Italic),
        Font(R.font.extra_bold, FontWeight.ExtraBold),
        Font(R.font.extra_bold_italic, FontWeight.ExtraBold, FontStyle.Italic),
        Font(R.font.black, FontWeight.Black),
        Font(R.font.black_italic, FontWeight.Black, FontStyle.Italic),
    )

    val body: FontFamily get() = fontFamily
}
