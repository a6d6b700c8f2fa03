/*
 * Draws a status row: a small circle in the status colour followed by a title-and-amount text,
 * both centred vertically. The row passes the UI model's colour to the circle and turns the status
 * text and amount into strings for the text component. The circle paints a translucent fill and
 * then a solid ring over it on one canvas.
 */
package ss

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.bav.detail.BAVDetailUIModel
import bet.component.TitleWithAmount

@Composable
fun BavStatusAndAmountComponent(
    modifier: Modifier = Modifier,
    uiModel: BAVDetailUIModel
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The 12.dp size caps the canvas, which then fills only that square.
        CircleWithStroke(
            modifier = Modifier
                .size(12.dp)
                .align(Alignment.CenterVertically),
            color = uiModel.statusColor,
            strokeWidth = 1.dp
        )
        TitleWithAmount(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(start = 4.dp),
            title = uiModel.statusText.asString(),
            amount = uiModel.amount.asString(),
        )
    }
}

@Composable
fun CircleWithStroke(
    modifier: Modifier = Modifier, color: Color, strokeWidth: Dp = 1.dp
) {

    Canvas(
        modifier = modifier.fillMaxSize()
    ) {
        // The fill uses the status colour at 30% opacity, so the ring drawn after it stands out
        // against it.
        val backgroundColor = color.copy(alpha = .3f)
        // minDimension keeps the circle inside bounds that are not square; in a 12.dp square the
        // radius is 6.dp.
        val diameter = size.minDimension
        val radius = diameter / 2
        val offsetToCenter = center
        drawCircle(
            color = backgroundColor,
            radius = radius,
            center = offsetToCenter
        )
        // Both gradient stops use the same colour, so the ring is one solid colour; with a 12.dp
        // diameter and a 1.dp stroke, the radius is 5.5.dp and the ring spans 5.dp to 6.dp.
        val gradient = Brush.linearGradient(
            colors = listOf(color, color),
            start = Offset.Zero,
            end = Offset(
                size.width, size.height
            )
        )
        // The stroke is centred on the radius, so inset it by half its width to keep the ring inside the bounds.
        drawCircle(
            brush = gradient,
            radius = (diameter - strokeWidth.toPx()) / 2,
            center = offsetToCenter,
            style = Stroke(width = strokeWidth.toPx())
        )
    }
}
