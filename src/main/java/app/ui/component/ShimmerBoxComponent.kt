/*
 * Provides loading placeholders that draw a shimmering block in the theme's toneJ colour. Each one
 * passes visible = true, so the placeholder never hides itself, and removing it is up to the
 * caller. The three variants differ only in geometry. One is a full-width bar of a given height.
 * One is a 14dp-high bar of a given width. One is a box of a given size in a shape the caller
 * chooses.
 */
package app.ui.component

import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.RepeatMode
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.GameColors
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer

@Composable
fun ShimmerBoxHeightLoader(modifier: Modifier, height: Dp) {
	Box(
		modifier = modifier
			.height(height)
			.fillMaxWidth()
			.placeholder(
				visible = true,
				color = GameColors.Instance.toneJ,
				highlight = PlaceholderHighlight.shimmer(),
			),
	)
}

@Composable
fun ShimmerBoxWidthLoader(modifier: Modifier, width: Dp) {
	// The shimmer runs for 1700ms and then restarts from the beginning instead of reversing.
	val animationSpec by lazy {
		infiniteRepeatable<Float>(
			animation = tween(durationMillis = 1700),
			repeatMode = RepeatMode.Restart,
		)
	}
	// Padding comes before width, so the 16dp on each side lies outside the given width. For
	// example, width 100dp takes 132dp overall, and only the inner 100dp shimmers.
	Box(
		modifier = modifier
			.padding(horizontal = 16.dp)
			.width(width)
			.height(14.dp)
			.placeholder(
				visible = true,
				color = GameColors.Instance.toneJ,
				shape = RoundedCornerShape(4.dp),
				highlight = PlaceholderHighlight.shimmer(animationSpec = animationSpec),
			),
	)
}


@Composable
fun ShimmerCircleBoxLoader(modifier: Modifier, size: Dp, shape: Shape) {
	Box(
		modifier = modifier
			.size(size)
			.placeholder(
				visible = true,
				color = GameColors.Instance.toneJ,
				shape = shape,
				highlight = PlaceholderHighlight.shimmer(),
			),
	)
}
