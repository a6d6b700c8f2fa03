/*
 * Draws a wrapped drawable that fades out toward the side given by a GradientDrawable orientation.
 * Each draw renders the wrapped drawable into an offscreen layer, then paints a
 * transparent-to-black linear gradient over it in DST_OUT mode. That mode keeps the content where
 * the gradient is transparent and erases it where the gradient is opaque. The gradient is defined
 * in a unit square and rescaled lazily: onBoundsChange records the bounds and raises needsUpdate,
 * and the next draw rebuilds the shader's local matrix.
 */
package drawables

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper
import android.graphics.drawable.GradientDrawable

@SuppressLint("RestrictedApi")
class GradientFadeDrawable constructor(
    drawable: Drawable,
    orientation: GradientDrawable.Orientation,
) : DrawableWrapper(drawable) {

    companion object {
        /**
         * Gives 1 or 0 for one gradient coordinate in a 1x1 square. For TOP_BOTTOM only yEnd
         * matches, so the gradient runs from (0,0) to (0,1) and the content fades toward the
         * bottom.
         */
        private fun GradientDrawable.Orientation.orientationMatch(
            match0: GradientDrawable.Orientation,
            match1: GradientDrawable.Orientation,
            match2: GradientDrawable.Orientation,
        ): Float =
            if (this == match0 || this == match1 || this == match2) 1F else 0F
    }

    private val gradient = LinearGradient(
        // xStart
        orientation.orientationMatch(
            GradientDrawable.Orientation.RIGHT_LEFT,
            GradientDrawable.Orientation.BR_TL,
            GradientDrawable.Orientation.TR_BL,
        ),
        // yStart
        orientation.orientationMatch(
            GradientDrawable.Orientation.BOTTOM_TOP,
            GradientDrawable.Orientation.BR_TL,
            GradientDrawable.Orientation.BL_TR,
        ),
        // xEnd
        orientation.orientationMatch(
            GradientDrawable.Orientation.LEFT_RIGHT,
            GradientDrawable.Orientation.TL_BR,
            GradientDrawable.Orientation.BL_TR,
        ),
        // yEnd
        orientation.orientationMatch(
            GradientDrawable.Orientation.TOP_BOTTOM,
            GradientDrawable.Orientation.TL_BR,
            GradientDrawable.Orientation.TR_BL,
        ),
        // colors
        Color.argb(0, 0, 0, 0),
        Color.argb(255, 0, 0, 0),
        Shader.TileMode.CLAMP,
    )
    private val matrix = Matrix()
    private val bounds = RectF()
    private var needsUpdate = true
    private val paint = Paint().apply {
        shader = gradient
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    }

    override fun draw(canvas: Canvas) {
        val count = canvas.saveLayer(bounds, null)
        super.draw(canvas)
        // The unit-square gradient is rescaled by the bounds width and height only once per bounds
        // change.
        if (needsUpdate) {
            needsUpdate = false
            gradient.setLocalMatrix(
                matrix.apply {
                    setScale(bounds.width(), bounds.height())
                },
            )
        }
        canvas.drawRect(bounds, paint)
        canvas.restoreToCount(count)
    }

    override fun onBoundsChange(bounds: Rect) {
        needsUpdate = true
        this.bounds.set(bounds)
        super.onBoundsChange(bounds)
    }
}
