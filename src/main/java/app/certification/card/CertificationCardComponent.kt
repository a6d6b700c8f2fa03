/*
 * Renders a certification promotion card as a 64dp thumbnail followed by a column holding a title
 * and a description. Both pieces are emitted straight into the caller's layout, so the caller
 * decides how they sit side by side. The thumbnail stacks two layers. The lower layer is a rounded
 * background, solid or gradient depending on the runtime type of the background colour. The upper
 * layer places an optional icon, an optional remaining-days count and an optional remaining-days
 * description. Whether the description is set decides the icon's size and anchor.
 */
package app.certification.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.mission.ui.ChipUiModel
import app.mission.ui.PromotionItem
import app.theme2.GradientSet as ColorPalette
import app.theme2.AppTheme as DesignTheme
import app.theme2.ThemedColor
import app.theme2.GradientThemedColor as ThemedGradient
import app.ui.spacer.VerticalSpacer
import app.ui.text.stringTextComponent

@Composable
fun CertificationCardComponent(uiModel: PromotionItem.Certification) {
    // The thumbnail is emitted first, so in a horizontal parent it sits before the text column.
    CertificationCardThumbnailComponent(uiModel.certification)
    // The 8dp start padding is the gap between the thumbnail and the text. The 4dp end padding
    // keeps the text off the trailing edge.
    Column(
        modifier = Modifier.padding(
            start = 8.dp,
            end = 4.dp
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        stringTextComponent(
            text = uiModel.certification.title.asString(),
            color = ColorPalette.gradientQuaternary.get(),
            style = DesignTheme.typography.title,
        )
        // Fixed 4dp gap between the title and the description.
        VerticalSpacer(4.dp)
        stringTextComponent(
            text = uiModel.certification.description.asString(),
            color = ColorPalette.gradientAccent.get(),
            style = DesignTheme.typography.captionMedium
        )
    }
}

@Composable
private fun CertificationCardThumbnailComponent(uiModel: ChipUiModel.CertificationUiModel) {
    // Fixed 64dp square. The background and content layers both fill it and are drawn in
    // declaration order, so the content paints over the background.
    Box(
        modifier = Modifier.size(64.dp),
        contentAlignment = Alignment.Center
    ) {
        // The background is either a plain color or a two-color gradient
        when (val background = uiModel.remainingDaysBackgroundColor) {
            is ThemedColor -> {
                // Solid fill clipped to 8dp rounded corners; the clip comes before background so
                // the colour follows the rounded shape.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(8.dp))
                        .background(background.get())
                )
            }

            is ThemedGradient -> {
                // Offset.Zero to Offset.Infinite runs the gradient diagonally from the top-left
                // corner to the bottom-right corner of the box. Any background type other than
                // these two draws nothing.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(8.dp))
                        .background(
                            Brush.linearGradient(
                                listOf(background.start.get(), background.end.get()),
                                start = Offset.Zero,
                                end = Offset.Infinite
                            )
                        )
                )
            }

            else -> {}
        }
        // The 4dp vertical padding keeps the top-anchored count and the bottom-anchored
        // description off the square's edges.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(vertical = 4.dp)
        ) {
            uiModel.icon?.let { icon ->
                // Without a description the icon is larger and centered
                val iconHeight =
                    if (uiModel.remainingDaysDescription == null) 40.dp
                    else 32.dp
                // Anchoring to the top when a description exists leaves the bottom free for the
                // description text.
                val iconAlignment =
                    if (uiModel.remainingDaysDescription == null) Alignment.Center
                    else Alignment.TopCenter
                // The icon is decorative (no content description) and takes its tint from
                // iconColor.
                Icon(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(iconHeight)
                        .align(iconAlignment),
                    tint = uiModel.iconColor.get()
                )
            }
            // The count is anchored top-center, 2dp down, in bold 24sp. It is drawn after the
            // icon, so when both share the top anchor the count paints above the icon.
            uiModel.remainingDaysCount?.let { count ->
                stringTextComponent(
                    modifier = Modifier
                        .padding(top = 2.dp)
                        .align(Alignment.TopCenter),
                    text = count.asString(),
                    color = uiModel.remainingDaysTextColor.get(),
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 28.sp
                )
            }
            // The description sits bottom-center in 10sp bold centred text and uses the same text
            // colour as the count.
            uiModel.remainingDaysDescription?.let { description ->
                stringTextComponent(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    text = description.asString(),
                    color = uiModel.remainingDaysTextColor.get(),
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
