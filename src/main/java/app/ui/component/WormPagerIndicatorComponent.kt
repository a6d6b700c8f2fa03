/*
 * Draws a row of page dots in which the current page's dot is a wide pill that stretches toward
 * its neighbor while the pager is dragged. The fraction of the scroll offset splits a fixed total
 * width between the current dot and the next one. It also cross-fades their colors, and every
 * other dot keeps the base size and faded color.
 */
package app.ui.component

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.HighlightThemedColors
import androidx.compose.ui.graphics.lerp
import kotlin.math.abs

@Composable
fun WormPagerIndicatorComponent(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    pageCount: Int
) {
    val space: Dp = 5.dp
    val verticalAlignment = Alignment.CenterVertically

    val offset = pagerState.currentPageOffsetFraction
    // Only the fractional part of the scroll offset stretches the worm
    val fraction = abs(offset - offset.toInt())
    // Adds the integer part of the offset to the current page to get the index of the wide dot.
    val startIndex = pagerState.currentPage + offset.toInt()
    // A negative offset moves toward the previous page, so the dot on the left grows. Otherwise
    // the dot on the right grows. At an offset of zero the right neighbor gets nextSize, which
    // then equals the default width.
    val endIndex = startIndex + if (offset < 0) {
        -1
    } else {
        1
    }

    // The two widths always add up to 6 × space. For example, with fraction 0.25 and space 5:
    // selected = (1 + 0.75·4)·5 = 20dp and next = (1 + 0.25·4)·5 = 10dp.
    val selectedSize = ((1 + (1 - fraction) * 4) * space.value).dp
    val nextSize = ((1 + fraction * 4) * space.value).dp
    val defaultSize = space

    val selectedColor = HighlightThemedColors.Instance.light.get()
    // Dots other than the current one and its neighbor use the highlight color at 30% alpha.
    val defaultColor = selectedColor.copy(alpha = 0.3f)
    // At fraction 0 the current dot has the full color. As the fraction grows, it fades toward the
    // dimmed color while the neighbor brightens.
    val selectedColor2 = lerp(
        start = selectedColor,
        stop = defaultColor,
        fraction = fraction
    )
    val defaultColor2 = lerp(
        start = defaultColor,
        stop = selectedColor,
        fraction = fraction
    )

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(space),
        verticalAlignment = verticalAlignment
    ) {
        // Indexes outside 0 until pageCount, such as -1, match no dot, so every dot then gets the
        // default size and color.
        for (i in 0 until pageCount) {
            val size = if (i == startIndex) {
                selectedSize
            } else if (i == endIndex) {
                nextSize
            } else {
                defaultSize
            }

            val color = if (i == startIndex) {
                selectedColor2
            } else if (i == endIndex) {
                defaultColor2
            } else {
                defaultColor
            }

            // Only the width is animated. The height stays at space, so a width above 5dp becomes
            // a rounded pill under CircleShape.
            Box(
                modifier = Modifier
                    .size(width = animateDpAsState(targetValue = size).value, height = space)
                    .background(color = color, shape = CircleShape)
            )
        }
    }
}
