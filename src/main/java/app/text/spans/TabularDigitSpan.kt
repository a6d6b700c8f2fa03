/*
 * Renders text so that every character in its digit set takes the width of the widest such digit
 * under the given paint, which keeps changing numbers aligned. getSize reports that width to the
 * layout by removing the digits, measuring the rest and adding one widest-digit slot per removed
 * digit. draw matches it by placing characters one at a time and centring each digit in its slot.
 */
package app.text.spans

import android.graphics.Canvas
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.style.ReplacementSpan
import kotlin.math.roundToInt

/**
 * A [ReplacementSpan] that renders supplied digits with a fixed width
 * of the widest digit in the set.
 */
class TabularDigitSpan private constructor(
    private val digits: String,
) : ReplacementSpan() {
    constructor() : this("0123456789")

    /**
     * Extra characters are appended to the ten ASCII digits and duplicates are dropped, so passing
     * '0' keeps the set at ten.
     */
    constructor(vararg additionalDigits: Char) : this(
        ("0123456789".toCharArray() + additionalDigits).distinct().joinToString(separator = ""),
    )

    private val widths = FloatArray(digits.length)

    private fun measureWidestDigit(paint: Paint): Float {
        // Measure all digit widths in one go
        paint.getTextWidths(digits, 0, digits.length, widths)
        // Pick the largest
        var widest = 0.0f
        for (width in widths) {
            if (widest < width) {
                widest = width
            }
        }
        return widest
    }

    /**
     * Mutates [sps] by deleting all target digits and returns
     * the number of digits removed.
     */
    private fun stripDigits(sps: SpannableStringBuilder): Int {
        var removed = 0
        var idx = 0
        // Runs once per original character, while idx only advances past kept characters because
        // each deletion shifts the next character into idx.
        for (i in sps.indices) {
            if (digits.contains(sps[idx])) {
                ++removed
                sps.delete(idx, idx + 1)
            } else {
                ++idx
            }
        }
        return removed
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        val measured = FloatArray(end - start)
        // Measure the incoming text
        paint.getTextWidths(text, start, end, measured)
        val supposedWidth = measureWidestDigit(paint)
        var posX = x
        for (i in start until end) {
            val c = text[i]
            // Example: with a 10px slot and a '1' measured at 6px, the digit is drawn at posX + 2,
            // which centres it.
            val charX = if (digits.contains(c)) posX + (supposedWidth - measured[i - start]) / 2.0f else posX
            canvas.drawText(text, i, i + 1, charX, y.toFloat(), paint)
            posX += if (digits.contains(c)) supposedWidth else measured[i - start]
        }
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        if (fm != null) {
            paint.getFontMetricsInt(fm)
        }

        val sps = SpannableStringBuilder(text.subSequence(start, end))
        val removed = stripDigits(sps)
        val width = paint.measureText(sps, 0, sps.length)
        // Example: for "1:05" with ':' at 4px and a widest digit of 8px, the result is 4 + 3 * 8 =
        // 28.
        return (if (removed != 0) width + removed * measureWidestDigit(paint) else width).roundToInt()
    }
}
