/*
 * Fills an AndroidViewLight from Compose semantics and layout data and returns the same instance.
 * Bounds come from the clipped rectangle, click state, text, title and content description from
 * the semantics configuration, and masking and clipped percentage from the arguments; a null
 * semanticsNode leaves the text fields null and isClickable false.
 */
package app.semantics.tree

import a3.s_2
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import security.masking.SessionReplayMasking
import sessionreplay.AndroidViewLight
import t2.z_2

fun populateNode(
    node: AndroidViewLight,
    semanticsNode: SemanticsNode?,
    layoutInfo: z_2,
    clippedBounds: Rect,
    clippedPercentage: Float,
    shouldBeMasked: Boolean
):AndroidViewLight {
    node.apply {
        id = System.identityHashCode(layoutInfo.o())
        // toInt truncates toward zero, so a left edge of 10.7 becomes 10.
        left = clippedBounds.left.toInt()
        top = clippedBounds.top.toInt()
        right = clippedBounds.right.toInt()
        bottom = clippedBounds.bottom.toInt()
        layoutVisible = layoutInfo.g()

        isClickable = semanticsNode?.config?.let {
            it.contains(SemanticsActions.OnClick) || it.contains(SemanticsActions.OnLongClick)
        } ?: false

        // Only the first entry of the Text list is kept.
        text = semanticsNode?.config?.readFirstText()

        title = semanticsNode?.config?.readTitle()

        contentDescription = semanticsNode?.config?.readContentDescription()

        isMasked = shouldBeMasked

        this.clippedPercentage = clippedPercentage // Use the calculated clipped percentage

        alpha = 1.0f // Default alpha

        isVisibleToUser = true

    }
    return node
}

/**
 * Returns null when the srMasked key is absent, which lets the tree builder fall back to the
 * parent's masking.
 */
fun SemanticsConfiguration.readToggleState(): Boolean? = getOrNull(
    SessionReplayMasking.srMasked
)

private fun SemanticsConfiguration.readFirstText(): String? {
    return getOrNull(
        SemanticsProperties.Text
    )?.firstOrNull()?.text
}

private fun SemanticsConfiguration.readTitle(): String? {
    return getOrNull(
        SemanticsProperties.EditableText
    )?.text
}

private fun SemanticsConfiguration.readContentDescription(): String? =
    getOrNull(
        s_2.a_5.h()
    )
