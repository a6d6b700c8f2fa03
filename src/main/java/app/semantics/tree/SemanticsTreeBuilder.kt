/*
 * Mirrors a Compose layout tree as AndroidViewLight nodes under the supplied root view. For each
 * visited node the visitor treats prev as the parent, or the root when prev is null, appends a new
 * child to it, fills it and returns it.
 */
package app.semantics.tree

import androidx.compose.ui.geometry.Rect
import sessionreplay.AndroidViewLight
import ui.layout.tree.ComposeTreeWalker
import ui.layout.tree.LayoutNode
import ui.layout.tree.NodeVisitor

class SemanticsTreeBuilder(

    private val composeTreeWalker: ComposeTreeWalker = ComposeTreeWalker()

){

    fun buildSemanticsTree(

        root: LayoutNode,

        androidViewLight: AndroidViewLight,

        isSnapshotFromSrEnabled: Boolean

    ) {

        composeTreeWalker.walk(

            root,

            visitor = object : NodeVisitor {

                override fun visit(

                    prev: Any?,

                    node: LayoutNode,

                    bounds: Rect,

                    nodeName: String,

                    siblingIndex: Int,

                    clippedPercentage: Float

                ): Any? {

                    // A non-null prev of any other type makes this cast throw ClassCastException.
                    val androidParentViewLight = prev as AndroidViewLight?

                        ?: androidViewLight

                    val childAndroidViewLight = AndroidViewLight.create().apply {

                        parentId = androidParentViewLight.id

                        // Read before the add below, so the first child gets index 0 and the
                        // second index 1.
                        index = androidParentViewLight.children.size

                    }

                    androidParentViewLight.children.add(childAndroidViewLight)

                    if(isSnapshotFromSrEnabled){

                        childAndroidViewLight.nodeName = nodeName

                        // For example, nodeName Button at siblingIndex 2 gives Button:eq(2).
                        childAndroidViewLight.uniqueId = "$nodeName:eq($siblingIndex)"

                    }



                    // A node's own srMasked value wins, whether true or false; otherwise the
                    // parent's isMasked is copied, so a masked parent masks every child that sets
                    // nothing.
                    return populateNode(

                        node = childAndroidViewLight,

                        node.decoration,

                        node.style,

                        bounds,

                        clippedPercentage,

                        shouldBeMasked = node.decoration?.config?.readToggleState() ?: androidParentViewLight.isMasked,

                    )

                }

            }

        )

    }

}
