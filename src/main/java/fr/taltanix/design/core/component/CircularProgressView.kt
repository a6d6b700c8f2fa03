/*
 * Custom view that draws a filled background disc and, over it, a stroked arc whose sweep animates
 * from zero to the current progress. Setting progress stores the target and starts a
 * ValueAnimator. Its update listener turns each animated value into a sweep angle through
 * degreesPerUnit, and its end listener snaps the sweep to the target. onMeasure sets radius,
 * center and arcBounds, which onDraw then uses. In init, styled attributes supply the colors,
 * stroke size and max.
 */
package fr.taltanix.design.core.component

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import p10.R

class CircularProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : View(context, attrs, defStyle) {

    companion object {
        private const val MAX_DEGREE = 360
    }

    /**
     * Background color of the whole circle.
     */
    var progressBackgroundColor: Int
        get() = backgroundPaint.color
        set(value) {
            backgroundPaint.color = value
            invalidate()
        }

    /**
     * [Paint] used for the background view.
     */
    private val backgroundPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
    }

    /**
     * The progress circle color.
     */
    var progressCircleColor: Int
        get() = circlePaint.color
        set(value) {
            circlePaint.color = value
            invalidate()
        }

    /**
     * Size of the progress circle stroke.
     */
    var progressSize: Float
        get() = circlePaint.strokeWidth
        set(value) {
            circlePaint.strokeWidth = value
            invalidate()
        }

    var animationDelay: Long = 0
    var animationDuration: Long = 0
    private val circlePaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        isDither = true
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        pathEffect = CornerPathEffect(50f)
    }
    private val arcBounds = RectF()
    private var radius = 0f

    /**
     * Current progress value.
     */
    var progress: Int = 0
        set(value) {
            field = value
            setInternalProgress(value)
        }
    private var targetProgress = 0f
    private var progressFraction = 0f

    /**
     * Max progress value.
     */
    var max: Int = 0
        set(value) {
            field = value
            // Float division, e.g. max 100 gives 3.6, so progress 25 sweeps 90 degrees; max 0
            // gives Infinity.
            degreesPerUnit = MAX_DEGREE.toFloat() / value
        }
    private var degreesPerUnit = 0f
    private var sweepAngle = 0f
    private var centerX = 0f
    private var centerY = 0f

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CircularProgressView,
            0,
            0
        ).apply {
            try {
                // These assignments go through the property setters, so the paints hold these
                // values before the first draw.
                progressBackgroundColor = getColor(R.styleable.CircularProgressView_circularProgressBackgroundColor, 0xFF0000FF.toInt())
                progressCircleColor = getColor(R.styleable.CircularProgressView_circularProgressColor, 0xFFFF0000.toInt())
                progressSize = getDimension(R.styleable.CircularProgressView_circularProgressSize, 0f)
                max = getInt(R.styleable.CircularProgressView_circularProgressMax, 100)
            } finally {
                // The TypedArray is recycled even if a read throws, hence the finally.
                recycle()
            }
        }
        animationDelay = 200L
        animationDuration = 500L
    }

    private fun setInternalProgress(value: Int) {
        // The target is kept so the end listener can snap to the exact final value; each call
        // starts a new animator from 0, not from the current sweep.
        targetProgress = (value).toFloat()
        ValueAnimator.ofFloat(0f, value.toFloat()).apply {
            interpolator = FastOutSlowInInterpolator()
            duration = animationDuration
            startDelay = animationDelay
            addUpdateListener(updateListener)
            addListener(endListener)
        }.start()
    }

    /**
     * Converts the animated value into degrees, e.g. 50 with degreesPerUnit 3.6 gives 180, then
     * requests a redraw.
     */
    private val updateListener = ValueAnimator.AnimatorUpdateListener { animation ->
        progressFraction = animation.animatedValue as Float
        sweepAngle = progressFraction * degreesPerUnit
        invalidate()
    }

    private val endListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            // Once the first animation ends, later progress changes still wait animationDelay but
            // then run with zero duration.
            animationDuration = 0L
            // Removes both the update and the end listener from this finished animator.
            animation.removeAllListeners()
            progressFraction = targetProgress
            sweepAngle = progressFraction * degreesPerUnit
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawCircle(centerX, centerY, radius, backgroundPaint)
        // Skips the arc at zero sweep; a start angle of 270 puts it at the top, and a positive
        // sweep draws clockwise.
        if (sweepAngle > 0) {
            canvas.drawArc(arcBounds, 270f, sweepAngle, false, circlePaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)

        // Radius is half the smaller side, e.g. 200x100 gives radius 50 centered at (100, 50).
        radius = (width.coerceAtMost(height) / 2f)
        centerX = width / 2f
        centerY = height / 2f
        // Insets the arc by half the stroke width so the stroke stays inside the disc's edge, e.g.
        // radius 50 and stroke 10 give an arc radius of 45.
        val halfProgress = progressSize / 2
        arcBounds.set(
            centerX - (radius - halfProgress),
            centerY - (radius - halfProgress),
            centerX + (radius - halfProgress),
            centerY + (radius - halfProgress)
        )
    }
}
