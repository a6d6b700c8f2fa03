package app.text.span

import android.graphics.Paint

/**
 * The height of the font's glyph box: from the ascent (negative, above the baseline) down to the
 * descent.
 */
internal fun Paint.FontMetricsInt.fontHeight(): Int = descent - ascent
