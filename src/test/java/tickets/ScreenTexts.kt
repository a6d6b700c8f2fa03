package tickets

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull

/**
 * The texts a user sees on the activity's window: those of the shown TextViews (buttons and inputs
 * included) and those of the Compose content, in layout order.
 */
fun screenTexts(activity: Activity): List<String> {
    val texts = mutableListOf<String>()
    fun visit(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView) {
            view.text?.toString()?.takeIf { it.isNotBlank() }?.let { texts += it }
        }
        if (view is RootForTest) {
            for (node in view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)) {
                node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
                node.config.getOrNull(SemanticsProperties.EditableText)?.let { texts += it.text }
            }
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) visit(view.getChildAt(i))
        }
    }
    visit(activity.window.decorView)
    return texts
}

/**
 * Clicks, as a user's tap does, the Compose element that shows [text] (the clickable element that
 * holds it; the [occurrence]-th one, from 0, in layout order); returns false when there is none.
 */
fun clickComposeText(activity: Activity, text: String, occurrence: Int = 0): Boolean {
    fun roots(view: View): List<RootForTest> = when {
        view is RootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }
    val nodes = roots(activity.window.decorView).flatMap { root ->
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).filter { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        }
    }
    val node = nodes.getOrNull(occurrence) ?: return false
    return node.config[SemanticsActions.OnClick].action?.invoke() ?: false
}
