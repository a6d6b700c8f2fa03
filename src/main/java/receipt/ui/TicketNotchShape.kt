package receipt.ui

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/**
 * Outline is a rounded rectangle intersected with the area enclosed by createNotchedPath. cornerSize sets the
 * outer corner rounding and cornerRadius sets the notch radius.
 */
class TicketNotchShape(private val cornerRadius: Dp, private val cornerSize: CornerSize) : Shape {

	override fun createOutline(
		size: Size,
		layoutDirection: LayoutDirection,
		density: Density
	): Outline {
		return Outline.Generic(path = createCornerOutline(size, density))
	}

	private fun createCornerOutline(size: Size, density: Density): Path {

		return RoundRect(
			size.toRect(),
			CornerRadius(cornerSize.toPx(size, density))
		).let { roundRect ->
			val path = Path()
			path.addRoundRect(roundRect)

			// Intersect keeps only the parts of the rounded rectangle inside the notched path,
			// so that path's geometry decides what stays visible.
			Path.combine(
				PathOperation.Intersect,
				path,
				createNotchedPath(size, density)
			)
		}
	}

	private fun createNotchedPath(size: Size, density: Density): Path {
		val w = size.width
		val h = size.height
		// For example, a 300px-tall shape gives notchY = 100px. A cornerRadius of 8dp at density 2
		// gives 16px, so each arc box spans 84px to 116px vertically.
		val notchY = h / 3 // notches sit at one third of the height
		// This is converted with the draw-time density, so the notch tracks screen density while
		// cornerSize scales against the shape size.
		val rotateRadius = with(density) { cornerRadius.toPx() }

		val path = Path()
		path.reset()
		path.moveTo(0f, 0f)
		path.lineTo(w, 0f)
		path.lineTo(w, notchY)

		// NOTCH ON RIGHT END
		path.arcTo(
			rect = Rect(
				left = w - rotateRadius,
				top = notchY - rotateRadius,
				right = w + rotateRadius,
				bottom = notchY + rotateRadius
			),
			startAngleDegrees = 0f,          // right-most point
			sweepAngleDegrees = -270f,       // counterclockwise: up → left → down
			forceMoveTo = false
		)

		path.lineTo(w, h)
		path.lineTo(0f, h)
		path.lineTo(0f, notchY)

		// NOTCH ON LEFT END
		path.arcTo(
			rect = Rect(
				left = 0f - rotateRadius,
				top = notchY - rotateRadius,
				right = 0f + rotateRadius,
				bottom = notchY + rotateRadius
			),
			startAngleDegrees = 90f,         // bottom-most point
			sweepAngleDegrees = -270f,       // counterclockwise: right → up → left
			forceMoveTo = false
		)

		path.lineTo(0f, 0f)
		return path
	}
}
