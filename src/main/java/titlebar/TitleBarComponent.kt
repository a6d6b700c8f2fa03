/*
 * Draws a title bar row from a TitleBarUIModel, with its children centred vertically. The row
 * holds a 24dp icon, which is the only tap target, then an optional 8dp gap and a 16sp title in
 * the primary text colour. The caller's modifier applies to the row alone.
 */
package titlebar

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.AppTheme
import app.ui.text.TextComponent
import uimodel.TitleBarUIModel

/**
 * The icon of the model, then its title when there is one; a tap on the icon calls onClick.
 */
@Composable
fun TitleBarComponent(
    modifier: Modifier = Modifier,
    model: TitleBarUIModel,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // clickable comes after size, so the touch area is the same 24dp box; the description
        // resource gives accessibility services a label for it.
        Image(
            painter = painterResource(model.iconRes),
            contentDescription = stringResource(model.iconDescriptionRes),
            modifier = Modifier
                .size(24.dp)
                .clickable(onClick = onClick),
        )
        // When title is null, neither the spacer nor the text is emitted, so the row holds only
        // the icon.
        model.title?.let { title ->
            Spacer(modifier = Modifier.width(8.dp))
            TextComponent(
                text = title,
                color = AppTheme.textColors.primary,
                fontSize = 16.sp,
            )
        }
    }
}
