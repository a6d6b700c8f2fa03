/*
 * Draws one padded paragraph built from three string resources, with only the middle one in bold,
 * using the body text style and primary text colour.
 */
package evsator

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import app.theme2.TextColorSet
import app.ui.text.TextComponent
import crescendo.CrescendoResIds

object ComposableSingletonsBetCrescendoLetterInformationLambda1 {

    @Composable
    fun render() {
        // Padding of 8 dp on every side of the text.
        val modifier = Modifier.padding(8.dp)

        // The prefix, bold highlight and suffix are appended back to back, so any spaces between
        // them must come from the strings themselves.
        val text = buildAnnotatedString {
            append(stringResource(CrescendoResIds.letterInfoPrefix))
            withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                append(stringResource(CrescendoResIds.letterInfoHighlight))
            }
            append(stringResource(CrescendoResIds.letterInfoSuffix))
        }

        // The annotated string keeps its bold span when passed as the text.
        TextComponent(
            modifier = modifier,
            style = AppTheme.typography.bodyText,
            text = text,
            color = TextColorSet.primary.get(),
        )
    }
}
