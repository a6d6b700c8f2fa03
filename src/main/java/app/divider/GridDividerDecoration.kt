/*
 * Spaces, and can draw dividers between, the cells of a RecyclerView laid out by a
 * LinearLayoutManager or GridLayoutManager. getItemOffsets reserves half the spacing plus half a
 * divider thickness on each side of an item that has a neighbour there. onDraw then centres each
 * divider on a child's decorated left or top edge. Both passes ask isDividerNeeded, which
 * dispatches on the layout manager type, and both skip items the optional filter rejects.
 */
package app.divider

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.roundToInt

class GridDividerDecoration(
    verticalSpacing: Int = 0,
    horizontalSpacing: Int = 0,
    private val verticalDivider: Drawable? = null,
    private val horizontalDivider: Drawable? = null,
    private val filter: ((ViewHolder) -> Boolean)? = null,
) : RecyclerView.ItemDecoration() {

    private val bounds = Rect()
    private val verticalHalfHeight: Double
    private val horizontalHalfWidth: Double
    private val verticalOffset: Double
    private val horizontalOffset: Double

    /**
     * Each offset is half a gap: half the spacing plus half the divider thickness, so two
     * neighbours together reserve spacing plus thickness. A spacing of 10 and a 3px divider give
     * 6.5, which getItemOffsets splits as floor 6 and ceil 7, for a total of 13.
     */
    init {
        verticalHalfHeight = verticalDivider?.let { it.intrinsicHeight / 2.0 } ?: 0.0
        horizontalHalfWidth = horizontalDivider?.let { it.intrinsicWidth / 2.0 } ?: 0.0
        verticalOffset = verticalSpacing / 2.0 + verticalHalfHeight
        horizontalOffset = horizontalSpacing / 2.0 + horizontalHalfWidth
    }

    /**
     * Draws horizontalDivider as vertical strokes at the left edge of each child that has a
     * neighbour before it on the horizontal axis; each stroke spans the child's decorated height.
     */
    private fun drawVerticalLines(drawable: Drawable, canvas: Canvas, parent: RecyclerView) {
        val layoutManager = parent.layoutManager ?: return
        val childCount = parent.childCount
        if (childCount <= 0) {
            return
        }
        val bounds = bounds
        val halfWidth = horizontalHalfWidth
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            if (filter != null) {
                val holder = parent.findContainingViewHolder(child)
                if (holder == null || !filter.invoke(holder)) {
                    continue
                }
            }
            val position = layoutManager.getPosition(child)
            if (!isDividerNeeded(layoutManager, position, true, RecyclerView.HORIZONTAL)) continue
            layoutManager.getDecoratedBoundsWithMargins(child, bounds)
            // The stroke is centred on the translated edge: a 3px-wide drawable gives halfWidth
            // 1.5 and spans x-1 to x+2. Copying the child's alpha and translation keeps the line
            // in step with item animations.
            val x = bounds.left + child.translationX.roundToInt()
            val minX = x - floor(halfWidth).toInt()
            val maxX = x + ceil(halfWidth).toInt()
            drawable.setBounds(minX, bounds.top, maxX, bounds.bottom)
            drawable.alpha = (child.alpha * 255).toInt()
            drawable.draw(canvas)
        }
    }

    /**
     * Draws verticalDivider as horizontal strokes along the top edge of each child that has a
     * neighbour above it, in the same way as drawVerticalLines.
     */
    private fun drawHorizontalLines(drawable: Drawable, canvas: Canvas, parent: RecyclerView) {
        val layoutManager = parent.layoutManager ?: return
        val childCount = parent.childCount
        if (childCount <= 0) {
            return
        }
        val bounds = bounds
        val halfHeight = verticalHalfHeight
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            if (filter != null) {
                val holder = parent.findContainingViewHolder(child)
                if (holder == null || !filter.invoke(holder)) {
                    continue
                }
            }
            val position = layoutManager.getPosition(child)
            if (!isDividerNeeded(
                    layoutManager, position, true, RecyclerView.VERTICAL
                )
            ) continue
            layoutManager.getDecoratedBoundsWithMargins(child, bounds)
            val y = bounds.top + child.translationY.roundToInt()
            val minY = y - floor(halfHeight).toInt()
            val maxY = y + ceil(halfHeight).toInt()
            drawable.setBounds(bounds.left, minY, bounds.right, maxY)
            drawable.alpha = (child.alpha * 255).toInt()
            drawable.draw(canvas)
        }
    }

    // Along the layout orientation dividers go between span groups, across it between spans.
    private fun isGridDividerNeeded(
        layoutManager: GridLayoutManager, position: Int, isLayoutStart: Boolean, orientation: Int
    ): Boolean {
        val spanCount = layoutManager.spanCount
        if (spanCount <= 0) {
            return false
        }
        val lookup = layoutManager.spanSizeLookup
        return if (layoutManager.orientation == orientation) {
            val spanGroup = lookup.getSpanGroupIndex(position, spanCount)
            // Along the orientation, an item needs a start divider unless it is in the first span
            // group, and an end divider unless it shares the span group of the last adapter item.
            if (isLayoutStart) spanGroup > 0 else spanGroup < lookup.getSpanGroupIndex(layoutManager.itemCount - 1, spanCount)
        } else {
            val spanIndex = lookup.getSpanIndex(position, spanCount)
            // Across the orientation, with spanCount 3 an item at span index 1 of size 1 gets both
            // sides (1 > 0 and 1 + 1 < 3). An item at index 2 gets only the start side, because 2
            // + 1 is not below 3.
            if (isLayoutStart) spanIndex > 0 else spanIndex + lookup.getSpanSize(position) < spanCount
        }
    }

    private fun isLinearDividerNeeded(
        layoutManager: LinearLayoutManager, position: Int, isLayoutStart: Boolean, orientation: Int
    ): Boolean {
        // A linear list only divides along its own orientation, skipping the leading side of
        // position 0 and the trailing side of the last item.
        return layoutManager.orientation == orientation && position != if (isLayoutStart) 0 else layoutManager.itemCount - 1
    }

    private fun isDividerNeeded(
        layoutManager: RecyclerView.LayoutManager,
        position: Int,
        isLayoutStart: Boolean,
        orientation: Int
    ): Boolean {
        // GridLayoutManager is tested first because it extends LinearLayoutManager; swapping the
        // branches would send grids down the linear rule.
        return when (layoutManager) {
            is GridLayoutManager -> isGridDividerNeeded(
                layoutManager, position, isLayoutStart, orientation
            )
            is LinearLayoutManager -> isLinearDividerNeeded(
                layoutManager, position, isLayoutStart, orientation
            )
            else -> false
        }
    }

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        val layoutManager = parent.layoutManager ?: return
        if (filter != null) {
            val vh = parent.findContainingViewHolder(view) ?: return
            if (!filter.invoke(vh)) {
                return
            }
        }
        // Leading sides take the floor and trailing sides the ceiling of the offset, so a
        // fractional half-gap still adds up to the full gap between two neighbours.
        val position = layoutManager.getPosition(view)
        if (isDividerNeeded(layoutManager, position, true, RecyclerView.HORIZONTAL)) {
            outRect.left = floor(horizontalOffset).toInt()
        }
        if (isDividerNeeded(layoutManager, position, true, RecyclerView.VERTICAL)) {
            outRect.top = floor(verticalOffset).toInt()
        }
        if (isDividerNeeded(layoutManager, position, false, RecyclerView.HORIZONTAL)) {
            outRect.right = ceil(horizontalOffset).toInt()
        }
        if (isDividerNeeded(layoutManager, position, false, RecyclerView.VERTICAL)) {
            outRect.bottom = ceil(verticalOffset).toInt()
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        horizontalDivider?.let { drawVerticalLines(it, c, parent) }
        verticalDivider?.let { drawHorizontalLines(it, c, parent) }
    }
}
