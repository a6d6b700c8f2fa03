/*
 * Takes no leading margin, since it returns 0 for every line. It uses the margin-drawing hook to
 * translate the canvas horizontally by the sum of the layout's start and end ellipsis offsets, but
 * only on the layout's last line and only when isRtl holds for it.
 */
package app.text.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
import textlayout.isRtl

class LastLineLeadingMarginSpan : LeadingMarginSpan {

    override fun getLeadingMargin(first: Boolean): Int {
        return 0
    }

    override fun drawLeadingMargin(
        c: Canvas?,
        p: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        if (layout != null && p != null) {
            val line = layout.getLineForOffset(start)
            if (line == layout.lineCount - 1 && layout.isRtl(line)) {
                val offset = layout.getStartEllipsisOffset(line, p) +
                        layout.getEndEllipsisOffset(line, p)
                // A zero sum means neither offset applied, so the canvas is left unmoved.
                if (offset != 0F) {
                    // Throws if the canvas is null while the layout and paint are not.
                    c!!.translate(offset, 0F)
                }
            }
        }
    }

}
