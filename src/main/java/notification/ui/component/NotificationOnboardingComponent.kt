/*
 * Builds an onboarding tile inside NotificationTilesComponent, which takes the click handler for
 * the whole tile. The tile shows a 64dp icon, with an optional chip badge at its top-right corner,
 * followed by a title and a condition line stacked in a column. All text, the icon and the chip's
 * visibility come from ChipUiModel.OnBoardingUiModel, and the composable keeps no state of its
 * own.
 */
package notification.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.mission.ui.ChipUiModel
import app.theme2.AppTheme
import app.theme2.ThemedColor
import app.ui.text.stringTextComponent
import app.ui.text.TextComponent
import app.ui.spacer.HorizontalSpacer
import app.ui.spacer.VerticalSpacer

@Composable
fun NotificationOnboardingComponent(
    modifier: Modifier = Modifier,
    uiModel: ChipUiModel.OnBoardingUiModel,
    onOnBoardingClick: () -> Unit,
) {
    NotificationTilesComponent(modifier = modifier, onClick = onOnBoardingClick) {
        // The Box lets the chip overlay the icon instead of taking layout space beside it.
        Box {
            // ContentScale.Crop fills the 64dp square, cropping whatever part of the vector does
            // not match that aspect ratio.
            Image(
                imageVector = uiModel.icon.asVector(),
                contentDescription = null,
                modifier = Modifier.size(64.dp),
                contentScale = ContentScale.Crop
            )
            if (uiModel.isChipVisible) {
                // The 12dp chip is aligned to the top-end corner and then shifted 4dp right and
                // 4dp up, so it sticks partly outside the icon's bounds.
                NotificationChipComponent(
                    modifier = Modifier
                        .size(12.dp)
                        .align(Alignment.TopEnd)
                        .offset(4.dp, (-4).dp)
                )
            }
        }
        HorizontalSpacer(16.dp)
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title passes the primary colour wrapped in ThemedColor with a null second
            // argument, while the condition below passes it directly.
            TextComponent(
                text = uiModel.title,
                color = ThemedColor(AppTheme.textColors.primary, null),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            VerticalSpacer(4.dp)
            stringTextComponent(
                text = uiModel.condition.asString(),
                color = AppTheme.textColors.primary,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 16.sp
            )
        }
    }
}
