/*
 * Draws a fixed-height banner with rounded corners. The image is cropped to fill it, and an
 * optional countdown and an optional button sit in a row along its bottom edge. A tap on the
 * banner reaches onBannerClick only when the model has a route, and a tap on the button goes to
 * onButtonClick.
 */
package banner

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.banner.BannerImageUIModel
import app.ui.component.BannerButtonComponent as showBannerButton
import app.ui.countdown.CountdownTimerComponent as showCountdownTimer
import image.showImage

@Composable
fun showBannerImage(
    modifier: Modifier = Modifier,
    uiModel: BannerImageUIModel,
    onBannerClick: () -> Unit,
    onButtonClick: () -> Unit,
) {
    // The surface stays clickable even when route is null, because the check inside the lambda
    // only skips the callback.
    Surface(
        modifier = modifier
            .clickable(onClick = { if (uiModel.route != null) onBannerClick() })
            .fillMaxWidth()
            .height(184.dp),
        shape = RoundedCornerShape(8.dp),
    ) {
        // BottomCenter alignment places the row of controls over the lower part of the image.
        Box(contentAlignment = Alignment.BottomCenter) {
            showImage(
                Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(8.dp)),
                uiModel.image,
                ContentScale.Crop,
            )
            // Arrangement.End keeps the button at the right edge, and when a countdown is present
            // its weight fills the space before it.
            Row(
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        bottom = 16.dp,
                    )
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Either control may be absent, and when both are null the row is empty.
                uiModel.countdownUIModel?.let { countdown ->
                    val timerModifier = Modifier
                    showCountdownTimer(
                        timerModifier.weight(1.0f),
                        uiModel = countdown,
                    )
                }
                uiModel.buttonUIModel?.let { button ->
                    showBannerButton(
                        uiModel = button,
                        onButtonClick = { onButtonClick() },
                    )
                }
            }
        }
    }
}
