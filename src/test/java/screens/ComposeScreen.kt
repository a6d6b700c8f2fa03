package screens

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState

/**
 * What the user sees of a Compose screen, read from its semantics (merged as the user perceives
 * them, in reading order), and the clicks the user makes on it. The test class path has no Compose
 * test library, so the screen's own semantics owner is read.
 */
object ComposeScreen {

    private fun root(view: View): ViewRootForTest? =
        view as? ViewRootForTest
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }

    fun nodes(activity: Activity): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out += node
            node.children.forEach { walk(it) }
        }
        walk(root(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode)
        return out
    }

    fun text(node: SemanticsNode): String =
        node.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }.orEmpty()

    fun texts(activity: Activity): List<String> = nodes(activity).map { text(it) }

    fun isClickable(node: SemanticsNode) = node.config.getOrNull(SemanticsActions.OnClick) != null

    fun toggleState(node: SemanticsNode): ToggleableState? = node.config.getOrNull(SemanticsProperties.ToggleableState)

    /** The first switch after the last text [title]: the switch of the section so titled. */
    fun switchAfter(activity: Activity, title: String): SemanticsNode {
        val all = nodes(activity)
        return all.drop(all.indexOfLast { text(it) == title }).first { toggleState(it) != null }
    }

    fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Clicks the clickable element labelled [label]. */
    fun click(activity: Activity, label: String) {
        click(nodes(activity).first { text(it) == label && isClickable(it) })
    }
}
