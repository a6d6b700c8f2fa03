/*
 * Draws a full-width header row of fixed height, with a close icon button at the start and, when
 * purse text is given, a purse display at the end. A local visible flag drives a fade-in of the
 * button. The flag starts from showCloseButton and is updated by a LaunchedEffect keyed on it. A
 * weighted spacer pushes the purse to the right. Themed colors are resolved during composition for
 * the background, the icon tint and the purse.
 */
package bet.confirm.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.header.renderPurse
import androidx.compose.foundation.layout.Spacer
import app.theme2.GameColors
import app.theme2.ThemedColor
import kotlinx.coroutines.delay

@Composable
internal fun BetCrossSellHeaderComponent(
    modifier: Modifier = Modifier,
    icon: ImageVector = Icons.AutoMirrored.Default.ArrowBack,
    height: Dp,
    backgroundColor: ThemedColor = ThemedColor(GameColors.Instance.headerBackground(), null),
    purseText: String?,
    showCloseButton: Boolean = false,
    closeBackgroundColor: ThemedColor,
    purseBackgroundColor: ThemedColor,
    purseTextColor: ThemedColor,
    onPurseClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    // Because the flag starts from showCloseButton, a button requested on the first composition
    // shows at once; only a later change from false to true waits out the delay.
    var visible by remember { mutableStateOf(showCloseButton) }
    // When requested, the close button is revealed after a short delay
    LaunchedEffect(showCloseButton) {
        if (showCloseButton) {
            // Any change to showCloseButton restarts this effect, so switching true then false
            // within 2000 ms cancels the delay and the button never appears.
            delay(2000L)
            visible = true
        } else {
            visible = false
        }
    }
    // The 40 dp top padding is taken out of the given height, so a height of 80 dp leaves 40 dp
    // for the vertically centered content.
    Row(
        modifier = modifier
            .background(backgroundColor.resolve())
            .height(height)
            .fillMaxWidth()
            .padding(start = 16.dp, top = 40.dp, end = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Once hidden, the button takes no space in the row, so the purse stays on the right.
        AnimatedVisibility(
            visible = visible,
            enter = fadeIn(animationSpec = tween(500))
        ) {
            IconButton(
                onClick = onCloseClick,
                modifier = Modifier.size(24.dp),
            ) {
                Icon(
                    imageVector = icon,
                    contentDescription = "Fl\u00e8che retour",
                    tint = closeBackgroundColor.resolve(),
                )
            }
        }
        // With null purse text the row holds only the button, and SpaceBetween places it at the
        // start.
        purseText?.let { purse ->
            Spacer(modifier = Modifier.weight(1f))
            renderPurse(
                modifier = Modifier.padding(bottom = 8.dp),
                backgroundColor = purseBackgroundColor.resolve(),
                textColor = purseTextColor.resolve(),
                value = purse,
                onClick = { onPurseClick() },
            )
        }
    }
}
