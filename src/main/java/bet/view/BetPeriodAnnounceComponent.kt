/*
 * Draws a small pill with an optional prefix and then the jackpot text, over a rounded background.
 * The background is a diagonal gradient built from the two colors in the UI model.
 */
package bet.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.spacer.HorizontalSpacer
import app.ui.text.TextComponent
import theme.AppTheme
import app.pack.model.BetPeriodAnnounceUIModel

@Composable
public fun BetPeriodAnnounceComponent(modifier: Modifier = Modifier, uiModel: BetPeriodAnnounceUIModel) {
    // One 8 value sets both the corner radius and the horizontal padding, so the rounding and the
    // side inset change together.
    val content = 8f
    val gradientColor = uiModel.backgroundGradientColor
    // With Offset.Infinite as the end, Compose stretches the gradient to the drawn size, so it
    // runs from the top-left to the bottom-right whatever the pill's size.
    val brush = Brush.linearGradient(
        colors = listOf(
            gradientColor.first.resolve(),
            gradientColor.second.resolve()
        ),
        start = Offset.Zero,
        end = Offset.Infinite
    )
    // Padding comes after the background, so the gradient covers the padded area and the text sits
    // inset within it.
    Surface(
        modifier = Modifier
            .then(modifier)
            .background(brush = brush, shape = RoundedCornerShape(content.dp))
            .padding(horizontal = content.dp, vertical = 4.dp),
        color = Color.Transparent,
        elevation = 0.dp
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val prefix = uiModel.prefix
            // With no prefix, both the prefix text and its 4 dp spacer are skipped, so the jackpot
            // text has no leading gap.
            if (prefix != null) {
                TextComponent(
                    text = prefix,
                    color = uiModel.prefixColor,
                    style = AppTheme.typography.captionMedium
                )
                HorizontalSpacer(4.dp)
            }
            TextComponent(
                text = uiModel.jackpotWithExponent,
                color = uiModel.jackpotWithExponentColor,
                style = AppTheme.typography.captionBold
            )
        }
    }
}
