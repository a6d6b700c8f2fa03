/*
 * Lays out an app bar area meant to sit directly inside an AppBarLayout: a full-size banner child
 * scrolls with parallax, while an inner view pinned behind the toolbar draws a status bar and
 * toolbar background and fades a toolbar scrim in once the layout has collapsed to that pinned
 * area. When attached under an AppBarLayout it registers an offset listener and swaps in its own
 * outline provider. Each offset change moves children by their collapse mode through
 * ViewOffsetHelper instances cached as view tags. The first measure looks the toolbar up and may
 * attach the pinned view. Layout then shifts children below the recorded top inset, sizes the
 * pinned view and reapplies the offsets.
 */
package com.google.android.material.appbar

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.ViewParent
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.math.MathUtils
import androidx.core.util.ObjectsCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.animation.AnimationUtils
import com.google.android.material.internal.ThemeEnforcement
import fr.taltanix.apps.maitre.ui.base.component.BannerComponent
import fr.taltanix.apps.maitre.ui.base.model.BannerModel
import java.lang.ref.WeakReference
import kotlin.math.roundToInt
import xl.StyleIds
import xl.StyleableIds
import xl.ViewIds

/**
 * Every child ends up with this class's LayoutParams, because checkLayoutParams rejects any other
 * type and the generate methods convert them; the offset listener depends on that when it casts.
 */
public class CollapsingBackgroundToolbarLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    public fun setAppBarBackground(drawable: Drawable?) {
        // Also called from init with the appBarBackground attribute, which may be null.
        bannerComponent.showBackground(drawable)
    }

    public fun setAppBarBackground(background: BannerModel.Remote) {
        // Binds a remote banner model instead of a local drawable; both routes go to the same
        // banner child.
        bannerComponent.bind(background)
    }

    /**
     * While this view is set, every other child is clipped to the padding when drawn.
     */
    public fun setClipExemptView(view: View) {
        // Held weakly, so once the view is collected drawChild stops clipping and draws every
        // child normally.
        clipExemptView = WeakReference(view)
    }

    private var toolbar: Toolbar? = null
    private val toolbarId: Int
    /**
     * Set back to false once the lookup finishes and never set to true again in this class, so the
     * toolbar is resolved at most once per instance.
     */
    private var toolbarLookupPending = true

    /**
     * Resolves the toolbar and, when it is found by id, the direct child that holds it, then
     * attaches or detaches the pinned background. Called from onMeasure and animateToAlpha; after
     * the first run it returns immediately.
     */
    private fun updateToolbarReferences() {
        if (!toolbarLookupPending) return

        toolbar = null
        toolbarContainer = null

        // Find the toolbar view if the id is set
        if (toolbarId != -1) {
            // findViewById searches the whole subtree, so the toolbar may be nested below a direct
            // child.
            toolbar = findViewById<Toolbar>(toolbarId)
            if (toolbar != null) {
                toolbarContainer = findDirectChildContaining(toolbar!!)
            }
        }

        // If we don't have a toolbar, find the first Toolbar child
        if (toolbar == null) {
            // The fallback checks only direct children and leaves toolbarContainer null; later
            // code then uses the toolbar itself.
            toolbar = findToolbarChild()
        }

        // Must follow the lookup, because attaching needs a non-null toolbar and inserts at its
        // index.
        updatePinnedBackgroundAttachment()

        toolbarLookupPending = false
    }

    /**
     * Climbs parents until the next one is this layout and returns that ancestor. For this >
     * wrapper > Toolbar it returns wrapper; for a direct child it returns the child itself.
     * Parents that are not Views are skipped.
     */
    private fun findDirectChildContaining(descendant: View): View {
        var directChild = descendant
        var p: ViewParent? = descendant.parent
        while (p !== this && p != null) {
            if (p is View) directChild = p
            p = p.parent
        }
        return directChild
    }

    /**
     * Returns the first Toolbar among direct children in index order, or null when there is none.
     */
    private fun findToolbarChild(): Toolbar? {
        for (i in 0..<childCount) {
            val child = getChildAt(i)
            if (child is Toolbar) {
                return child
            }
        }
        return null
    }

    /**
     * Used both as the insertion index for the pinned background and as the view whose height sets
     * minimumHeight.
     */
    private var toolbarContainer: View? = null
    /**
     * Created in init but added as a child only once a toolbar is known and at least one of its
     * drawables is set.
     */
    private val pinnedBackground: PinnedBackgroundView
    private val bannerComponent: BannerComponent
    /**
     * Saved on attach and restored on detach.
     */
    private var originalOutlineProvider: ViewOutlineProvider? = null
    /**
     * Created once and reused, so the same instance can be removed on detach and added again on a
     * later attach.
     */
    private var offsetListener: AppBarLayout.OnOffsetChangedListener? = null
    /**
     * Latest AppBarLayout offset, negative while collapsing; read again by onLayout and by the
     * pinned outline.
     */
    private var currentVerticalOffset = 0
    /**
     * Stays null unless this view fits system windows, which makes the inset handling below treat
     * the top inset as 0.
     */
    private var lastInsets: WindowInsetsCompat? = null

    init {

        // Defaults: a 200 ms scrim animation, no drawables, and -1 for toolbarId, meaning "find
        // the first Toolbar child".
        val a = ThemeEnforcement.obtainStyledAttributes(
            context, attrs, StyleableIds.collapsingBackgroundToolbarLayout, defStyleAttr,
            StyleIds.widgetCollapsingBackgroundToolbarLayout
        )

        val scrimAnimationDuration: Int
        val toolbarScrim: Drawable?
        val statusBarScrim: Drawable?
        val appBarBackground: Drawable?
        try {
            scrimAnimationDuration = a.getInt(StyleableIds.scrimAnimationDuration, 200)
            toolbarScrim = a.getDrawable(StyleableIds.toolbarScrim)
            statusBarScrim = a.getDrawable(StyleableIds.statusBarAndToolbarBackground)
            appBarBackground = a.getDrawable(StyleableIds.appBarBackground)
            toolbarId = a.getResourceId(StyleableIds.toolbarId, -1)
        } finally {
            // Recycled in finally so the TypedArray is released even if a read throws.
            a.recycle()
        }

        // The drawable setters below call updatePinnedBackgroundAttachment, but toolbar is still
        // null at this point, so nothing is added yet.
        pinnedBackground = PinnedBackgroundView(context)
        pinnedBackground.scrimAnimationDuration = scrimAnimationDuration.toLong()
        pinnedBackground.toolbarScrim = toolbarScrim
        pinnedBackground.statusBarAndToolbarBackground = statusBarScrim
        val banner = BannerComponent(context)
        // A child that fits system windows is skipped by the inset shift in onLayout, so the
        // banner stays behind the status bar.
        banner.fitsSystemWindows = true
        bannerComponent = banner

        // Must run after bannerComponent is assigned, since it forwards to it.
        setAppBarBackground(appBarBackground)
        ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets: WindowInsetsCompat ->
            return@setOnApplyWindowInsetsListener this.onWindowInsetChanged(insets)
        }

        // -1 is MATCH_PARENT and mode 2 is parallax. Children inflated from XML are added after
        // the constructor returns, so the banner sits at index 0 and is drawn behind them.
        val lp = LayoutParams(-1, -1)
        lp.collapseMode = 2
        addView(banner, lp)
    }

    /**
     * Records the insets only while fitting system windows and requests a layout only when the
     * recorded value changes. The consumed insets are returned, so they are not passed on to
     * children.
     */
    private fun onWindowInsetChanged(insets: WindowInsetsCompat): WindowInsetsCompat {
        var newInsets: WindowInsetsCompat? = null

        // Only keep the insets if we're set to fit system windows
        if (this.fitsSystemWindows) {
            newInsets = insets
        }
        // ObjectsCompat.equals treats two nulls as equal, so repeated null updates cause no
        // layout.
        if (!ObjectsCompat.equals(lastInsets, newInsets)) {
            lastInsets = newInsets
            requestLayout()
        }

        return insets.consumeSystemWindowInsets()
    }

    /**
     * Attaches the pinned view when either drawable is set and removes it when both are null. It
     * is inserted at the toolbar container's index, putting it just under the toolbar: [banner,
     * container] becomes [banner, pinned, container].
     */
    private fun updatePinnedBackgroundAttachment() {
        val pinnedBackground = this.pinnedBackground

        val shouldAttach =
            pinnedBackground.statusBarAndToolbarBackground != null || pinnedBackground.toolbarScrim != null

        if (shouldAttach) {
            if (pinnedBackground.parent == null) {
                toolbar?.let {
                    val toolbarIndex = indexOfChild(toolbarContainer ?: it)
                    val lp = LayoutParams(
                        -1,
                        0 /* the height is set in onLayout */
                    )
                    // Mode 1 pins it, so the offset listener keeps it on screen while the app bar
                    // scrolls.
                    lp.collapseMode = 1
                    addView(pinnedBackground, toolbarIndex, lp)
                }
            }
        } else if (pinnedBackground.parent is ViewGroup) {
            (pinnedBackground.parent as ViewGroup).removeView(pinnedBackground)
        }
    }

    override fun checkLayoutParams(p: ViewGroup.LayoutParams): Boolean {
        // Returning false for foreign params makes the framework convert them through
        // generateLayoutParams(p).
        return p is LayoutParams
    }

    private var clipExemptView: WeakReference<View>? = null
    /**
     * While an exempt view is set and still alive, each other child is clipped to the padded box.
     * The scroll offsets are added because the canvas is already translated by them: width 1080,
     * padding top 100 and no other padding give the rect (0, 100, 1080, height).
     */
    override fun drawChild(canvas: Canvas, child: View?, drawingTime: Long): Boolean {
        val clipExemptView = clipExemptView?.get()

        if (clipExemptView == null || clipExemptView === child) {
            return super.drawChild(canvas, child, drawingTime)
        }

        // Saving and restoring around each child keeps the clip from leaking into the next child.
        val restoreCount = canvas.save()
        canvas.clipRect(
            scrollX + paddingLeft, scrollY + paddingTop,
            scrollX + right - left - paddingRight,
            scrollY + bottom - top - paddingBottom
        )

        val invalidate = super.drawChild(canvas, child, drawingTime)

        canvas.restoreToCount(restoreCount)

        return invalidate
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        // Children without explicit params fill the layout in both directions.
        return LayoutParams(-1, -1)
    }

    override fun generateLayoutParams(p: ViewGroup.LayoutParams): FrameLayout.LayoutParams {
        return LayoutParams(p)
    }

    override fun generateLayoutParams(attrs: AttributeSet): FrameLayout.LayoutParams {
        return LayoutParams(context, attrs)
    }

    public class LayoutParams : FrameLayout.LayoutParams {
        /**
         * Collapse mode: 1 pins the child, 2 scrolls it with parallax, any other value scrolls it normally.
         */
        public var collapseMode: Int = 0

        /**
         * Multiplier applied to the scroll offset in parallax mode.
         */
        public var parallaxMultiplier: Float = 0.5f
            /**
             * Only the XML constructor sets it; params built in code keep 0.5.
             */
            private set

        public constructor(width: Int, height: Int) : super(width, height)

        /**
         * Reads the collapse attributes, defaulting to mode 0 and a multiplier of 0.5.
         */
        public constructor(c: Context, attrs: AttributeSet?) : super(c, attrs) {
            val a = c.obtainStyledAttributes(attrs, StyleableIds.collapsingLayoutParams)
            this.collapseMode = a.getInt(StyleableIds.collapseMode, 0)
            this.parallaxMultiplier = a.getFloat(StyleableIds.parallaxMultiplier, 0.5f)
            a.recycle()
        }

        /**
         * collapseMode and parallaxMultiplier keep their defaults here, even when p is already
         * this LayoutParams type.
         */
        public constructor(p: ViewGroup.LayoutParams) : super(p)

        public companion object
    }

    /**
     * Updates the children's off-sets based off the current scroll position.
     */
    private inner class OffsetListener : AppBarLayout.OnOffsetChangedListener {
        /**
         * Mode 1 moves the child down by the scrolled distance so it stays put on screen, capped
         * where its bottom meets this layout's bottom. Height 600, a 150 px child at top 0 gives a
         * cap of 450: offset -200 gives 200, -500 gives 450. Mode 2 with 0.5 turns -200 into 100,
         * so the child moves up at half speed. Other modes are left untouched.
         */
        override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
            currentVerticalOffset = verticalOffset

            val layout = this@CollapsingBackgroundToolbarLayout

            for (i in 0..<layout.childCount) {
                val child = layout.getChildAt(i) ?: continue
                val lp = child.layoutParams as LayoutParams
                val offsetHelper = getOffsetHelper(child)

                when (lp.collapseMode) {
                    1 -> offsetHelper.setTopAndBottomOffset(
                        MathUtils.clamp(
                            -verticalOffset, 0, calculatePinnedOffset(child)
                        )
                    )

                    2 -> offsetHelper.setTopAndBottomOffset(
                        (-verticalOffset * lp.parallaxMultiplier).roundToInt()
                    )
                }
            }

            // Runs after the child offsets so the scrim reacts to the same offset.
            pinnedBackground.onVerticalOffsetChanged(verticalOffset)

            // Make sure to invalidate our outline every offset
            (layout.parent as? AppBarLayout)?.invalidateOutline()
        }

        /**
         * Distance from the child's laid-out top to where its bottom plus bottom margin meets this
         * layout's bottom. It reads layoutTop, which onLayout records through onViewLayout.
         */
        fun calculatePinnedOffset(child: View): Int {
            val offsetHelper = getOffsetHelper(child)
            val lp = child.layoutParams as LayoutParams
            return (this@CollapsingBackgroundToolbarLayout.height - offsetHelper.layoutTop - child.height - lp.bottomMargin)
        }
    }

    public companion object {
        /**
         * Adds the top and bottom margins only when the params carry margins.
         */
        private fun getViewHeightWithMargins(view: View): Int {
            val lp = view.layoutParams
            if (lp is ViewGroup.MarginLayoutParams) {
                return view.height + lp.topMargin + lp.bottomMargin
            } else {
                return view.height
            }
        }

        // The offset helper is cached as a tag on the view
        private fun getOffsetHelper(view: View): ViewOffsetHelper {
            // One helper per view is kept as a tag and created on first use, so its recorded
            // layout position and offset persist across calls.
            var offsetHelper = view.getTag(ViewIds.viewOffsetHelper) as? ViewOffsetHelper
            if (offsetHelper == null) {
                offsetHelper = ViewOffsetHelper(view)
                view.setTag(ViewIds.viewOffsetHelper, offsetHelper)
            }
            return offsetHelper
        }
    }

    /**
     * Only acts when the direct parent is an AppBarLayout. It copies the parent's
     * fitsSystemWindows so inset recording follows the parent, then requests insets again so
     * onWindowInsetChanged runs with that flag.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val parent = this.parent
        if (parent is AppBarLayout) {
            // Copy over from the AppBarLayout
            this.fitsSystemWindows = parent.fitsSystemWindows

            var listener = offsetListener
            if (listener == null) {
                listener = OffsetListener()
                offsetListener = listener
            }
            parent.addOnOffsetChangedListener(listener)
            // Let the pinned background shape the AppBarLayout's outline
            originalOutlineProvider = parent.outlineProvider
            parent.outlineProvider = pinnedBackground.pinnedOutlineProvider

            requestApplyInsets()
        }
    }

    /**
     * Undoes the attach work before super runs; the provider field is cleared so a later attach
     * saves the parent's value afresh.
     */
    override fun onDetachedFromWindow() {
        val parent = this.parent
        if (parent is AppBarLayout) {
            offsetListener?.let { parent.removeOnOffsetChangedListener(it) }
            parent.outlineProvider = originalOutlineProvider
            originalOutlineProvider = null
        }

        super.onDetachedFromWindow()
    }

    /**
     * The order matters: the inset shift happens before onViewLayout so the recorded tops include
     * it, and applyOffsets runs last because super.onLayout has just put children back at their
     * plain positions.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        val insetTop = if (lastInsets != null) lastInsets!!.systemWindowInsetTop else 0

        // With a 63 px inset, a child at top 0 moves to 63, while a child already at top 100
        // stays.
        if (insetTop > 0) {
            // Shift down any views which are not set to fit system windows
            for (i in 0..<childCount) {
                val child = getChildAt(i)
                if (child == null || child.fitsSystemWindows) {
                    continue
                }
                if (child.top < insetTop) {
                    ViewCompat.offsetTopAndBottom(child, insetTop)
                }
            }
        }

        // Update our child view offset helpers
        for (i in 0..<childCount) {
            val child = getChildAt(i) ?: continue
            getOffsetHelper(child).onViewLayout()
        }

        toolbar?.let { toolbar ->
            minimumHeight = (toolbarContainer?.takeIf { it !== this }
                ?.let { getViewHeightWithMargins(it) } ?: getViewHeightWithMargins(toolbar))
        }

        // The pinned background covers the top inset and the toolbar
        val heightDiff = insetTop + (toolbar?.height ?: 0)

        if (heightDiff != pinnedBackground.height) {
            // super.onLayout sizes the pinned view from its 0-height params, so here it is
            // stretched downward while its left, top and right are kept.
            pinnedBackground.layout(
                pinnedBackground.left, pinnedBackground.top,
                pinnedBackground.right, pinnedBackground.top + heightDiff
            )
        }

        // Update the pinnedBackground's drawn state for the current offset
        pinnedBackground.onVerticalOffsetChanged(currentVerticalOffset)

        // Apply appropriate off-sets to the child views
        for (i in 0..<childCount) {
            val child = getChildAt(i) ?: continue
            getOffsetHelper(child).applyOffsets()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        updateToolbarReferences() // Looks the toolbar up on the first measure

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val mode = MeasureSpec.getMode(heightMeasureSpec)
        val topInset = if (lastInsets != null) lastInsets!!.systemWindowInsetTop else 0

        // Only an unbounded height gets the inset added: a measured height of 500 with a 63 px
        // inset is measured again at exactly 563.
        if (mode == MeasureSpec.UNSPECIFIED && topInset > 0) {
            // Measure again with the top inset added to our height
            super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(measuredHeight + topInset, MeasureSpec.EXACTLY)
            )
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Mirrored even while the pinned view is not attached.
        pinnedBackground.visibility = visibility
    }

    /**
     * Duration of the scrim animations, in milliseconds.
     */
    public var scrimAnimationDuration: Long
        get() {
            return pinnedBackground.scrimAnimationDuration
        }
        set(value) {
            // Read at each animation start, so a change affects the next fade and leaves a running
            // one as it is.
            pinnedBackground.scrimAnimationDuration = value
        }

    /**
     * Listener called with whether the toolbar scrim is shown.
     */
    public var onScrimShown: ((Boolean) -> Unit)?
        get() {
            return pinnedBackground.onScrimShown
        }
        set(value) {
            // Assigning a listener calls it at once with the current shown state.
            pinnedBackground.onScrimShown = value
        }

    /**
     * Drawable drawn behind the status bar and the toolbar while the toolbar scrim is not fully shown.
     */
    public var statusBarAndToolbarBackground: Drawable?
        get() {
            return pinnedBackground.statusBarAndToolbarBackground
        }
        set(value) {
            // Setting it can attach or detach the pinned view.
            pinnedBackground.statusBarAndToolbarBackground = value
        }

    /**
     * Drawable faded in above the [Toolbar] once the layout is collapsed down to it.
     */
    public var toolbarScrim: Drawable?
        get() {
            return pinnedBackground.toolbarScrim
        }
        set(value) {
            pinnedBackground.toolbarScrim = value
        }

    /**
     * A [View] which draws the status bar and toolbar background and
     * fades the toolbar scrim in over it when the layout is collapsed.
     */
    private inner class PinnedBackgroundView(context: Context) : View(context) {
        /**
         * Ignores the same instance. The new drawable is mutated so alpha and state changes stay
         * local, then gets the current bounds, state, layout direction, visibility and this view
         * as its callback; the old one loses its callback.
         */
        var statusBarAndToolbarBackground: Drawable? = null
            set(statusBarAndToolbarBackground) {
                if (field !== statusBarAndToolbarBackground) {
                    field?.callback = null

                    field =
                        statusBarAndToolbarBackground?.mutate()
                            ?.apply {
                                setBounds(0, 0, width, height)

                                if (isStateful) {
                                    setState(drawableState)
                                }
                                DrawableCompat.setLayoutDirection(
                                    this,
                                    ViewCompat.getLayoutDirection(this@PinnedBackgroundView)
                                )
                                setVisible(visibility == VISIBLE, false)
                                callback = this@PinnedBackgroundView
                            }

                    updatePinnedBackgroundAttachment()
                    postInvalidateOnAnimation()
                }
            }
        var toolbarScrim: Drawable? = null
            set(scrim) {
                if (field !== scrim) {
                    field?.callback = null

                    field =
                        scrim?.mutate()
                            ?.apply {
                                setBounds(0, 0, width, height)
                                callback = this@PinnedBackgroundView
                                // A replacement scrim starts at the current fade level instead of
                                // jumping.
                                alpha = currentAlpha

                            }
                    updatePinnedBackgroundAttachment()
                    postInvalidateOnAnimation()
                }
            }

        private var shown = false
        /**
         * Scrim alpha, from 0 (hidden) to 0xFF (fully shown).
         */
        private var currentAlpha = 0
        var onScrimShown: ((Boolean) -> Unit)? = null
            set(value) {
                field = value
                if (value != null) {
                    value(shown)
                }
            }

        /**
         * Created on first use; because setIntValues is used, each frame delivers an Int alpha.
         */
        private val animator: ValueAnimator by lazy {
            ValueAnimator().apply {
                addUpdateListener { valueAnimator -> setCurrentAlpha(valueAnimator.animatedValue as Int) }
            }
        }

        val pinnedOutlineProvider: ViewOutlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // width and height here are the pinned view's own. The bottom grows as the bar
                // collapses: height 119 and offset -200 give a rect 319 tall.
                outline.setRect(0, 0, width, height - currentVerticalOffset)
            }
        }

        var scrimAnimationDuration: Long = 200
            set(scrimAnimationDuration) {
                field = scrimAnimationDuration
            }


        init {
            // Duplicating the parent's state drives drawableStateChanged. Fitting system windows
            // keeps onLayout from shifting it, so it covers the status bar area.
            isDuplicateParentStateEnabled = true
            this.fitsSystemWindows = true
        }

        /**
         * A running fade is cancelled and the new one starts from the current alpha, so reversing
         * midway continues smoothly. Fading in uses fast-out-linear-in and fading out uses
         * linear-out-slow-in.
         */
        private fun animateToAlpha(targetAlpha: Int) {
            updateToolbarReferences()


            if (animator.isRunning) {
                animator.cancel()
            }

            val currentAlpha = this.currentAlpha
            animator.duration = scrimAnimationDuration
            animator.interpolator =
                if (targetAlpha > currentAlpha) AnimationUtils.FAST_OUT_LINEAR_IN_INTERPOLATOR else AnimationUtils.LINEAR_OUT_SLOW_IN_INTERPOLATOR
            animator.setIntValues(currentAlpha, targetAlpha)
            animator.start()
        }

        /**
         * Redraws only when the value actually changes.
         */
        private fun setCurrentAlpha(alpha: Int) {
            if (alpha != currentAlpha) {
                currentAlpha = alpha
                postInvalidateOnAnimation()
            }
        }

        /**
         * Pushes the view's state to each stateful drawable and redraws if either reports a
         * change.
         */
        override fun drawableStateChanged() {
            super.drawableStateChanged()

            var invalidate = false
            val state = drawableState

            toolbarScrim?.takeIf { it.isStateful }?.let { invalidate = invalidate or it.setState(state) }

            statusBarAndToolbarBackground?.takeIf { it.isStateful }
                ?.let { invalidate = invalidate or it.setState(state) }

            if (invalidate) {
                invalidate()
            }
        }

        /**
         * Animates only once laid out and outside edit mode; otherwise it jumps straight to the
         * end alpha. The listener hears only real changes.
         */
        fun setShown(shown: Boolean) {
            val newShown = this.isLaidOut && !this.isInEditMode

            if (this.shown != shown) {
                if (newShown) {
                    animateToAlpha(if (shown) 0xFF else 0x0)
                } else {
                    setCurrentAlpha(if (shown) 0xFF else 0x0)
                }
                this.shown = shown
                onScrimShown?.invoke(shown)
            }
        }

        fun onVerticalOffsetChanged(currentOffset: Int) {
            if (toolbarScrim != null) {
                // Shown once the visible height, this layout's height plus the offset, fits inside
                // the pinned view. For 600 and 119, offset -481 gives 119, which is shown; -480
                // gives 120, which is not.
                setShown(this@CollapsingBackgroundToolbarLayout.height + currentOffset <= height)
                postInvalidateOnAnimation()
            }
        }

        override fun onDraw(canvas: Canvas) {
            val alpha = this.currentAlpha

            // During a fade both are drawn: at alpha 128 the background is drawn and the scrim is
            // drawn over it at half strength.
            if (statusBarAndToolbarBackground != null && alpha < 0xFF) {
                statusBarAndToolbarBackground!!.draw(canvas)
            }
            if (toolbarScrim != null && alpha > 0) {
                toolbarScrim!!.mutate().setAlpha(alpha)
                toolbarScrim!!.draw(canvas)
            }
        }

        override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
            super.onSizeChanged(w, h, oldw, oldh)
            // Keeps both drawables covering the whole view after a resize.
            statusBarAndToolbarBackground?.setBounds(0, 0, w, h)
            toolbarScrim?.setBounds(0, 0, w, h)
        }

        override fun setVisibility(visibility: Int) {
            super.setVisibility(visibility)

            val visible = visibility == VISIBLE
            // Drawable visibility follows the view so the drawables can react to being hidden.
            if (this.toolbarScrim != null && this.toolbarScrim!!.isVisible != visible) {
                this.toolbarScrim!!.setVisible(visible, false)
            }
            if (this.statusBarAndToolbarBackground != null && this.statusBarAndToolbarBackground!!.isVisible != visible) {
                this.statusBarAndToolbarBackground!!.setVisible(visible, false)
            }
        }

        override fun verifyDrawable(who: Drawable): Boolean {
            // Accepting its own drawables lets their invalidation callbacks redraw this view.
            return super.verifyDrawable(who) || who === toolbarScrim || who === statusBarAndToolbarBackground
        }
    }

}
