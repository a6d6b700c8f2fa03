/*
 * Renders the title through TextComponent at 18 sp, bold and centred, using a ThemedColor built
 * from a light and a dark primary text colour.
 */
package ui.calrorix

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.banner.LocalizedText
import app.theme2.GameColors
import app.theme2.ThemedColor
import app.ui.text.TextComponent

/**
 * Title of the grid edition screen: the grid label, centred and bold.
 */
@Composable
fun CalroRixTitle(
    modifier: Modifier = Modifier,
    title: LocalizedText,
) {
    // The caller's modifier is passed through unchanged, so size, padding and placement come from
    // the caller.
    TextComponent(
        text = title,
        color = ThemedColor(GameColors.textPrimaryLight, GameColors.textPrimaryDark),
        modifier = modifier,
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
    )
}
