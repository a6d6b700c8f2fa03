package drawables

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.RectF

import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieProperty

import com.airbnb.lottie.model.KeyPath

/**
 * Lottie drawable with tint support through a color filter on every layer. It also scales the
 * composition into its bounds while keeping its aspect ratio.
 */
class TintedLottieDrawable : LottieDrawable() {
    private var tintList: ColorStateList? = null
    private var tintFilter: PorterDuffColorFilter? = null
    private val intrinsicRect = RectF()
    private val boundsRect = RectF()
    private val scaleMatrix = Matrix()
    private var tintMode: PorterDuff.Mode = PorterDuff.Mode.SRC_ATOP

    init {
        A(true)

        // Every layer of the composition takes the current tint filter as its color filter.
        val drawableThis = this
        // The filter is read each time the callback runs, so later tint changes apply without
        // registering the callback again.
        addValueCallback(KeyPath("**"), LottieProperty.COLOR_FILTER) { frame ->
            drawableThis.tintFilter
        }
    }

    private fun updateTintFilter(tint: ColorStateList?, tintMode: PorterDuff.Mode) {
        tintFilter = if (tint != null) {
            // Picks the color for the current state, or transparent when the list has no match.
            val color = tint.getColorForState(state, Color.TRANSPARENT)
            PorterDuffColorFilter(color, tintMode)
        } else {
            null
        }
    }

    override fun draw(canvas: Canvas) {
        // -1 means nothing was saved, so a restore happens only when a scale was applied.
        val checkpoint = if (scaleMatrix.isIdentity) -1 else {
            canvas.save().also { canvas.concat(scaleMatrix) }
        }
        super.draw(canvas)
        if (checkpoint != -1) {
            canvas.restoreToCount(checkpoint)
        }
    }

    override fun isStateful(): Boolean =
        super.isStateful() || tintList?.isStateful == true

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        val intrinsicWidth = intrinsicWidth
        val intrinsicHeight = intrinsicHeight
        // CENTER keeps the aspect ratio. For example, intrinsic 100x50 in 200x200 bounds scales by
        // 2 and offsets y by 50. Without an intrinsic size the matrix resets and drawing is
        // unscaled.
        if (intrinsicWidth > 0 && intrinsicHeight > 0) {
            intrinsicRect.set(0F, 0F, intrinsicWidth.toFloat(), intrinsicHeight.toFloat())
            boundsRect.set(bounds)
            scaleMatrix.setRectToRect(intrinsicRect, boundsRect, Matrix.ScaleToFit.CENTER)
        } else {
            scaleMatrix.reset()
        }
    }

    /**
     * With a tint list, this always reports a change so the recomputed color gets redrawn.
     */
    override fun onStateChange(state: IntArray): Boolean =
        super.onStateChange(state).let { changed ->
            if (tintList != null) {
                updateTintFilter(tintList, tintMode)
                true
            } else {
                changed
            }
        }

    override fun setTintList(tint: ColorStateList?) {
        // tintList is stored before the filter is rebuilt with the current mode.
        updateTintFilter(tint, tintMode.also { tintList = tint })
        invalidateSelf()
    }

    override fun setTintMode(tintMode: PorterDuff.Mode?) {
        // A null mode falls back to SRC_ATOP, the initial default.
        val mode = tintMode ?: PorterDuff.Mode.SRC_ATOP
        this.tintMode = mode
        updateTintFilter(tintList, mode)
        invalidateSelf()
    }
}
