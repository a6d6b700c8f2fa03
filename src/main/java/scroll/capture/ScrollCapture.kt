/*
 * Finds vertically scrollable semantics nodes under a root node and reports each one as a scroll
 * capture candidate. The walk skips nodes that are invisible, disabled or have empty window
 * bounds. A scrollable node is reported and then searched by a recursive call one level deeper, so
 * depth counts how many scrollable ancestors enclose a candidate.
 */
package scroll.capture

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.roundToIntRect

/**
 * A node qualifies only if it has a scroll-by action and a vertical range whose maxValue is above
 * zero; a range with maxValue 0 has nothing to scroll.
 */
private fun SemanticsNode.canScrollVertically(): Boolean {
        val scrollBy = scrollCaptureScrollByAction()
        val axis = unmergedConfig.getOrNull(SemanticsProperties.VerticalScrollAxisRange)
        return scrollBy != null && axis != null && axis.maxValue() > 0f
}

private fun SemanticsNode.childrenToVisit(): List<SemanticsNode> {
        return getChildren(false, false, false)
}

fun SemanticsNode.scrollCaptureScrollByAction(): (suspend (Offset) -> Offset)? {
        return unmergedConfig.getOrNull(SemanticsActions.ScrollByOffset)
}

/**
 * Either transparency or the InvisibleToUser flag hides a node and prunes its whole subtree from
 * the walk.
 */
private val SemanticsNode.isVisible: Boolean
        get() = !isTransparent && !unmergedConfig.contains(SemanticsProperties.InvisibleToUser)

// Depth-first walk; scrollable nodes become candidates and are searched again one level deeper.
internal fun collectCandidates(
        fromNode: SemanticsNode,
        depth: Int = 0,
        onCandidate: (ScrollCaptureCandidate) -> Unit
) {
        // Nodes are taken from the end, so the walk proceeds last-in, first-out.
        val stack = ArrayList<SemanticsNode>(16)
        stack.addAll(fromNode.childrenToVisit())

        while (stack.isNotEmpty()) {
                val node = stack.removeAt(stack.lastIndex)

                if (!node.isVisible) continue
                if (node.unmergedConfig.contains(SemanticsProperties.Disabled)) continue

                // A node without a coordinator throws IllegalStateException here.
                val coordinator = checkNotNull(node.findCoordinatorToGetBounds()) { "Expected semantics node to have a coordinator." }
                val coordinates = coordinator.coordinates
                val bounds = coordinates.boundsInWindow().roundToIntRect()

                // Bounds that round to zero width or height prune the node and its children.
                if (bounds.isEmpty) continue

                // Example: a top-level list gets depth 1 and a list nested inside it gets depth 2.
                if (node.canScrollVertically()) {
                        val childDepth = depth + 1
                        onCandidate(
                                ScrollCaptureCandidate(
                                        node = node,
                                        depth = childDepth,
                                        viewportBoundsInWindow = bounds,
                                        coordinates = coordinates
                                )
                        )

                        collectCandidates(
                                fromNode = node,
                                depth = childDepth,
                                onCandidate = onCandidate
                        )
                } else {
                        // Children of a non-scrollable node stay at the current depth.
                        stack.addAll(node.childrenToVisit())
                }
        }
}
