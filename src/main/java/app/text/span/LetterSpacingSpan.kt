/*
 * Turns an absolute letter spacing into the paint's em-based letterSpacing by dividing it by the
 * scaled text size, and does so in both passes.
 */
package app.text.span

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class LetterSpacingSpan(private val letterSpacing: Float) : MetricAffectingSpan() {

    private fun applyLetterSpacing(tp: TextPaint) {
        val scaledSize = tp.textSize * tp.textScaleX
        // With a zero size the paint keeps its previous spacing, which avoids dividing by zero;
        // for example, spacing 2 at size 20 and scaleX 1 gives 0.1 em.
        if (scaledSize != 0F) {
            tp.letterSpacing = letterSpacing / scaledSize
        }
    }

    override fun updateDrawState(tp: TextPaint) {
        applyLetterSpacing(tp)
    }

    override fun updateMeasureState(tp: TextPaint) {
        applyLetterSpacing(tp)
    }

}
