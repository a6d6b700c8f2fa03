/*
 * Reserves space around list items and can draw one Drawable divider beside them, asking a
 * DividerFilter for each item whether its leading side, trailing side or both get one.
 * getItemOffsets and onDraw both take the axis from the layout manager's orientation and treat
 * layouts that are not a LinearLayoutManager as vertical. The offset is the drawable's thickness
 * plus padding on both sides, or a fixed size when there is no drawable. The draw passes then
 * place the drawable inside that offset, padding away from the decorated edge.
 */
package app.divider

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import kotlin.math.roundToInt

class LinearDividerDecoration : RecyclerView.ItemDecoration {
    private val filter: DividerFilter
    /**
     * margin insets each divider from the parent's edges along its length, and padding separates
     * it from the decorated edge across its thickness. Both are read on every getItemOffsets or
     * onDraw call, so the setters apply from the next such call.
     */
    private var margin = 0
    private var padding = 0
    private val bounds = Rect()
    /**
     * Fixed offset used only when divider is null.
     */
    private var dividerSize: Int
    private var divider: Drawable?

    private constructor(filter: DividerFilter, dividerSize: Int, divider: Drawable?) {
        this.filter = filter
        this.dividerSize = dividerSize
        this.divider = divider
    }

    /**
     * The pixel value becomes the fixed offset with no drawable, so this form only spaces items
     * apart and draws nothing.
     */
    constructor(paddingPx: Int, filter: DividerFilter = DividerPosition.MIDDLE_BEFORE) : this(
        filter,
        paddingPx,
        null
    )

    constructor(divider: Drawable?, filter: DividerFilter) : this(filter, 0, divider)

    private fun drawHorizontal(
        drawable: Drawable, canvas: Canvas, parent: RecyclerView, state: RecyclerView.State
    ) {
        val layoutManager: RecyclerView.LayoutManager = parent.layoutManager ?: return
        canvas.save()
        val top: Int
        val bottom: Int
        // With clipToPadding, the strokes are clipped to the padded area and shortened by margin
        // at each end. Otherwise they run from margin to height - margin across the whole parent.
        if (parent.clipToPadding) {
            top = parent.paddingTop + margin
            bottom = parent.height - parent.paddingBottom - margin
            canvas.clipRect(
                parent.paddingLeft,
                top,
                parent.width - parent.paddingRight,
                bottom
            )
        } else {
            top = margin
            bottom = parent.height - top
        }
        val childCount: Int = parent.childCount
        val dividerSize: Int = drawable.intrinsicWidth
        for (i in 0 until childCount) {
            val child: View = parent.getChildAt(i)
            val viewHolder: ViewHolder = parent.findContainingViewHolder(child) ?: continue
            val translation: Int = child.translationX.roundToInt()
            layoutManager.getDecoratedBoundsWithMargins(child, bounds)
            drawable.alpha = (child.alpha * 255).toInt()

            // The leading stroke starts padding past the decorated left edge and the trailing one
            // ends padding before the decorated right edge, so both lie inside the offsets that
            // getItemOffsets reserved.
            if (filter.shouldDivide(viewHolder, state, false)) {
                val left: Int = bounds.left + translation + padding
                drawable.setBounds(left, top, left + dividerSize, bottom)
                drawable.draw(canvas)
            }
            if (filter.shouldDivide(viewHolder, state, true)) {
                val right: Int = bounds.right + translation - padding
                drawable.setBounds(right - dividerSize, top, right, bottom)
                drawable.draw(canvas)
            }
        }
        canvas.restore()
    }

    /**
     * Draws full-width strokes for vertical lists in the same way as drawHorizontal, using the
     * drawable's intrinsic height as their thickness.
     */
    private fun drawVertical(
        drawable: Drawable, canvas: Canvas, parent: RecyclerView, state: RecyclerView.State
    ) {
        val layoutManager: RecyclerView.LayoutManager = parent.layoutManager ?: return
        val childCount: Int = parent.childCount
        if (childCount <= 0) {
            return
        }
        canvas.save()
        val left: Int
        val right: Int
        if (parent.clipToPadding) {
            left = parent.paddingLeft + margin
            right = parent.width - parent.paddingRight - margin
            canvas.clipRect(
                left, parent.paddingTop, right, parent.height - parent.paddingBottom
            )
        } else {
            left = margin
            right = parent.width - left
        }
        val dividerSize: Int = drawable.intrinsicHeight
        for (i in 0 until childCount) {
            val child: View = parent.getChildAt(i)
            val viewHolder: ViewHolder = parent.findContainingViewHolder(child) ?: continue
            val translation: Int = child.translationY.roundToInt()
            layoutManager.getDecoratedBoundsWithMargins(child, bounds)
            drawable.alpha = (child.alpha * 255).toInt()
            if (filter.shouldDivide(viewHolder, state, false)) {
                // With a 2px drawable and padding 4, the offset is 10; the stroke covers top+4 to
                // top+6, leaving 4px on each side of it.
                val top: Int = bounds.top + translation + padding
                drawable.setBounds(left, top, right, top + dividerSize)
                drawable.draw(canvas)
            }
            if (filter.shouldDivide(viewHolder, state, true)) {
                val bottom: Int = bounds.bottom + translation - padding
                drawable.setBounds(left, bottom - dividerSize, right, bottom)
                drawable.draw(canvas)
            }
        }
        canvas.restore()
    }

    /**
     * GridLayoutManager is a LinearLayoutManager, so it reports its own orientation here.
     */
    private fun getOrientation(layoutManager: RecyclerView.LayoutManager?): Int {
        return if (layoutManager is LinearLayoutManager) {
            layoutManager.orientation
        } else {
            LinearLayoutManager.VERTICAL
        }
    }

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        val viewHolder: ViewHolder? = parent.findContainingViewHolder(view)
        val layoutManager: RecyclerView.LayoutManager? = parent.layoutManager
        when (getOrientation(layoutManager)) {
            RecyclerView.HORIZONTAL -> {
                val offset: Int = if (divider != null) {
                    divider!!.intrinsicWidth + padding * 2
                } else dividerSize
                // The leading and trailing sides are asked separately, so a filter such as
                // MIDDLE_DOUBLED reserves space on both sides of each inner item.
                if (filter.shouldDivide(viewHolder!!, state, false)) outRect.left = offset
                if (filter.shouldDivide(viewHolder, state, true)) outRect.right = offset
            }
            RecyclerView.VERTICAL -> {
                val offset: Int = if (divider != null) {
                    divider!!.intrinsicHeight + padding * 2
                } else dividerSize
                if (filter.shouldDivide(viewHolder!!, state, false)) outRect.top = offset
                if (filter.shouldDivide(viewHolder, state, true)) outRect.bottom = offset
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Without a drawable nothing is drawn, and only the offsets remain.
        val divider: Drawable = divider ?: return
        when (getOrientation(parent.layoutManager)) {
            RecyclerView.HORIZONTAL -> drawHorizontal(divider, canvas, parent, state)
            RecyclerView.VERTICAL -> drawVertical(divider, canvas, parent, state)
        }
    }

    fun setPadding(padding: Int) {
        this.padding = padding
    }

    fun setMargin(margin: Int) {
        this.margin = margin
    }
}
