package screens

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState

/**
 * What the user sees of a Compose screen, read from its semantics (merged as the user perceives
 * them, in reading order), and the clicks the user makes on it. The test class path has no Compose
 * test library, so the screen's own semantics owner is read. Below, the same for View screens.
 */
object ComposeScreen {

    private fun root(view: View): ViewRootForTest? =
        view as? ViewRootForTest
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }

    fun nodes(activity: Activity): List<SemanticsNode> = nodes(activity.window.decorView)

    /** The nodes of the first Compose content in [view] (a tab's page, not the activity's first one); none before it is there. */
    fun nodes(view: View): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out += node
            node.children.forEach { walk(it) }
        }
        root(view)?.let { walk(it.semanticsOwner.rootSemanticsNode) }
        return out
    }

    /** The nodes of every Compose content in [view], unmerged unless [merged], in reading order. */
    fun allNodes(view: View, merged: Boolean = false): List<SemanticsNode> = when (view) {
        is RootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = merged)
        is ViewGroup -> (0 until view.childCount).flatMap { allNodes(view.getChildAt(it), merged) }
        else -> emptyList()
    }

    fun text(node: SemanticsNode): String =
        node.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }.orEmpty()

    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    fun texts(view: View): List<String> = nodes(view).map { text(it) }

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
    fun click(activity: Activity, label: String) = click(activity.window.decorView, label)

    /** Clicks the clickable element labelled [label] in the Compose content of [view]. */
    fun click(view: View, label: String) {
        click(nodes(view).first { text(it) == label && isClickable(it) })
    }

    /**
     * The texts a user sees on the activity's window, in layout order: those of the shown TextViews
     * (buttons and inputs included) and, unless [compose] is false, those of the Compose content.
     */
    fun screenTexts(activity: Activity, compose: Boolean = true): List<String> = screenTexts(activity.window.decorView, compose)

    /** The same, in [root] (a fragment's page, a dialog's window). */
    fun screenTexts(root: View, compose: Boolean = true): List<String> {
        val texts = mutableListOf<String>()
        fun visit(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView) {
                viewText(view).takeIf { it.isNotBlank() }?.let { texts += it }
            }
            if (compose && view is RootForTest) {
                for (node in view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)) {
                    node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
                    node.config.getOrNull(SemanticsProperties.EditableText)?.let { texts += it.text }
                }
            }
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) visit(view.getChildAt(i))
            }
        }
        visit(root)
        return texts
    }

    /** The texts of the activity's window once it is drawn, as a screen draws it: a lazy list lays out its rows then. */
    fun drawnTexts(activity: Activity): List<String> = runCatching {
        val decor = activity.window.decorView
        decor.draw(Canvas(Bitmap.createBitmap(decor.width.coerceAtLeast(1), 1, Bitmap.Config.ARGB_8888)))
        screenTexts(activity)
    }.getOrDefault(emptyList())

    /**
     * Clicks, as a user's tap does, the Compose element that shows [text] (the clickable element that
     * holds it, in any Compose content of the window; the [occurrence]-th one, from 0, in layout
     * order); returns false when there is none.
     */
    fun clickText(activity: Activity, text: String, occurrence: Int = 0): Boolean {
        val nodes = allNodes(activity.window.decorView, merged = true).filter { node ->
            isClickable(node) && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        }
        val node = nodes.getOrNull(occurrence) ?: return false
        return node.config[SemanticsActions.OnClick].action?.invoke() ?: false
    }

    /** A TextView's text, its non-breaking spaces read as spaces. */
    fun viewText(view: TextView): String = view.text.toString().replace('\u00a0', ' ').replace('\u202f', ' ')

    /** The views of [view]'s tree, [view] first, depth first. */
    fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /** The first view of type [T] in [view]'s tree. */
    inline fun <reified T : View> viewOf(view: View): T? = views(view).firstNotNullOfOrNull { it as? T }

    /** The first shown TextView in [view] that shows [text]. */
    fun viewWithText(view: View, text: String): TextView? =
        views(view).firstOrNull { it is TextView && it.isShown && viewText(it) == text } as TextView?

    fun viewWithText(activity: Activity, text: String): TextView? = viewWithText(activity.window.decorView, text)

    /** The box of [view] in the window. */
    fun box(view: View): Rect = IntArray(2).also(view::getLocationInWindow).let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }

    /** Whether no two of [views] lie one over another, by their boxes in the window. */
    fun apart(views: List<View>): Boolean {
        val boxes = views.map(::box)
        return boxes.indices.all { a -> boxes.indices.all { b -> a == b || !Rect.intersects(boxes[a], boxes[b]) } }
    }

    /** What a tap on [view] reaches: [view] or its nearest clickable parent. */
    fun clickableOf(view: View): View = if (view.isClickable || view.parent !is View) view else clickableOf(view.parent as View)
}
