package component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.header.renderPurse
import app.theme2.ThemedColor

/**
 * The header of the bet confirmation: a close icon on the left and, when [isPurseVisible] and the
 * amount is known, the purse amount on the right. It draws under the status bar and is [height]
 * tall below it; the colours come from the scroll-dependent header colours.
 */
@Composable
fun BetConfirmTopBar(
    modifier: Modifier = Modifier,
    icon: ImageVector,
    height: Dp,
    backgroundColor: ThemedColor,
    purseAmount: String?,
    isPurseVisible: Boolean,
    closeIconColor: ThemedColor,
    purseButtonBackgroundColor: ThemedColor,
    createBetTextColor: ThemedColor,
    onCloseClick: () -> Unit,
    onPurseClick: () -> Unit,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor.get())
            .statusBarsPadding()
            .height(height)
            .padding(horizontal = 16.dp),
    ) {
        IconButton(
            modifier = Modifier.align(Alignment.CenterStart),
            onClick = onCloseClick,
        ) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                tint = closeIconColor.get(),
            )
        }
        // The purse is left out while its amount is unknown.
        if (isPurseVisible && purseAmount != null) {
            renderPurse(
                modifier = Modifier.align(Alignment.CenterEnd),
                backgroundColor = purseButtonBackgroundColor.get(),
                textColor = createBetTextColor.get(),
                value = purseAmount,
                onClick = onPurseClick,
            )
        }
    }
}
