/*
 * Holds one scrollable semantics node found during the walk, with its nesting depth, rounded
 * window bounds and coordinates.
 */
package scroll.capture

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.unit.IntRect

internal data class ScrollCaptureCandidate(
		val node: SemanticsNode,
		val depth: Int,
		val viewportBoundsInWindow: IntRect,
		val coordinates: LayoutCoordinates
)
