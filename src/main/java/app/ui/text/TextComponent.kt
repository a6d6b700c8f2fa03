/*
 * Provides a family of TextComponent overloads that all end in the one taking an AnnotatedString
 * and a Color. The overloads differ by text type (TextUIModel, String or AnnotatedString) and by
 * colour type (Color or ThemedColor). Each one turns its text into an AnnotatedString, reads a
 * ThemedColor with get() during composition, and forwards the remaining arguments unchanged. The
 * last overload draws with material Text and, only when a GradientBrush is given, merges that
 * brush into the style.
 */
package app.ui.text

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import app.banner.TextUIModel
import app.theme2.GradientBrush
import app.theme2.ThemedColor

/**
 * Shows a [TextUIModel], resolved in the composition (resources, plurals or literal text).
 * A [brush] paints the glyphs instead of [color].
 */
@Composable
fun TextComponent(
    text: TextUIModel,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle = LocalTextStyle.current,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    fontStyle: FontStyle? = null,
    fontFamily: FontFamily? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    brush: GradientBrush? = null,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    // The resolved TextUIModel is forwarded together with the plain Color, so the call goes
    // straight to the drawing overload without any colour lookup.
    TextComponent(
        text = text.asAnnotatedString(),
        modifier = modifier,
        color = color,
        style = style,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontStyle = fontStyle,
        fontFamily = fontFamily,
        textAlign = textAlign,
        lineHeight = lineHeight,
        maxLines = maxLines,
        overflow = overflow,
        softWrap = softWrap,
        brush = brush,
        onTextLayout = onTextLayout,
    )
}

/**
 * Same as the Color overload, with a color that follows the light or dark theme.
 */
@Composable
fun TextComponent(
    text: TextUIModel,
    color: ThemedColor,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    fontStyle: FontStyle? = null,
    fontFamily: FontFamily? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    brush: GradientBrush? = null,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    // color.get() turns the ThemedColor into a plain Color before forwarding, so the drawing
    // overload only ever receives a Color.
    TextComponent(
        text = text.asAnnotatedString(),
        modifier = modifier,
        color = color.get(),
        style = style,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontStyle = fontStyle,
        fontFamily = fontFamily,
        textAlign = textAlign,
        lineHeight = lineHeight,
        maxLines = maxLines,
        overflow = overflow,
        softWrap = softWrap,
        brush = brush,
        onTextLayout = onTextLayout,
    )
}

/**
 * Takes a plain String with a plain Color; only the text changes form before drawing.
 */
@Composable
fun TextComponent(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle = LocalTextStyle.current,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    fontStyle: FontStyle? = null,
    fontFamily: FontFamily? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    brush: GradientBrush? = null,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    // AnnotatedString(text) parses nothing, so a string that contains markup-like characters is
    // still drawn literally.
    TextComponent(
        text = AnnotatedString(text),
        modifier = modifier,
        color = color,
        style = style,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontStyle = fontStyle,
        fontFamily = fontFamily,
        textAlign = textAlign,
        lineHeight = lineHeight,
        maxLines = maxLines,
        overflow = overflow,
        softWrap = softWrap,
        brush = brush,
        onTextLayout = onTextLayout,
    )
}

/**
 * Takes a plain String with a ThemedColor, combining the text conversion and the colour conversion
 * of the overloads above.
 */
@Composable
fun TextComponent(
    text: String,
    color: ThemedColor,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    fontStyle: FontStyle? = null,
    fontFamily: FontFamily? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    brush: GradientBrush? = null,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    // Both conversions happen here, so the call goes directly to the drawing overload and skips
    // the String and Color overload.
    TextComponent(
        text = AnnotatedString(text),
        modifier = modifier,
        color = color.get(),
        style = style,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontStyle = fontStyle,
        fontFamily = fontFamily,
        textAlign = textAlign,
        lineHeight = lineHeight,
        maxLines = maxLines,
        overflow = overflow,
        softWrap = softWrap,
        brush = brush,
        onTextLayout = onTextLayout,
    )
}

/**
 * Takes an AnnotatedString with a ThemedColor; its spans are passed on as given, and only the
 * colour is converted.
 */
@Composable
fun TextComponent(
    text: AnnotatedString,
    color: ThemedColor,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    fontStyle: FontStyle? = null,
    fontFamily: FontFamily? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    brush: GradientBrush? = null,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    // Spans in text that set their own colour keep it; the colour from color.get() applies only to
    // the parts that no span styles.
    TextComponent(
        text = text,
        modifier = modifier,
        color = color.get(),
        style = style,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontStyle = fontStyle,
        fontFamily = fontFamily,
        textAlign = textAlign,
        lineHeight = lineHeight,
        maxLines = maxLines,
        overflow = overflow,
        softWrap = softWrap,
        brush = brush,
        onTextLayout = onTextLayout,
    )
}

/**
 * The one that draws: every other overload ends here.
 */
@Composable
fun TextComponent(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle = LocalTextStyle.current,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    fontStyle: FontStyle? = null,
    fontFamily: FontFamily? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    brush: GradientBrush? = null,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    // With a brush, its toBrush() result is merged into a new TextStyle built from style, so the
    // caller's style object is left unchanged; without a brush, which is the default, style is
    // passed as is and no merge takes place.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontStyle = fontStyle,
        fontFamily = fontFamily,
        textAlign = textAlign,
        lineHeight = lineHeight,
        maxLines = maxLines,
        overflow = overflow,
        softWrap = softWrap,
        onTextLayout = onTextLayout,
        style = if (brush != null) style.merge(TextStyle(brush = brush.toBrush())) else style,
    )
}
