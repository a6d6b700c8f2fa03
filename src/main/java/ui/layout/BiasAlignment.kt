/*
 * Positions content with a bias from -1 to 1 on each axis, moving it between the start edge, the
 * centre and the end edge of the leftover space. The horizontal bias is negated for right-to-left
 * layouts. The nested Vertical and Horizontal classes apply the same formula to a single axis. All
 * three compare and hash by their bias values, so separately built presets with equal biases are
 * equal.
 */
package ui.layout

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

class BiasAlignment(
	private val horizontalBias: Float,
	private val verticalBias: Float
): Alignment {
	override fun align(size: IntSize, space: IntSize, layoutDirection: LayoutDirection): IntOffset {
		// The offset is the centre times (1 + bias). With space 100 and size 40 the centre is 30,
		// so a bias of -1 gives 0, 0 gives 30 and 1 gives 60. Content larger than the space makes
		// the centre, and so the offset, negative.
		val centerX = ((space.width - size.width).toFloat()) / 2f
		val centerY = ((space.height - size.height).toFloat()) / 2f
		
		// Bias is mirrored for right-to-left layouts
		val resolvedHorizontalBias = if (layoutDirection == LayoutDirection.Ltr) {
			horizontalBias
		} else {
			-1 * horizontalBias
		}
		// Math.round turns each float product into an Int, so an odd leftover of 15, centred,
		// gives round(7.5) = 8.
		return IntOffset(Math.round(centerX * (1 + resolvedHorizontalBias)), Math.round(centerY * (1 + verticalBias)))
	}
	
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is BiasAlignment) return false
		
		// Equality compares both biases, and hashCode combines the same two fields.
		if (horizontalBias.compareTo(other.horizontalBias) != 0) return false
		if (verticalBias.compareTo(other.verticalBias) != 0) return false
		
		return true
	}
	
	override fun hashCode(): Int {
		var result = horizontalBias.hashCode()
		result = 31 * result + verticalBias.hashCode()
		return result
	}
	
	override fun toString(): String =
		"BiasAlignment(horizontalBias=$horizontalBias, verticalBias=$verticalBias)"
	
	class Vertical(private val bias: Float) : Alignment.Vertical {
		override fun align(size: Int, space: Int): Int {
			// This uses the same centre-times-(1 + bias) formula as the two-dimensional align, on
			// the y axis only.
			val centerY = ((space - size).toFloat()) / 2
			return Math.round(centerY * (1 + bias))
		}
		
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			return other is Vertical && bias.compareTo(other.bias) == 0
		}
		
		override fun hashCode(): Int {
			return bias.hashCode()
		}
		
		override fun toString(): String {
			return "Vertical(bias=$bias)"
		}
	}
	
	class Horizontal(private val bias: Float) : Alignment.Horizontal {
		override fun align(size: Int, space: Int, layoutDirection: LayoutDirection): Int {
			val centerX = ((space - size).toFloat()) / 2
			// Under right-to-left, End (bias 1) becomes -1 and lands at offset 0, while Start
			// lands at the far edge, which is 60 for space 100 and size 40.
			val resolvedBias = if (layoutDirection == LayoutDirection.Ltr) {
				bias
			} else {
				-1 * bias
			}
			return Math.round(centerX * (1 + resolvedBias))
		}
		
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			return other is Horizontal && bias.compareTo(other.bias) == 0
		}
		
		override fun hashCode(): Int {
			return bias.hashCode()
		}
		
		override fun toString(): String {
			return "Horizontal(bias=$bias)"
		}
	}
}
