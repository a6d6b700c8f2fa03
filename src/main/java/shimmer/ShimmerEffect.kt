/*
 * Builds a shimmer whose highlight is a radial gradient growing from the top-left corner and whose
 * alpha rises then falls over each cycle. createBrush and getAlpha take the same progress, driven
 * by animationSpec. equals and hashCode compare the three constructor values.
 */
package shimmer

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.util.lerp
import kotlin.math.max

private class ShimmerEffect(
	private val highlightColor: Color,
	override val animationSpec: InfiniteRepeatableSpec<Float>,
	private val progressForMaxAlpha: Float
) : Shimmer {

	/**
	 * The gradient is clear at the centre and edge and opaque in the middle ring. Example: a
	 * 100×40 box at progress 0.5 gives radius 100; the 0.01 floor keeps the radius above zero at
	 * progress 0.
	 */
	override fun createBrush(progress: Float, size: Size): Brush {
		return Brush.radialGradient(
			colors = listOf(
				highlightColor.copy(alpha = 0f),
				highlightColor,
				highlightColor.copy(alpha = 0f)
			),
			center = Offset(
				x = 0f,
				y = 0f
			),
			radius = (max(size.width, size.height) * progress * 2).coerceAtLeast(0.01f)
		)
	}

	/**
	 * Triangle curve that peaks at progressForMaxAlpha and expects it above 0. Example: with 0.6,
	 * progress 0.3 gives 0.5 and progress 0.8 gives (0.2/0.4) → 0.5.
	 */
	override fun getAlpha(progress: Float): Float {
		return if (progress <= progressForMaxAlpha) {
			lerp(0f, 1f, progress / progressForMaxAlpha)
		} else {
			lerp(1f, 0f, (progress - progressForMaxAlpha) / (1f - progressForMaxAlpha))
		}
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ShimmerEffect) return false

		if (highlightColor != other.highlightColor) return false
		if (animationSpec != other.animationSpec) return false
		// Float.compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, which agrees
		// with Float.hashCode.
		if (progressForMaxAlpha.compareTo(other.progressForMaxAlpha) != 0) return false

		return true
	}

	override fun hashCode(): Int {
		var result = highlightColor.hashCode()
		result = 31 * result + animationSpec.hashCode()
		result = 31 * result + progressForMaxAlpha.hashCode()
		return result
	}

	override fun toString(): String {
		return "Shimmer(" +
				"highlightColor=$highlightColor, " +
				"animationSpec=$animationSpec, " +
				"progressForMaxAlpha=$progressForMaxAlpha" +
				")"
	}
}
