/*
 * Renders a remaining-time text as a small badge. The TextComponent is drawn with the badge
 * background color in a shape with 4.dp rounded corners, a tertiary gradient brush and the badge
 * label typography.
 */
package promotion.timer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.banner.TextUIModel
import app.ui.text.TextComponent
import theme.AppTheme
import app.theme2.GradientSet
import app.theme2.TriThemedColors

/**
 * Affiche un badge indiquant le temps restant.
 */
@Composable
internal fun PromotionCardTimer(
    modifier: Modifier = Modifier,
    remainingTime: TextUIModel
) {

    // Padding order matters here. The 8.dp end padding sits outside the background and leaves a
    // gap after the badge, while the 8.dp by 4.dp padding is applied after the background, so it
    // spaces the text from the badge edges.
    val modifierFinal = modifier
        .padding(end = 8.dp)
        .background(
            color = TriThemedColors.badge.background,
            shape = RoundedCornerShape(4.dp)
        )
        .padding(horizontal = 8.dp, vertical = 4.dp)


    TextComponent(
        modifier = modifierFinal,
        text = remainingTime,
        brush = GradientSet.gradientTertiary,
        style = AppTheme.typography.badgeLabel
    )
}
