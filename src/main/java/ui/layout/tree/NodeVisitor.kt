package ui.layout.tree

import d2.i_2

/**
 * Visitor to perform operation over the layout tree
 */
interface NodeVisitor<T> {
    /**
     * The returned T has the same type as parent, so a result can be passed back in as the parent
     * of a child.
     */
    fun visit(
        parent: T,
        node: LayoutNode,
        bounds: i_2,
        nodeName: String,
        indexInParent: Int,
        clippedPercentage: Float,
    ): T
}
