package app.theme2

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/**
 * A two-stop gradient from [colorA] to [colorB]; with one color it paints that color alone.
 */
data class GradientBrush(
    val colorA: Color,
    val colorB: Color = colorA,
) {

    fun toBrush(): Brush =
        if (colorA == colorB) SolidColor(colorA) else Brush.linearGradient(listOf(colorA, colorB))

    /** The flat color standing for this gradient where a single color is needed: its first stop. */
    fun get(): Color = colorA

    /** As [get]: the first stop. */
    fun one(): Color = colorA
}
