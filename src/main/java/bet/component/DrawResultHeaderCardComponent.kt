/*
 * Draws the header row of a draw result card. The row sits on a horizontal gradient taken from the
 * game theme the composition provides, holds the logo at 24dp height, and adds a bold title of up
 * to two lines when one is given.
 */
package bet.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.GameColors
import app.ui.text.stringTextComponent
import gametheme.LocalGameTheme

/**
 * Header of a draw result card: the game logo and, when given, the draw date label, on the
 * gradient of the current game theme ([LocalGameTheme]).
 */
@Composable
fun drawHeaderCardComponent(
    icon: Int,
    title: String? = null,
) {
    // Reading the composition local ties the gradient to the enclosing game theme and recomposes
    // the header when that theme changes.
    val colors = LocalGameTheme.current.colors
    // The background is applied before the padding, so the gradient also covers the 8dp padding.
    // It runs from gradientStartColor at the left edge to gradientEndColor at the right, and
    // resolve() turns each themed colour into a concrete one.
    Row(
        modifier = Modifier
            .background(
                Brush.horizontalGradient(
                    listOf(
                        colors.gradientStartColor.resolve(),
                        colors.gradientEndColor.resolve(),
                    ),
                ),
            )
            .fillMaxWidth()
            .padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With a null contentDescription, accessibility services skip the logo. ContentScale.Fit
        // keeps its aspect ratio within the fixed 24dp height.
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.height(24.dp),
            contentScale = ContentScale.Fit,
        )
        // With a null title, the row holds only the logo.
        title?.let {
            // The title colour comes from GameColors rather than the game theme, so it stays the
            // same on every game's gradient.
            stringTextComponent(
                text = it,
                color = GameColors.Instance.toneC,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 2,
            )
        }
    }
}
