package app.badge.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.f
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.theme2.GameColors
import app.ui.text.stringTextComponent
import n3.y_2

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
        contentAlignment = Alignment.a.e(),
    ) {
        // drawCircle with no radius or center fills the largest circle centered in the canvas.
        Canvas(
            modifier = Modifier.f(),
        ) {
            drawCircle(
                color = backgroundColor,
            )
        }
        // With null text only the circle shows. Box draws later children above earlier ones, so
        // the text sits over the circle.
        text?.let { count ->
            stringTextComponent(
                text = count,
                color = GameColors.Instance.primaryContent(),
                fontSize = y_2.e(SIZE_8),
                fontWeight = FontWeight.b.b(),
            )
        }
    }
}

private const val SIZE_8: Int = 8
