package app.lottery.mapping

import android.util.SparseIntArray
import android.view.View
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ext2.findCommonParent

/**
 * Records the largest width measured so far, which never decreases, and applies it as the minimum
 * height. Until a width is recorded, no minimum applies.
 */
fun Modifier.trackBottomSpace(state: SizeState, density: Density) =
    this
        .onSizeChanged { size ->
            val width = with(density) {
                size.width.toDp()
            }
            if (width > (state.state ?: 0.dp)) {
                state.state = width
            }
        }
        .defaultMinSize(minHeight = state.state ?: Dp.Unspecified)

/**
 * Stores one bottom-space value per id and pads target with the largest stored value plus
 * baseBottomMargin. A null receiver removes its id instead.
 */
fun View?.updateBottomPadding(
    id: Int,
    container: View,
    target: View,
    bottomMarginMap: SparseIntArray,
    baseBottomMargin: Int
) {
    if (this == null) {
        bottomMarginMap.delete(id)
    } else {
        // get the parent shared by the container and this view
        val targetParent: View = if (this == container) {
            container.parent as View
        } else {
            container.findCommonParent(this) ?: return // if no common parent found just return
        }
        // traverse all views in this branch
        val targetHeight = targetParent.height
        var heightToUse = targetHeight
        var view: View? = this
        // Subtracts each top offset on the way up to targetParent. With a parent height of 500, a
        // view at top 300 inside a child at top 50 leaves 150.
        while (view != targetParent) {
            heightToUse -= view!!.top
            view = view.parent as View
        }

        // add the bottom margin to be applied from the child ancestors
        bottomMarginMap.put(id, heightToUse)
    }

    // get the final bottom margin
    var finalBottomMargin = 0
    for (i in 0 until bottomMarginMap.size()) {
        val value = bottomMarginMap.valueAt(i)
        if (value > finalBottomMargin) finalBottomMargin = value
    }
    finalBottomMargin = baseBottomMargin + finalBottomMargin
    // Skips setPadding when the padding is unchanged, which avoids a redundant layout request.
    if (target.paddingBottom != finalBottomMargin) {
        target.setPadding(
            target.paddingLeft, target.paddingTop,
            target.paddingRight, finalBottomMargin
        )
    }
}
