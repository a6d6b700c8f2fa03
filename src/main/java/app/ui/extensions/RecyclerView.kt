/*
 * Small RecyclerView helpers that remove all item decorations and set a grid's span count.
 */
package app.ui.extensions

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.removeItemDecorations() {
    while (itemDecorationCount > 0) {
        // Always removes index 0, since each removal shifts the rest down.
        removeItemDecoration(getItemDecorationAt(0))
    }
}

fun RecyclerView.setGridSpanCount(spanCount: Int) {
    // A null layout manager returns early; the span is set only when it differs.
    val gridLayoutManager = layoutManager as GridLayoutManager? ?: return
    if (gridLayoutManager.spanCount != spanCount) {
        gridLayoutManager.spanCount = spanCount
    }
}
