package app.ui.component

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import app.R
import app.theme2.GameColors

/**
 * Text styles of the texts drawn inside a warning message.
 */
object WarningMessageStyles {

    /** Medium label (12 sp) in the primary text colour. */
    val LabelMediumStylePrimary: TextStyle = TextStyle(
        fontSize = 12.sp,
        fontFamily = FontFamily(Font(R.font.medium)),
        lineHeight = 16.sp,
        color = GameColors.textPrimaryLight,
    )
}
