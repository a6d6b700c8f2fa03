/*
 * Renders one BavUiModel as a rounded, clickable card showing an image, a bold title and a
 * subtitle in a row, with a chevron drawn over the right edge. The model's isEnabled flag controls
 * three things together: whether taps reach onClick, whether the whole card is dimmed to 70%
 * opacity, and whether the chevron appears. Each card adds 16dp of space below itself, so cards
 * stacked in a list are spaced without extra separators from the caller.
 */
package bav.list.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.shape.RoundedCornerShape
import d20.ImageComponent
import app.icons.AppIcons
import app.theme2.AppColors
import app.theme2.AppTheme
import app.theme2.ThemedColor
import app.bav.BavUiModel

/**
 * The onClick overload of Material's Card is experimental, which is why the opt-in is needed. The
 * caller's modifier is extended rather than replaced, so any size or placement it carries still
 * applies.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BAVCardComponent(
    modifier: Modifier = Modifier,
    uiModel: BavUiModel,
    onClick: () -> Unit,
) {
    Card(
        // Clicks are only forwarded while the card is enabled
        onClick = { if (uiModel.isEnabled) onClick() },
        modifier = modifier
            .alpha(if (uiModel.isEnabled) 1f else 0.7f)
            .padding(bottom = 16.dp),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = MaterialTheme.colors.surface,
        elevation = 2.dp,
    ) {
        // A Box is used so the chevron can overlay the row at the centre of the end edge instead
        // of taking a slot in the row's spacing.
        Box {
            Row(
                modifier = Modifier.padding(vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // This spacer has no width, but spacedBy still inserts 8dp after it, so the image
                // starts 8dp in from the card's start edge.
                Spacer(modifier = Modifier.height(6.dp))
                ImageComponent(
                    Modifier.size(54.dp).clip(RoundedCornerShape(8.dp)),
                    uiModel.image,
                )
                // The title is capped at one line and ends in an ellipsis, while the subtitle has
                // no line limit and can wrap.
                Column(modifier = Modifier.padding(start = 8.dp)) {
                    Text(
                        text = uiModel.title.asString(),
                        color = AppTheme.colors.textPrimary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = uiModel.subtitle.asString(),
                        color = AppColors.secondaryText,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                    )
                }
            }
            // The chevron appears only on enabled cards, which matches the click being ignored
            // when disabled; its width is fixed at 30dp.
            if (uiModel.isEnabled) {
                Icon(
                    imageVector = AppIcons.chevronRight,
                    contentDescription = "chevron",
                    modifier = Modifier.align(Alignment.CenterEnd).width(30.dp),
                    tint = ThemedColor(AppColors.accent, AppColors.secondaryText).resolve(),
                )
            }
        }
    }
}
