/*
 * A text span that applies a Compose DrawStyle to the TextPaint when text is drawn. Fill switches
 * the paint to fill mode. Stroke switches it to stroke mode and copies the width, miter, join, cap
 * and path effect, using the private helpers to map Compose cap and join values to Paint values.
 * Implementing UpdateAppearance marks the span as changing appearance only, not layout.
 */
package app.ui.span

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asAndroidPathEffect
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

internal class DrawStyleSpan(private val drawStyle: DrawStyle): CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(textPaint: TextPaint?) {
        textPaint ?: return
        when (drawStyle) {
            is Fill -> {
                // Fill leaves any stroke settings already on the paint as they are.
                textPaint.style = Paint.Style.FILL
            }
            is Stroke -> {
                textPaint.style = Paint.Style.STROKE
                textPaint.strokeWidth = drawStyle.width
                textPaint.strokeMiter = drawStyle.miter
                textPaint.strokeJoin = drawStyle.join.toStrokeJoin()
                textPaint.strokeCap = drawStyle.cap.toStrokeCap()
                // A null path effect clears any effect already set on the paint.
                textPaint.pathEffect = drawStyle.pathEffect?.asAndroidPathEffect()
            }
        }

    }

    private fun StrokeCap.toStrokeCap(): Paint.Cap {
        return when (this) {
            StrokeCap.Butt -> Paint.Cap.BUTT
            StrokeCap.Round -> Paint.Cap.ROUND
            StrokeCap.Square -> Paint.Cap.SQUARE
            else -> Paint.Cap.BUTT
        }
    }

    private fun StrokeJoin.toStrokeJoin(): Paint.Join {
        return when(this) {
            StrokeJoin.Miter -> Paint.Join.MITER
            StrokeJoin.Round -> Paint.Join.ROUND
            StrokeJoin.Bevel -> Paint.Join.BEVEL
            else -> Paint.Join.MITER
        }
    }
}
