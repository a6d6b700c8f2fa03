/*
 * Renders one mentions string as 12sp normal-weight text in the theme's caption color, and passes
 * the caller's modifier straight through to stringTextComponent.
 */
package app.result.details

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.theme2.AppTheme
import app.ui.text.stringTextComponent
import androidx.compose.ui.text.font.FontWeight

@Composable
fun DrawMentionsDetailsComponent(modifier: Modifier = Modifier, title: String) {
    stringTextComponent(
        modifier = modifier,
        text = title,
        color = AppTheme.textColors.caption,
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal
    )
}
