/*
 * Draws a bold title in the primary text colour, followed by an 8 dp gap and a divider, with the
 * font size chosen by TitleSize. The two overloads differ only in the text source: a plain string,
 * or a TextUIModel drawn with the colour wrapped in a ThemedColor.
 */
package app.ui.component

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import app.banner.TextUIModel
import app.theme2.AppTheme
import app.theme2.ThemedColor
import app.ui.spacer.VerticalSpacer
import app.ui.text.stringTextComponent
import app.ui.text.TextComponent

@Composable
fun TitleComponent(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TitleSize
) {
    // The when is exhaustive over TitleSize, so adding a constant fails to compile until both
    // overloads map it: H1 is 22 sp, H2 is 20 sp and H3 is 16 sp.
    val size = when (fontSize) {
        TitleSize.H1 -> 22.sp
        TitleSize.H2 -> 20.sp
        TitleSize.H3 -> 16.sp
    }
    Column(
        modifier = modifier,
    ) {
        stringTextComponent(
            text = text,
            color = AppTheme.textColors.primary,
            fontSize = size,
            fontWeight = FontWeight.Bold
        )
        VerticalSpacer(8.dp)
        // The thickness is passed as a raw Float taken from 2.dp.value, which is 2f.
        dividerMinWidthComponent(
            thickness = 2.dp.value,
        )
    }

}

@Composable
fun TitleComponent(
    modifier: Modifier = Modifier,
    uiModel: TextUIModel,
    fontSize: TitleSize
) {
    val size = when (fontSize) {
        TitleSize.H1 -> 22.sp
        TitleSize.H2 -> 20.sp
        TitleSize.H3 -> 16.sp
    }
    Column(
        modifier = modifier,
    ) {
        TextComponent(
            text = uiModel,
            color = ThemedColor(AppTheme.textColors.primary),
            fontSize = size,
            fontWeight = FontWeight.Bold
        )
        VerticalSpacer(8.dp)
        dividerMinWidthComponent(
            thickness = 2.dp.value,
        )
    }

}
