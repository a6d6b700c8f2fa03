/*
 * Two Layout extensions that measure how far an ellipsized, overflowing line must shift to come
 * back into view. Each returns 0 unless isRtl holds and the paragraph has its own specific
 * direction. The ellipsis width is measured with the given paint, which defaults to the layout's
 * paint.
 */
package app.text.span

import android.graphics.Paint
import android.text.Layout
import textlayout.isRtl

// Horizontal shift for a left-to-right line that starts left of the layout's origin.
internal fun Layout.getStartEllipsisOffset(lineIndex: Int, paint: Paint = getPaint()): Float {
    val lineLeft = getLineLeft(lineIndex)
    return if (isRtl(lineIndex) && getParagraphDirection(lineIndex) == Layout.DIR_LEFT_TO_RIGHT
            && lineLeft < 0F) {
        // Width from the line's left edge to where the ellipsis begins, plus the width of the
        // ellipsis glyph.
        val alwaysVisibleLeft = getPrimaryHorizontal(getLineStart(lineIndex)
                + getEllipsisStart(lineIndex)) - lineLeft + paint.measureText("\u2026")
        // Centring halves the leftover space: with lineLeft -20, width 100 and alwaysVisibleLeft
        // 60, the shift is 20+20=40 when centred and 20+40=60 otherwise.
        if (getParagraphAlignment(lineIndex) == Layout.Alignment.ALIGN_CENTER)
            Math.abs(lineLeft) + (width - alwaysVisibleLeft)/2F
        else {
            Math.abs(lineLeft) + (width - alwaysVisibleLeft)
        }
    } else 0F
}

// Horizontal shift for a right-to-left line that ends right of the layout's width.
internal fun Layout.getEndEllipsisOffset(lineIndex: Int, paint: Paint = getPaint()): Float {
    return if (isRtl(lineIndex) && getParagraphDirection(lineIndex) == Layout.DIR_RIGHT_TO_LEFT
            && width < getLineRight(lineIndex)) {
        val alwaysVisibleRight = getPrimaryHorizontal(getLineStart(lineIndex)
                + getEllipsisStart(lineIndex))
        // Width of the kept text plus the ellipsis, measured back from the line's right edge.
        val ellipsizedRight = getLineRight(lineIndex) - alwaysVisibleRight + paint.measureText("\u2026")
        // With lineRight 120, width 100 and ellipsizedRight 80, the shift is 100-120-(20/2)=-30
        // when centred and -40 otherwise; a negative value moves the line left.
        if (getParagraphAlignment(lineIndex) == Layout.Alignment.ALIGN_CENTER)
            width - getLineRight(lineIndex) - (width - ellipsizedRight) / 2
        else {
            width - getLineRight(lineIndex) - (width - ellipsizedRight)
        }
    } else 0F
}
