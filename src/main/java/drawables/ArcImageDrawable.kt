/*
 * Draws one bitmap resource stretched to the drawable's bounds, with its lower edge cut into a
 * downward arc and the area below the arc left transparent. Each bounds change, and each level or
 * state change the base class reports, rebuilds two paths. One is in bitmap pixels and is drawn
 * through a bitmap-to-bounds matrix; the other is in bounds coordinates and serves as the view
 * outline. draw only reads these, so nothing is painted until non-empty bounds are set. Alpha and
 * colour filter go straight to the shared paint.
 */
package drawables

import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes

/**
 * Draws a Bitmap with lower background with arc shape.
 */
class ArcImageDrawable(
    resources: Resources,
    @DrawableRes bitmapResId: Int,
    @DimenRes arcHeightResId: Int,
) : Drawable() {
    private val bitmap = BitmapFactory.decodeResource(resources, bitmapResId)
        ?: throw IllegalArgumentException("failed to decode bitmap resource")
    private val arcHeight = resources.getDimensionPixelOffset(arcHeightResId)
    private val paint = Paint(Paint.DITHER_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG)
        .apply { shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP) }
    private val matrix = Matrix()
    private val clipPath = Path()
    private val outlinePath = Path()
    private val sourceRect = RectF()
    private val targetRect = RectF()

    /**
     * Traces the shape in a local box with its origin at 0,0. The sides run straight down to
     * height minus arcHeight, then a quadratic curve bends through a control point arcHeight below
     * the bottom. A quadratic's midpoint lies halfway between its chord midpoint and its control
     * point. So with height 200 and arcHeight 20, the sides stop at 180, the control sits at 220,
     * and the curve touches exactly 200 at the centre.
     */
    private fun buildArcPath(
        path: Path,
        width: Float,
        height: Float,
        arcHeight: Float,
    ) {
        path.reset()
        path.moveTo(0F, 0F)
        path.lineTo(0F, height - arcHeight)
        path.quadTo(width / 2, height + arcHeight, width, height - arcHeight)
        path.lineTo(width, 0F)
        path.close()
    }

    private fun updateArcGeometry(bounds: Rect) {
        if (bounds.isEmpty) {
            clipPath.reset()
            outlinePath.reset()
        } else {
            val width = bounds.width().toFloat()
            val height = bounds.height().toFloat()
            // Clamped so that the sides never start above the top edge.
            val arcHeight = arcHeight.toFloat().coerceIn(0f, height)

            buildArcPath(outlinePath, width, height, arcHeight)
            outlinePath.offset(bounds.left.toFloat(), bounds.top.toFloat())

            val bitmapWidth = bitmap.width.toFloat()
            val bitmapHeight = bitmap.height.toFloat()
            // The clip path lives in bitmap pixels, so the arc is scaled by bitmapHeight / height;
            // once the matrix maps the bitmap onto the bounds, the arc is arcHeight tall again.
            // For example, a 400 px bitmap in 200 px bounds gets an arc of 40, which the matrix
            // halves back to 20.
            buildArcPath(clipPath, bitmapWidth, bitmapHeight, arcHeight * bitmapHeight / height)

            sourceRect.set(0f, 0f, bitmapWidth, bitmapHeight)
            targetRect.set(bounds)
            // FILL scales x and y separately, so the bitmap is stretched to the exact bounds
            // without keeping its aspect ratio.
            matrix.setRectToRect(sourceRect, targetRect, Matrix.ScaleToFit.FILL)
        }
    }

    override fun draw(canvas: Canvas) {
        if (!clipPath.isEmpty) {
            canvas.save()
            // Drawing the bitmap-space path through the matrix lets the CLAMP bitmap shader fill
            // it with the scaled bitmap; save and restore keep the matrix off the caller's canvas.
            canvas.concat(matrix)
            canvas.drawPath(clipPath, paint)
            canvas.restore()
        }
    }

    override fun getOpacity(): Int =
        PixelFormat.TRANSLUCENT

    @Suppress("DEPRECATION")
    override fun getOutline(outline: Outline) {
        // Outline.setPath, which takes any path, exists only from API 30; earlier versions need
        // setConvexPath.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            outline.setPath(outlinePath)
        } else {
            outline.setConvexPath(outlinePath)
        }
        outline.alpha = 1F
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        updateArcGeometry(bounds)
    }

    override fun onLevelChange(level: Int): Boolean {
        return super.onLevelChange(level).also {
            if (it) {
                updateArcGeometry(bounds)
            }
        }
    }

    override fun onStateChange(state: IntArray): Boolean {
        return super.onStateChange(state).also {
            if (it) {
                updateArcGeometry(bounds)
            }
        }
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }
}
