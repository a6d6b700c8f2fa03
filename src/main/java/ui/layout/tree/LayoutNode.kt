package ui.layout.tree

import a3.Decoration
import d2.i_2
import t2.Style

/**
 * Node of the layout tree. children is non-nullable, so a leaf has an empty list.
 */
interface LayoutNode {
    /** Layout bounds. */
    val bounds: i_2

    /** Opacity of the node. */
    val opacity: Float

    /** Decoration of the node. */
    val decoration: Decoration?

    /** Style associated with the node. */
    val style: Style

    /** List of children. */
    val children: List<LayoutNode>

    /** Part of the node left after clipping. */
    val clippedPercentage: Float

    /** Whether the node is visible. */
    val isVisible: Boolean
}
