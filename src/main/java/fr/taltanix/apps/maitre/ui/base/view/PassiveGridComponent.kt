/*
 * Draws a grid of numbered balls inside a text view, where each ball can have a background
 * drawable that reacts to state and a text colour from a state list. setBallModels builds the ball
 * list: it reuses old balls whose models are visually equal, creates and attaches drawables for
 * new ones, detaches the ones left over, sets the content description and requests layout.
 * BallGridLayout does measuring, positioning and drawable fitting through the callbacks
 * MeasureCallback and BallPositionSetter. onDraw then paints each ball's drawable and its centred
 * number. Drawable states come from StateListCache, which merges the view's own state with each
 * ball's enabled and selected flags. The cache is re-based in drawableStateChanged.
 */
package fr.taltanix.apps.maitre.ui.base.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.util.StateSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import attrs.StyleableAttrs
import app.grid.ball.GridNumberModel
import compat.DrawableHelper
import ui.base.getErrorMessage
import java.util.LinkedList

public class PassiveGridComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * Handed to layout.onMeasure so the layout can report the measured size back through
     * setMeasuredDimension.
     */
    private val measureCallback = MeasureCallback()
    private val ballPositioner = BallPositionSetter
    /**
     * Shared by all balls; drawableStateChanged re-bases it before any ball asks for its state.
     */
    private val stateCache = StateListCache()
    private val layout: BallGridLayout<Ball>
    /**
     * Replaced as a whole by setBallModels, never changed in place.
     */
    private var balls: List<Ball> = emptyList()

    init {
        // Apps targeting pre-N tie drawable visibility to the view's own visibility.
        if (!sdkChecked) {
            // The flags live in the companion object, so the first instance in the process decides
            // the drawable visibility mode for every later instance.
            legacyDrawableVisibility = context.applicationInfo.targetSdkVersion < Build.VERSION_CODES.N
            sdkChecked = true
        }

        val res = context.resources
        val metrics = res.displayMetrics

        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            StyleableAttrs.BallGridLayout,
            defStyleAttr,
            0,
        )

        val maxBallsPerRow = typedArray.getInteger(StyleableAttrs.maxBallsPerRow, 7)

        // The fallback ball size is 24dp in pixels, truncated; at density 2.0 it is 48 px.
        val defaultSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            24f,
            metrics,
        ).toInt()
        val ballSize = typedArray.getDimensionPixelSize(StyleableAttrs.ballSize, defaultSize)
        val ballSpacing = typedArray.getDimensionPixelOffset(StyleableAttrs.ballSpacing, 0)

        // Every attribute must be read before recycle, because the TypedArray cannot be used after
        // it.
        typedArray.recycle()

        layout = BallGridLayout(ballSize = ballSize, ballSpacing = ballSpacing, maxBallCountPerRow = maxBallsPerRow)

        // With centred alignment, the x passed to drawText in onDraw is the horizontal centre of
        // the ball.
        paint.textAlign = Paint.Align.CENTER

        if (isInEditMode) {
            setBallModels(BallGridLayout.createBalls(true))
        }
    }

    /**
     * Wires a ball drawable into this view: it sets the callback so invalidation and scheduling
     * come back here, then applies state, visibility for the current mode and tint. It wraps the
     * drawable with its intrinsic size and lets the layout fill the matrix used to fit it into the
     * ball.
     */
    private fun attachDrawable(drawable: Drawable, tint: ColorStateList?, drawableState: IntArray): BallBackground {
        drawable.callback = this
        drawable.layoutDirection = layoutDirection
        if (drawable.isStateful) {
            drawable.state = drawableState
        }
        drawable.setVisible(
            if (legacyDrawableVisibility) {
                visibility == VISIBLE
            } else {
                isAttachedToWindow && windowVisibility == VISIBLE && isShown
            },
            true,
        )
        drawable.setTintList(tint)

        val background = BallBackground(drawable)
        layout.configureDrawable(
            drawable = background.drawable,
            internalWidth = background.width,
            internalHeight = background.height,
            matrix = background.matrix,
        )

        return background
    }

    /**
     * Undoes attachDrawable for balls dropped by setBallModels, so the drawable no longer calls
     * back into this view or keeps pending callbacks.
     */
    private fun detachDrawable(drawable: Drawable) {
        drawable.callback = null
        unscheduleDrawable(drawable)
        if (!legacyDrawableVisibility && isAttachedToWindow) {
            drawable.setVisible(false, false)
        }
    }

    /**
     * A ball counts as enabled only when both the view and its model are enabled; returns whether
     * the drawable or the text colour changed.
     */
    private fun updateBallState(ball: Ball): Boolean {
        val model = ball.model
        val selected = model.isSelected
        val enabled = isEnabled && model.isEnabled
        return ball.updateState(stateCache.getStates(enabled, selected))
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()

        // Must run before the loop so that getStates builds each combination from the new view
        // state, not the old one.
        stateCache.setBaseState(drawableState)

        var requiresUpdate = false
        for (ball in balls) {
            val updated = updateBallState(ball)
            // updateBallState is called before the || so that every ball is updated; putting it on
            // the right would skip balls once one reported a change.
            requiresUpdate = requiresUpdate || updated
        }

        if (requiresUpdate) invalidate()
    }

    override fun invalidateDrawable(drawable: Drawable) {
        // Looks up the ball background by identity; drawables that belong to no ball fall through
        // to super.
        val ball = balls.asSequence().mapNotNull(Ball::background).firstOrNull { it.drawable === drawable }
        if (ball != null) {
            var updated = false
            // A change in intrinsic size means the fitting matrix is out of date, so the cached
            // size is refreshed and the layout reconfigures the matrix.
            drawable.intrinsicWidth.also { if (it != ball.width) {
                updated = true
                ball.width = it
            } }

            drawable.intrinsicHeight.also { if (it != ball.height) {
                updated = true
                ball.height = it
            } }

            if (updated) {
                layout.configureDrawable(
                    drawable = drawable,
                    internalWidth = ball.width,
                    internalHeight = ball.height,
                    matrix = ball.matrix,
                )
            }
            // The whole view is redrawn even when only the drawable's content changed, because
            // balls are drawn in onDraw and are not child views.
            invalidate()
        } else {
            super.invalidateDrawable(drawable)
        }
    }

    override fun jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState()

        for (ball in balls) {
            val background = ball.background
            if (background != null) background.drawable.jumpToCurrentState()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // In legacy mode a drawable's visibility follows the view's own visibility flag; in the
        // other mode onVisibilityAggregated handles it.
        if (legacyDrawableVisibility) {
            val v = visibility == VISIBLE

            for (ball in balls) {
                ball.background?.drawable?.setVisible(v, false)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        if (legacyDrawableVisibility) {
            for (ball in balls) {
                ball.background?.drawable?.setVisible(false, false)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val textPaint = paint
        val ballSize = layout.ballSize.toFloat()
        // Baseline that centres the text vertically in the ball; with ballSize 48, ascent -20 and
        // descent 5 it gives (48 + 15) / 2 = 31.5.
        val textY = (ballSize - (textPaint.descent() + textPaint.ascent())) / 2f

        for (ball in balls) {
            val ballX = ball.x.toFloat()
            val ballY = ball.y.toFloat()

            ball.background?.let {
                canvas.save()
                // Translating first and then concatenating the ball's matrix applies the fitting
                // matrix in ball-local coordinates; save and restore keep the transform from
                // reaching the text.
                canvas.translate(ballX, ballY)
                canvas.concat(it.matrix)

                // Alpha affects only the background drawable; the number is drawn with ball.color
                // unchanged.
                it.drawable.alpha = ball.alpha
                it.drawable.draw(canvas)
                canvas.restore()
            }

            textPaint.color = ball.color
            val text = ball.model.number

            canvas.drawText(text, 0, text.length, ballX + ballSize / 2f, ballY + textY, textPaint)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // super runs first, then the layout writes each ball's x and y through ballPositioner;
        // onDraw reads those values.
        layout.layoutBalls(this, balls, ballPositioner)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super is not called, so the layout must call measureCallback, which calls
        // setMeasuredDimension as onMeasure requires.
        layout.onMeasure(this, widthMeasureSpec, heightMeasureSpec, balls, measureCallback)
    }

    override fun onRtlPropertiesChanged(layoutDirection: Int) {
        super.onRtlPropertiesChanged(layoutDirection)

        for (ball in balls) {
            val background = ball.background
            if (background != null) background.drawable.layoutDirection = layoutDirection
        }
    }

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)

        if (!legacyDrawableVisibility) {
            for (ball in balls) {
                ball.background?.drawable?.setVisible(isVisible, false)
            }
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)

        if (legacyDrawableVisibility) {
            val v = visibility == VISIBLE
            for (ball in balls) {
                ball.background?.drawable?.setVisible(v, false)
            }
        }
    }

    /**
     * Each old ball can be reused once at most, taken out of the LinkedList when matched, so a
     * repeated model beyond the available matches gets a new ball. When matching is true,
     * unselected balls are dimmed to alpha 102, which is 40% of 255.
     */
    public fun setBallModels(ballModels: List<GridNumberModel>, matching: Boolean = false) {
        val enabled = isEnabled
        val reusable = LinkedList(balls)
        val newBalls = ArrayList<Ball>(ballModels.size)

        for (model in ballModels) {
            val ball = reusable.asSequence()
                .filter { it.model.isVisuallyEqual(model) }
                .firstOrNull()
                .let {
                    if (it != null) reusable.remove(it)
                    it
                }

            val selected = model.isSelected
            val isBallEnabled = enabled && model.isEnabled
            val drawableState = stateCache.getStates(isBallEnabled, selected)
            val alpha255 = when {
                !matching -> 255
                selected -> 255
                else -> 102
            }

            when {
                ball != null -> {
                    // A reused ball keeps its original background and text colour list; only the
                    // model, state and alpha are updated.
                    ball.model = model
                    ball.updateState(drawableState)
                    ball.alpha = alpha255
                    newBalls.add(ball)
                }

                else -> {
                    // If there is no drawable, the ball has a null background and only its number
                    // is drawn.
                    val background = DrawableHelper.getDrawable(context, model.typeBackground)
                        ?.let {
                            val tint =
                                model.imageTint.takeIf { id -> id != 0 }?.let { id -> DrawableHelper.getColorStateList(context, id) }
                            // mutate gives this ball its own drawable state, so tint and state
                            // changes do not spread to other users of the same resource.
                            attachDrawable(it.mutate(), tint, drawableState)
                        }

                    newBalls.add(
                        Ball(
                            model = model,
                            background = background,
                            textColor = DrawableHelper.getColorStateList(context, model.textColor) ?: transparentColors,
                            initialDrawableState = drawableState,
                        ).also { it.alpha = alpha255 },
                    )
                }
            }
        }

        // The balls still in reusable matched no model and are dropped, so their drawables are
        // detached.
        for (ball in reusable) {
            ball.background?.drawable?.let { detachDrawable(it) }
        }

        balls = newBalls
        val res = resources
        // The content description is the non-blank error messages of the models, joined with ", ",
        // or an empty string when there are none.
        this.contentDescription = balls
            .mapNotNull {
                val m = it.model
                m.getErrorMessage(res).ifBlank { null }
            }
            .joinToString()

        // New balls start at x = y = 0 until the next layout pass places them.
        requestLayout()
    }

    override fun verifyDrawable(dr: Drawable): Boolean {
        // Ball drawables have to be claimed here, or View would refuse their invalidate and
        // schedule calls.
        if (balls.isNotEmpty()) {
            for (ball in balls) {
                val background = ball.background
                if (background?.drawable === dr) return true
            }
        }
        return when (super.verifyDrawable(dr)) {
            false -> false
            else -> true
        }
    }

    /**
     * An inner class, so it can call the view's protected setMeasuredDimension.
     */
    private inner class MeasureCallback : Function2<Int, Int, Unit> {
        override fun invoke(width: Int, height: Int) = setMeasuredDimension(width, height)
    }

    /**
     * Holds a ball's drawable, its last known intrinsic size (refreshed in invalidateDrawable) and
     * the matrix that configureDrawable fills and onDraw applies.
     */
    private class BallBackground(
        val drawable: Drawable,
    ) {
        var width = drawable.intrinsicWidth
        var height = drawable.intrinsicHeight
        val matrix = Matrix()
    }

    private class Ball(
        override var model: GridNumberModel,
        val background: BallBackground?,
        private val textColor: ColorStateList,
        initialDrawableState: IntArray,
    ) : BallGridLayout.Ball2 {
        /**
         * Written by BallPositionSetter during layout; this is the top-left corner of the ball.
         */
        var x = 0
        var y = 0
        var color = textColor.getColorForState(initialDrawableState, Color.TRANSPARENT)
            private set
        var alpha = 255

        /**
         * The background counts as updated only when setState reports a visible change. Stateful
         * text colours always report true, even when the resolved colour stays the same.
         */
        fun updateState(drawableState: IntArray): Boolean {
            val drawable = background?.drawable
            val backgroundUpdated = drawable?.let {
                if (!it.isStateful) return@let false
                it.setState(drawableState)
            } ?: false

            val colorUpdated = if (textColor.isStateful) {
                color = textColor.getColorForState(drawableState, Color.TRANSPARENT)
                true
            } else {
                false
            }

            return backgroundUpdated || colorUpdated
        }
    }

    // Caches drawable states by index: bit 0 = enabled, bit 1 = selected; index 0 holds the base state.
    private class StateListCache {
        /**
         * Index 0 starts as the empty state; indices 1 to 3 are built lazily by getStates.
         */
        private val stateSets = arrayOfNulls<IntArray>(4).also { array ->
            for (i in 0..array.lastIndex) {
                array[i] = when (i) {
                    0 -> StateSet.NOTHING
                    else -> null
                }
            }
        }

        private fun withoutStateFlags(
            states: IntArray,
            isEnabled: Boolean,
            isSelected: Boolean,
        ): IntArray {
            // Subtracts one slot for each flag found. For [focused, enabled, selected] this gives
            // len 1 and returns [focused].
            val len = states.size - ((if (isEnabled) 1 else 0) + if (isSelected) 1 else 0)
            return if (len <= 0) StateSet.NOTHING else IntArray(len).also { array ->
                var i = 0
                for (state in states) {
                    when (state) {
                        android.R.attr.state_enabled, android.R.attr.state_selected -> continue
                        else -> {}
                    }

                    array[i++] = state
                }
            }
        }

        /**
         * Appends enabled and then selected to the base state; for base [focused] with both flags
         * it gives [focused, enabled, selected].
         */
        private fun buildStates(isEnabled: Boolean, isSelected: Boolean): IntArray = (stateSets[0]
            ?: throw InternalError("implementation error: base state (index 0) CANNOT be null")).let { base ->
            base.copyInto(IntArray(base.size + if (isSelected) if (isEnabled) 2 else 1 else if (isEnabled) 1 else 0))
                .apply {
                    var i = base.size

                    if (isEnabled) this[i++] = android.R.attr.state_enabled
                    if (isSelected) this[i] = android.R.attr.state_selected
                }
        }

        /**
         * Index is 2 for selected plus 1 for enabled; enabled and not selected gives 1. Returned
         * arrays are cached and shared, so callers must not modify them.
         */
        fun getStates(isEnabled: Boolean, isSelected: Boolean): IntArray {
            val index = (if (isSelected) 1 shl 1 else 0) or
                (if (isEnabled) 1 shl 0 else 0)
            return stateSets[index] ?: buildStates(isEnabled, isSelected).also {
                stateSets[index] = it
            }
        }

        fun setBaseState(currentState: IntArray?) {
            if (currentState == null) {
                // After a null state every index holds the empty state, so all combinations
                // resolve to it until the next non-null call.
                stateSets.fill(StateSet.NOTHING, fromIndex = 0, toIndex = stateSets.size)
                return
            }

            var enabled = false
            var selected = false

            for (state in currentState) {
                when (state) {
                    android.R.attr.state_enabled -> enabled = true
                    android.R.attr.state_selected -> selected = true
                }
            }

            if (enabled || selected) {
                // The view's own enabled and selected flags are stripped from the base, so that
                // buildStates can add them per ball.
                val base = withoutStateFlags(currentState, isEnabled = enabled, isSelected = selected)
                stateSets[0] = base
                stateSets.fill(element = null, fromIndex = 1, toIndex = stateSets.size)
                // The view's array is stored under its own combination, so that combination
                // returns the view state itself; enabled and selected gives index 3.
                val index = if (selected) (1 shl 1) or (if (enabled) 1 shl 0 else 0) else if (enabled) 1 shl 0 else 0
                stateSets[index] = currentState
            } else {
                stateSets[0] = currentState
                stateSets.fill(element = null, fromIndex = 1, toIndex = stateSets.size)
            }
        }
    }

    /**
     * A stateless singleton, so layout does not allocate a new lambda on each pass.
     */
    private object BallPositionSetter : Function3<Ball, Int, Int, Unit> {
        override fun invoke(ball: Ball, x: Int, y: Int) = ball.let {
            it.x = x
            it.y = y
        }
    }

    /**
     * These values are shared by every instance in the process, not stored per view.
     */
    private companion object {
        private var sdkChecked = false
        private var legacyDrawableVisibility = false

        private val transparentColors: ColorStateList = ColorStateList.valueOf(Color.TRANSPARENT)
    }
}
