/*
 * Shows a grid of number balls, each an image child with a ripple background, an optional cached
 * shadow and its number text centered on top. Sizing and placement are handed to BallGridLayout,
 * which reports back through measureHandler and layoutHandler. setBalls matches incoming models
 * against existing child views, reuses visually equal ones, adds new ones and removes the rest.
 * When animating, selected balls start unselected and RevealQueue selects them one at a time, 150
 * ms apart. The queue is cancelled before each repopulation and on detach, so no posted reveal
 * runs against a stale list.
 */
package fr.taltanix.apps.maitre.ui.base.view

import android.animation.AnimatorInflater
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.grid.ball.GridNumberModel
import ui.base.getErrorMessage
import design.R
import app.ext2.vibrate
import java.util.LinkedList
import app.ext.resolveColorStateListAttribute

/**
 * defStyleAttr defaults to the text view style, and the same attrs and style are passed to
 * centerLabel, so the shared text paint takes its text appearance from them.
 */
internal class GridComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R
        .attr.textViewStyle
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * When this is null, ball clicks are ignored.
     */
    private var ballClickListener: OnBallClickListener? = null

    private val revealQueue = RevealQueue()

    /**
     * The order of this list is the order that BallGridLayout measures and lays out, not the child
     * order of the ViewGroup.
     */
    private var balls: List<BallView> = emptyList()

    /**
     * Separators never reach the listener, even if a separator view were clickable.
     */
    private val ballClickHandler: (GridNumberModel) -> Unit = { ball ->
        if (!ball.isSeparator) {
            ballClickListener?.onBallClick(this, ball.data)
        }
    }

    private val ballDelegate: BallGridLayout<BallView>
    private val measureHandler: (Int, Int) -> Unit
    private val layoutHandler: (BallView, Int, Int) -> Unit
    /**
     * One cache shared by every BallView; it is cleared on detach.
     */
    private val shadowHelper: ShadowCache
    /**
     * Never added as a child; only its paint is used, and every BallView draws its number with
     * that one paint, setting its color before each draw.
     */
    private val centerLabel: TextView

    init {

        val metrics = context.resources.displayMetrics
        val ta = context.theme.obtainStyledAttributes(
            attrs, R.styleable.GridComponent, defStyleAttr, 0)
        val ballsPerRow = ta.getInteger(R.styleable.GridComponent_ballsPerRow, 7)
        val tabletBallsPerRowThreshold =
            ta.getInteger(R.styleable.GridComponent_tabletBallsPerRowThreshold, Int.MAX_VALUE)
        // Falls back to 24dp in pixels, for example 48px at density 2.
        val ballSize = ta.getDimensionPixelSize(R.styleable.GridComponent_ballSize, TypedValue
            .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24F, metrics).toInt())
        val chanceLogoWidth =
            ta.getDimensionPixelSize(R.styleable.GridComponent_chanceLogoWidth, TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12F, metrics)
                .toInt())
        val chanceLogoHeight =
            ta.getDimensionPixelSize(R.styleable.GridComponent_chanceLogoHeight, TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36F, metrics)
                .toInt())
        val separationMargin =
            ta.getDimensionPixelOffset(R.styleable.GridComponent_separationMargin, 0)
        // Falls back to separationMargin when the attribute is absent.
        val separationMargin2 =
            ta.getDimensionPixelOffset(R.styleable.GridComponent_separationMargin2,
                separationMargin)
        // Recycle only after every attribute has been read.
        ta.recycle()

        val specialBallConfig = SpecialBallConfig<BallView>(separationMargin2,
            chanceLogoHeight,
            chanceLogoWidth,
            tabletBallsPerRowThreshold, { ball, width, height ->
                    ball.measure(width, height)
            })

        ballDelegate = BallGridLayout<BallView>(ballSize,
            separationMargin,
            ballsPerRow,
            specialBallConfig)

        // setMeasuredDimension is protected, so BallGridLayout reports the measured size through
        // this lambda.
        measureHandler = { width, height ->
            setMeasuredDimension(width, height)
        }

        // Separators span chanceLogoHeight horizontally and chanceLogoWidth vertically, 36dp by
        // 12dp with the defaults; every other ball is a ballSize square.
        layoutHandler = { view, x, y ->
            if (view.model.isSeparator) {
                view.layout(x, y, x + chanceLogoHeight,
                    y + chanceLogoWidth)
            } else {
                view.layout(x, y, x + ballSize, y + ballSize)
            }
        }

        shadowHelper = ShadowCache()

        centerLabel = AppCompatTextView(context, attrs, defStyleAttr).apply {
            paint.textAlign = Paint.Align.CENTER
        }

        // Lets child drawing such as elevation shadows extend past this view and its padding.
        clipChildren = false
        clipToPadding = false
        // Gives the layout editor sample balls to preview.
        if (isInEditMode) {
            setBalls(BallGridLayout.createBalls(false))
        }
    }

    // Immediately completes all pending reveal animations.
    fun finishRevealAnimations() {
        revealQueue.finish(true)
    }

    // Public setter invoked anytime whenever the view needs to be populated with balls.
    fun setBalls(ballModels: List<GridNumberModel>, animate: Boolean = false) {

        val textPaint = centerLabel.paint

        // Cancels any pending reveal and drops the queue without selecting the queued balls;
        // reused views get a fresh pendingReveal from updateModel.
        revealQueue.finish()

        // A mutable copy, so matched views can be taken out; whatever is left afterwards is
        // removed.
        val previousBalls = LinkedList(balls)
        val updatedBalls = ArrayList<BallView>(ballModels.size)

        for (ball in ballModels) {

            var ballView: BallView? = null

            // Reuse the first existing view that shows an equivalent ball.
            val iterator = previousBalls.iterator()
            while (iterator.hasNext()) {
                val previousBall = iterator.next()
                // The first match is consumed, so with two equal models and one old view, one
                // model reuses it and the other gets a new view.
                if (previousBall.model.isVisuallyEqual(ball)) {
                    ballView = previousBall
                    iterator.remove()
                    break
                }
            }

            // Only selected balls are held back, and only when animating.
            val initiallyHidden = animate && ball.isSelected
            // Drawable, tints and shadow are set only in BallView's init, so a reused view keeps
            // those from its first model; updateModel refreshes only state, model and description.
            val target = ballView?.updateModel(ball, initiallyHidden) ?: BallView(
                context,
                ball,
                initiallyHidden,
                ballClickHandler, textPaint,
                shadowHelper, ballDelegate)

            // Reused views are already children and must not be added twice.
            if (ballView == null) {
                addView(target)
            }

            if (initiallyHidden) {
                revealQueue.enqueue(target)
            }

            updatedBalls.add(target)
        }

        // Unmatched views are detached and give back their cache entry; onViewRemoved also takes
        // them out of the queue.
        previousBalls.forEach { view ->
            removeView(view)
            view.releaseShadow()
        }

        balls = updatedBalls

        if (animate) {
            // Posts the first reveal 150 ms later.
            revealQueue.scheduleNext()
        }

        requestLayout()
    }

    fun setOnBallClickListener(listener: OnBallClickListener?) {
        ballClickListener = listener
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops pending reveal callbacks and reveals the queued balls at once, then releases cached
        // shadows.
        revealQueue.finish(true)
        // Done after finishing the queue, so no reveal runs once the cache is emptied.
        shadowHelper.clear()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        ballDelegate.layoutBalls(this, balls, layoutHandler)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        ballDelegate.onMeasure(this, widthMeasureSpec, heightMeasureSpec,
            balls, measureHandler)
    }

    override fun onViewRemoved(child: View) {
        super.onViewRemoved(child)
        // Stops a queued reveal from targeting a view that is no longer a child.
        revealQueue.removeChild(child)
    }

    interface OnBallClickListener {
        fun onBallClick(view: GridComponent, data: Any?)
    }

    /**
     * Posts itself on the view, so removeCallbacks(this) cancels the next reveal.
     */
    private inner class RevealQueue : Runnable {

        private val queue = LinkedList<BallView>()

        fun enqueue(view: BallView) {
            queue.add(view)
        }

        fun finish(finishAnimating: Boolean = false) {
            removeCallbacks(this)
            if (finishAnimating) {
                // Selects every queued ball at once, without vibration.
                queue.forEach { view -> view.reveal(withVibration = false) }
            }
            queue.clear()
        }

        fun removeChild(child: View) {
            queue.remove(child)
        }

        override fun run() {
            // Reveal queued balls one by one, scheduling the next one after a delay.
            queue.poll()?.apply {
                reveal()
                scheduleNext()
            }
        }

        /**
         * Posts nothing when the queue is empty, so the chain ends after the last ball.
         */
        fun scheduleNext() {
            if (queue.isNotEmpty()) {
                postOnAnimationDelayed(this, 150L)
            }
        }
    }

    private class BallView(
        context: Context,
        initialModel: GridNumberModel,
        delayReveal: Boolean,
        onBallClickListener: (GridNumberModel) -> Unit,
        textPaint: Paint,
        private val shadowHelper: ShadowCache,
        delegate: BallGridLayout<BallView>
    ) : AppCompatImageView(context), BallGridLayout.Ball2 {

        /**
         * True while the selected state is withheld until reveal.
         */
        private var pendingReveal = delayReveal
        /**
         * Null for separators or when the background drawable is missing.
         */
        private var shadowHandle: ShadowCache.CachedShadow?
        private val onClickListener = onBallClickListener
        private val textPaint = textPaint
        override var model: GridNumberModel = initialModel
            private set
        /**
         * Holds the text colors, resolved per drawable state.
         */
        private val tintList: ColorStateList?
        private var textColor: Int = 0

        init {
            val isSeparator = initialModel.isSeparator
            val drawable =
                AppCompatResources.getDrawable(context, initialModel.typeBackground)
            // An imageTint of 0, or a missing drawable, means no tint.
            val tint = initialModel.imageTint.run {
                if (drawable != null && this != 0)
                    AppCompatResources.getColorStateList(context, this)
                else null
            }

            val textColors = AppCompatResources.getColorStateList(context, initialModel.textColor)

            scaleType = ImageView.ScaleType.FIT_CENTER
            // The background drawable serves as both the ripple content and its mask.
            setImageDrawable(RippleDrawable(
                context.theme.resolveColorStateListAttribute(R.attr.rippleColor),
                drawable, drawable))
            imageTintList = tint

            tintList = textColors
            // Starts at the color for the current state, or 0 when there are no text colors.
            textColor = tintList?.getColorForState(drawableState, 0) ?: 0
            shadowHandle = drawable?.run {
                if (isSeparator) null else this
            }?.let {
                val size = delegate.ballSize
                val matrix = Matrix()
                // The matrix filled here is applied when drawing into the shadow canvas, so the
                // shadow uses the same transform as the ball.
                delegate.configureDrawable(it, it.intrinsicWidth,
                    it.intrinsicHeight, matrix)
                shadowHelper.getOrCreateShadow(this,
                    initialModel.typeBackground,
                    size,
                    size,
                    { canvas ->
                        canvas.save()
                        canvas.concat(matrix)
                        it.draw(canvas)
                        canvas.restore()
                    })
            }
            setOnClickListener {
                // Reads model at click time, so a reused view reports its latest model.
                onClickListener.invoke(model)
            }
            isClickable = !model.isSeparator
            // A ball waiting for reveal starts unselected.
            isSelected = initialModel.isSelected && !pendingReveal
            isEnabled = initialModel.isEnabled
            contentDescription = model.getErrorMessage(resources)
            // Separators get no state list animator.
            stateListAnimator = if (!isSeparator) {
                AnimatorInflater.loadStateListAnimator(context, R.animator.stateListAnimator)
            } else {
                null
            }
        }

        /**
         * The text is drawn in onDraw, not by a drawable, so a state change must invalidate by
         * hand; this happens only when the color actually changes.
         */
        override fun drawableStateChanged() {
            super.drawableStateChanged()
            val tintList = tintList
            if (tintList != null && tintList.isStateful) {
                val newTextColor = tintList.getColorForState(drawableState, 0)
                val color = textColor
                textColor = newTextColor
                if (newTextColor != color) {
                    invalidate()
                }
            }
        }

        fun releaseShadow() {
            shadowHandle?.recycle()
            shadowHandle = null
        }

        /**
         * Does nothing unless a reveal is pending; it vibrates for 30 ms only for selected balls
         * and only when withVibration is true.
         */
        fun reveal(withVibration: Boolean = true) {
            if (pendingReveal) {
                pendingReveal = false
                if (model.isSelected) {
                    if (withVibration) {
                        context.vibrate(30L)
                    }
                    isSelected = true
                }
            }
        }

        fun applyElevation(elevation: Float) {
            super.setElevation(elevation)
            shadowHandle?.setLiftedElevation(elevation)
        }

        /**
         * Returns this so setBalls can pick between the reused view and a new one in one
         * expression.
         */
        fun updateModel(ball: GridNumberModel, initiallyHidden: Boolean): BallView {
            model = ball
            pendingReveal = initiallyHidden
            isClickable = !model.isSeparator
            isSelected = model.isSelected && !initiallyHidden
            isEnabled = model.isEnabled
            contentDescription = model.getErrorMessage(resources)
            return this
        }

        override fun onDraw(canvas: Canvas) {
            // The shadow goes first, the image over it, the number last.
            shadowHandle?.draw(canvas, 0F, 0F)
            super.onDraw(canvas)

            val paint = textPaint
            paint.color = textColor

            val paddingTop = paddingTop
            // Baseline for vertical centering; ascent is negative, so with height 48, no padding,
            // ascent -14 and descent 4, y = (48 - (-10)) / 2 = 29.
            val y = paddingTop +
                    (height - paddingTop - paddingBottom -
                            (paint.descent() + paint.ascent())) / 2F

            val paddingLeft = paddingLeft
            val x = paddingLeft +
                    (width - paddingLeft - paddingRight) / 2F

            val s = model.number
            canvas.drawText(s, 0, s.length, x, y, paint)
        }

        override fun setElevation(elevation: Float) {
            // Routes through applyElevation so the cached shadow gets the lifted elevation.
            applyElevation(elevation)
        }

        override fun setTranslationZ(translationZ: Float) {
            super.setTranslationZ(translationZ)
            // translationZ is passed to the shadow as its resting elevation.
            shadowHandle?.setRestingElevation(translationZ)
        }
    }

    companion object
}
