/*
 * Draws soft drop shadows for views. getOrCreateShadow keeps one ALPHA_8 mask per id, painted once
 * by the caller's action, and wraps it in a CachedShadow. Each CachedShadow owns a larger bitmap
 * with room for blur. When elevation changes, it redraws the blurred, offset mask there and cuts
 * the mask's own shape out. It then draws the result at low alpha. Masks are reused until clear()
 * drops them.
 */
package fr.taltanix.apps.maitre.ui.base.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.SparseArray
import android.view.View
import kotlin.math.roundToInt

/**
 * maxElevation sets the blur margin of every CachedShadow this cache creates.
 */
class ShadowCache(
    private val maxElevation: Int = 20
) {
    companion object

    /**
     * Keyed by id. Width and height matter only on the first call for an id; later calls with that
     * id get the first bitmap whatever size they pass.
     */
    private val bitmapCache = SparseArray<Bitmap>()

    private val blurredShadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
    }

    private val sharpShadowMaskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        // DST_OUT clears the pixels under the opaque part of the mask, so the object's own shape
        // is not painted by the shadow.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    }

    /**
     * An alpha of 50 out of 255 keeps the composited shadow faint.
     */
    private val shadowPaint = Paint().apply {
        alpha = 50
    }

    /**
     * The next getOrCreateShadow call for any id then creates and redraws its mask.
     */
    fun clear() {
        bitmapCache.clear()
    }

    fun getOrCreateShadow(
        view: View,
        id: Int,
        width: Int,
        height: Int,
        drawCachedShadowAction: (Canvas) -> Unit
    ): CachedShadow {
        var bitmap = bitmapCache[id]
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8)
            val canvas = Canvas(bitmap)
            drawCachedShadowAction(canvas)
            bitmapCache.put(id, bitmap)
        }

        return CachedShadow(
            view, bitmap, blurredShadowPaint, sharpShadowMaskPaint, shadowPaint, maxElevation
        )
    }

    /**
     * The paints are shared with the ShadowCache and every other CachedShadow. The redraw sets the
     * shadow layer on the blurred paint just before using it, so each shadow draws with its own
     * elevation.
     */
    class CachedShadow(
        private val hostView: View,
        private val sharpShadowMask: Bitmap,
        private val blurredShadowPaint: Paint,
        private val sharpShadowMaskPaint: Paint,
        private val shadowPaint: Paint,
        maxElevation: Int
    ) {
        private var restingElevation = 0.0f
        private var liftedElevation = 0.0f
        /**
         * Starts true so the first draw with a positive elevation renders the shadow.
         */
        private var needsRedraw = true

        /**
         * The margin is large enough for the blur plus the downward offset of half the elevation.
         * The default of 20 gives 30 px, so the bitmap is 60 px larger on each axis.
         */
        private val blurRadius = (maxElevation * 1.5f).coerceAtLeast(0f)

        private val shadowBitmap = Bitmap.createBitmap(
            sharpShadowMask.width + (blurRadius * 2).roundToInt(),
            sharpShadowMask.height + (blurRadius * 2).roundToInt(), Bitmap.Config.ALPHA_8
        )
        private val shadowCanvas = Canvas(shadowBitmap)

        /**
         * Marking dirty also posts an invalidate for the next animation frame, so the new
         * elevation appears without the caller asking for a redraw.
         */
        private fun setNeedsRedraw(value: Boolean) {
            needsRedraw = value
            if (value) {
                hostView.postInvalidateOnAnimation()
            }
        }

        fun draw(
            canvas: Canvas,
            left: Float,
            top: Float,
        ) {
            // Total elevation drives both the blur radius and the downward offset. Zero or less
            // draws nothing and leaves the dirty flag as it is.
            val shadowElevation = restingElevation + liftedElevation

            if (shadowElevation > 0) {
                val radius = blurRadius

                if (needsRedraw) {
                    shadowBitmap.eraseColor(Color.TRANSPARENT)
                    // Elevation 10 blurs by 10 and shifts the shadow 5 down.
                    blurredShadowPaint.setShadowLayer(
                        shadowElevation, 0f, shadowElevation / 2f, Color.BLACK,
                    )
                    shadowCanvas.drawBitmap(
                        sharpShadowMask,
                        radius,
                        radius,
                        blurredShadowPaint
                    )
                    shadowCanvas.drawBitmap(
                        sharpShadowMask,
                        radius,
                        radius,
                        sharpShadowMaskPaint
                    )
                    setNeedsRedraw(false)
                }
                // Offset back by the margin, so the mask's origin lands on left and top.
                canvas.drawBitmap(shadowBitmap, left - radius, top - radius, shadowPaint)
            }
        }

        /**
         * Frees only this wrapper's blurred bitmap. The shared mask stays in the cache.
         */
        fun recycle() {
            shadowBitmap.recycle()
        }

        fun setLiftedElevation(value: Float) {
            // Only a real change marks the shadow dirty, so repeated calls with the same value
            // cost nothing.
            if (value != liftedElevation) setNeedsRedraw(true)
            liftedElevation = value
        }

        fun setRestingElevation(value: Float) {
            if (value != restingElevation) setNeedsRedraw(true)
            restingElevation = value
        }
    }
}
