/*
 * Looks up a string resource by id and shows it as bold text in the theme's primary colour,
 * passing the size and modifier through. The loto table uses it for its three column headers.
 */
package app.result.details

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.theme2.AppTheme
import app.ui.text.stringTextComponent

@Composable
fun drawWinningBoardTitle(
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 12.sp,
    titleRes: Int
) {
    val string = stringResource(titleRes)
    stringTextComponent(
        text = string,
        color = AppTheme.textColors.primary,
        fontSize = fontSize,
        fontWeight = FontWeight.Bold,
        modifier = modifier
    )
}
