/*
 * Draws a badge: a centered Box stacks a Canvas that fills it with a circle in the background
 * color, then an optional bold text on top.
 */
package app.badge.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.theme2.GameColors
import app.ui.text.stringTextComponent
import androidx.compose.ui.unit.sp

/**
 * Badge box drawing a filled circle with an optional text on top
 */
@Composable
internal fun BadgeBoxComponent(
    modifier: Modifier = Modifier,
    backgroundColor: Color = GameColors.Instance.badgeBackground(),
    text: String? = null,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        Canvas(
            modifier = Modifier.fillMaxSize(),
        ) {
            // With no radius or center given, the circle uses the canvas defaults: centered, with
            // a radius of half the shorter side.
            drawCircle(
                color = backgroundColor,
            )
        }
        // Text is composed only when non-null, so a null text leaves a bare circle.
        text?.let { count ->
            stringTextComponent(
                text = count,
                color = GameColors.Instance.primaryContent(),
                fontSize = SIZE_8.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}

private const val SIZE_8: Int = 8
