/*
 * Forces each line to a fixed line height. It splits the space added or removed between top and
 * bottom by topRatio, and can keep the font's own ascent on the first line and its own descent on
 * the last. The line metrics are computed from the first font metrics seen and then cached.
 * withRange builds a copy with a new range and an empty cache. The delta getters report how far
 * the first and last lines moved from the font's metrics, and they return 0 until the metrics have
 * been computed.
 */
package app.text.span

import android.graphics.Paint
import android.text.style.LineHeightSpan
import kotlin.math.abs
import kotlin.math.ceil

class TrimLineHeightSpan(
    private val lineHeight : Float,
    private val startIndex: Int,
    private val endIndex: Int,
    private val trimFirstLineTop: Boolean,
    private val trimLastLineBottom: Boolean,
    private val topRatio: Float) : LineHeightSpan {

    init {
        // A value of -1 is a sentinel that means the ratio is derived from the font's ascent.
        check(topRatio in 0F..1F || topRatio == -1F) { "topRatio should be in [0..1] range or -1" }
    }

    /**
     * Int.MIN_VALUE marks the cached metrics as not yet computed.
     */
    private var firstLineAscent = Int.MIN_VALUE
    private var ascent = Int.MIN_VALUE
    private var descent = Int.MIN_VALUE
    private var lastLineDescent = Int.MIN_VALUE
    private var ascentDelta = 0
    private var descentDelta = 0

    override fun chooseHeight(
        text: CharSequence?,
        start: Int,
        end: Int,
        spanstartv: Int,
        lineHeight: Int,
        fm: Paint.FontMetricsInt
    ) {
        val fontHeight = fm.fontHeight()
        if (fontHeight <= 0) return

        val firstLine = start == startIndex
        val lastLine = end == endIndex
        // A single line that is trimmed at both ends keeps the font's metrics untouched.
        if (firstLine && lastLine && trimFirstLineTop && trimLastLineBottom) {
            return
        }

        // The metrics are computed only on the first measurement; later calls reuse them.
        if (firstLineAscent == Int.MIN_VALUE) {
            // The metrics of a different font seen later are ignored.
            computeMetrics(fm)
        }

        fm.ascent = if (firstLine) firstLineAscent else ascent
        fm.descent = if (lastLine) lastLineDescent else descent
    }

    private fun computeMetrics(fm: Paint.FontMetricsInt) {
        val fontHeight = fm.fontHeight()
        val lineHeight = ceil(lineHeight).toInt()
        val heightDelta = lineHeight - fontHeight
        var topRatio = topRatio
        if (topRatio == -1F) {
            // Use the ascent's share of the font height as the ratio
            topRatio = abs(fm.ascent.toFloat()) / fm.fontHeight()
        }
        // Example: a line height of 31 and a font height of 24 give a heightDelta of 7; with
        // topRatio 0.5 this gives ceil(3.5)=4, so a font descent of 6 becomes 10 and the ascent
        // becomes 10-31=-21.
        val ascentDelta = if (heightDelta <= 0) {
            // Shrinking
            ceil(heightDelta * topRatio)
        } else {
            // Growing
            ceil(heightDelta * (1 - topRatio))
        }
        descent = fm.descent + ascentDelta.toInt()
        ascent = descent - lineHeight
        firstLineAscent = if (trimFirstLineTop) fm.ascent else ascent
        lastLineDescent = if (trimLastLineBottom) fm.descent else descent
        // This is 0 when the first line keeps its font ascent; otherwise, for a font ascent of -18
        // and a forced ascent of -21, it is 3.
        this.ascentDelta = fm.ascent - firstLineAscent
        descentDelta = lastLineDescent - fm.descent
    }

    /**
     * Keeps the height, the bottom trimming and topRatio, but starts with no cached metrics.
     */
    fun withRange(startIndex: Int, endIndex: Int, trimFirstLineTop: Boolean): TrimLineHeightSpan {
        return TrimLineHeightSpan(lineHeight, startIndex, endIndex, trimFirstLineTop, trimLastLineBottom, topRatio)
    }

    val isTrimLastLineBottom: Boolean
        get() = trimLastLineBottom

    fun getAscentDelta() = ascentDelta

    fun getDescentDelta() = descentDelta

}
