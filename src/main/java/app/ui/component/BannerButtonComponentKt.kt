/*
 * Renders a banner's call-to-action as a single-line button with text and colors taken from the
 * banner UI model. It is at least 144dp wide and padded 8dp at its start, and clicks go straight
 * to the caller.
 */
package app.ui.component

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.banner.BannerButtonUIModel

@Composable
fun BannerButtonComponent(
    modifier: Modifier = Modifier,
    uiModel: BannerButtonUIModel,
    onButtonClick: () -> Unit
) {
    ButtonComponent(
        modifier = modifier
            .defaultMinSize(minWidth = 144.dp)
            .padding(start = 8.dp),
        text = uiModel.buttonText.asString(),
        cornerRadius = 2,
        contentColor = uiModel.color.get(),
        backgroundColor = uiModel.backgroundColor.get(),
        onClick = onButtonClick,
        maxLines = 1
    )
}
