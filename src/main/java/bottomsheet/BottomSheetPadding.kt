package bottomsheet

import android.util.SparseIntArray
import android.view.View
import androidx.core.view.updatePadding

/**
 * Keeps the content above the sheets laid over its bottom: records, under id, the height that
 * sheet covers (the visible part of the draw-results sheet, the whole height of any other sheet
 * such as the footer, nothing for a hidden one), then gives content a bottom padding of
 * basePaddingBottom plus every recorded height.
 */
fun applyBottomSheetPadding(
    sheet: View,
    id: Int,
    drawResultsContainer: View,
    content: View,
    scrollStates: SparseIntArray,
    basePaddingBottom: Int,
) {
    val coveredHeight = when {
        !sheet.isShown -> 0
        sheet === drawResultsContainer -> {
            val parentHeight = (sheet.parent as? View)?.height ?: 0
            (parentHeight - sheet.top).coerceIn(0, sheet.height)
        }
        else -> sheet.height
    }
    scrollStates.put(id, coveredHeight)
    var paddingBottom = basePaddingBottom
    for (index in 0 until scrollStates.size()) {
        paddingBottom += scrollStates.valueAt(index)
    }
    content.updatePadding(bottom = paddingBottom)
}
