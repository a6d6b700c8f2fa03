/*
 * Builds NodeLayoutInfo wrappers from a j0_2, directly or through p_2.q().
 */
package ui.layout.bounds

import a3.p_2
import ui.layout.tree.LayoutNode
import v2.j0_2

fun layoutNodeOf(node: j0_2): LayoutNode = NodeLayoutInfo(node)

fun p_2.ofNode(): LayoutNode = layoutNodeOf(q())
fun j0_2.ofNode(): LayoutNode = layoutNodeOf(this)
