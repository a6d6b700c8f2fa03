/*
 * Defines a set of named text styles, each a Compose TextStyle with a font size, a font family
 * built from one font resource and, for most, a line height. Because every family wraps a single
 * Font, the resource alone sets the glyph weight; display1, for example, draws R.font.black at
 * 70.sp whatever FontWeight a caller might request. The styles run from 70.sp display text down to
 * 8.sp legal mentions. A second group (body, bodyEmphasized, title, header, label, mention)
 * repeats sizes from the first group but uses the regular and semi_bold resources and its own line
 * heights.
 */
package app.theme2

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import app.R

/**
 * Every property has a default, so FdjTypography() yields the full set and any style can be
 * replaced by a named constructor argument or by copy(), such as copy(title = other), without
 * touching the rest. display1 to display5, heading1, heading2 and heading2Monospace set no
 * lineHeight, so theirs stays unspecified in TextStyle. The other styles set a line height a
 * little above the font size: bodyMedium, for instance, pairs 14.sp text with 18.sp lines. The two
 * monospace styles also turn on the "tnum" font feature so that digits line up in columns.
 */
data class FdjTypography(
    val display1: TextStyle = TextStyle(
        fontSize = 70.sp,
        fontFamily = FontFamily(Font(R.font.black)),
    ),
    val display2: TextStyle = TextStyle(
        fontSize = 60.sp,
        fontFamily = FontFamily(Font(R.font.black)),
    ),
    val display3: TextStyle = TextStyle(
        fontSize = 48.sp,
        fontFamily = FontFamily(Font(R.font.black)),
    ),
    val display4: TextStyle = TextStyle(
        fontSize = 34.sp,
        fontFamily = FontFamily(Font(R.font.black)),
    ),
    val display5: TextStyle = TextStyle(
        fontSize = 28.sp,
        fontFamily = FontFamily(Font(R.font.bold)),
    ),
    val heading1: TextStyle = TextStyle(
        fontSize = 24.sp,
        fontFamily = FontFamily(Font(R.font.bold)),
    ),
    val heading2: TextStyle = TextStyle(
        fontSize = 20.sp,
        fontFamily = FontFamily(Font(R.font.bold)),
    ),
    val heading2Monospace: TextStyle = TextStyle(
        fontSize = 20.sp,
        fontFamily = FontFamily(Font(R.font.monospace)),
        // tabular numerals
        fontFeatureSettings = "tnum"
    ),
    val subHeadingMedium: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontFamily = FontFamily(Font(R.font.medium)),
        lineHeight = 18.sp,
    ),
    val subHeadingBold: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontFamily = FontFamily(Font(R.font.bold)),
        lineHeight = 18.sp,
    ),
    val bodyMedium: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontFamily = FontFamily(Font(R.font.medium)),
        lineHeight = 18.sp,
    ),
    val bodyBold: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontFamily = FontFamily(Font(R.font.bold)),
        lineHeight = 18.sp,
    ),
    val captionMedium: TextStyle = TextStyle(
        fontSize = 12.sp,
        fontFamily = FontFamily(Font(R.font.medium)),
        lineHeight = 16.sp,
    ),
    val captionMediumItalic: TextStyle = TextStyle(
        fontSize = 12.sp,
        fontFamily = FontFamily(Font(R.font.medium_italic)),
        lineHeight = 16.sp,
    ),
    val captionBold: TextStyle = TextStyle(
        fontSize = 12.sp,
        fontFamily = FontFamily(Font(R.font.bold)),
        lineHeight = 16.sp,
    ),
    val mentionMedium: TextStyle = TextStyle(
        fontSize = 10.sp,
        fontFamily = FontFamily(Font(R.font.medium)),
        lineHeight = 13.sp,
    ),
    val mentionBold: TextStyle = TextStyle(
        fontSize = 10.sp,
        fontFamily = FontFamily(Font(R.font.bold)),
        lineHeight = 13.sp,
    ),
    val mentionBoldMonospace: TextStyle = TextStyle(
        fontSize = 10.sp,
        fontFamily = FontFamily(Font(R.font.monospace)),
        // tabular numerals
        fontFeatureSettings = "tnum",
        lineHeight = 13.sp,
    ),
    val legalMentionMedium: TextStyle = TextStyle(
        fontSize = 8.sp,
        fontFamily = FontFamily(Font(R.font.medium)),
        lineHeight = 10.sp,
    ),
    val legalMentionBold: TextStyle = TextStyle(
        fontSize = 8.sp,
        fontFamily = FontFamily(Font(R.font.bold)),
        lineHeight = 10.sp,
    ),
    val body: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontFamily = FontFamily(Font(R.font.regular)),
        lineHeight = 18.sp,
    ),
    val bodyEmphasized: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontFamily = FontFamily(Font(R.font.semi_bold)),
        lineHeight = 18.sp,
    ),
    val title: TextStyle = TextStyle(
        fontSize = 20.sp,
        fontFamily = FontFamily(Font(R.font.bold)),
        lineHeight = 24.sp,
    ),
    val header: TextStyle = TextStyle(
        fontSize = 24.sp,
        fontFamily = FontFamily(Font(R.font.bold)),
        lineHeight = 28.sp,
    ),
    val label: TextStyle = TextStyle(
        fontSize = 12.sp,
        fontFamily = FontFamily(Font(R.font.medium)),
        lineHeight = 16.sp,
    ),
    val mention: TextStyle = TextStyle(
        fontSize = 10.sp,
        fontFamily = FontFamily(Font(R.font.regular)),
        lineHeight = 13.sp,
    ),
)
