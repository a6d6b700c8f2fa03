/*
 * Defines alignment contracts that turn a content size and the available space into an offset,
 * either in two dimensions or along one axis. The companion supplies nine two-dimensional presets
 * and three presets for each axis, all backed by BiasAlignment.
 */
package ui.layout

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

interface Alignment {
	/**
	 * Returns the offset of content of the given size inside space, using the layout direction to
	 * choose which horizontal edge counts as the start.
	 */
	fun align(size: IntSize, space: IntSize, layoutDirection: LayoutDirection): IntOffset
	
	fun interface Horizontal {
		fun align(size: Int, space: Int, layoutDirection: LayoutDirection): Int
	}
	
	/**
	 * This takes no layout direction, because in BiasAlignment only the horizontal bias is
	 * mirrored for right-to-left.
	 */
	fun interface Vertical {
		fun align(size: Int, space: Int): Int
	}
	
	/**
	 * A bias of -1 means start or top, 0 means centre and 1 means end or bottom.
	 */
	companion object {
		val TopStart: Alignment = BiasAlignment(-1f, -1f)
		val TopCenter: Alignment = BiasAlignment(0f, -1f)
		val TopEnd: Alignment = BiasAlignment(1f, -1f)
		val CenterStart: Alignment = BiasAlignment(-1f, 0f)
		val Center: Alignment = BiasAlignment(0f, 0f)
		val CenterEnd: Alignment = BiasAlignment(1f, 0f)
		val BottomStart: Alignment = BiasAlignment(-1f, 1f)
		val BottomCenter: Alignment = BiasAlignment(0f, 1f)
		val BottomEnd: Alignment = BiasAlignment(1f, 1f)
		
		val Top: Alignment.Vertical = BiasAlignment.Vertical(-1f)
		val CenterVertically: Alignment.Vertical = BiasAlignment.Vertical(0f)
		val Bottom: Alignment.Vertical = BiasAlignment.Vertical(1f)
		
		val Start: Alignment.Horizontal = BiasAlignment.Horizontal(-1f)
		val CenterHorizontally: Alignment.Horizontal = BiasAlignment.Horizontal(0f)
		val End: Alignment.Horizontal = BiasAlignment.Horizontal(1f)
	}
}
