/*
 * Stops a RecyclerView drag when the finger first moves mostly across the list's scroll axis
 * rather than along it. One instance serves as both touch interceptor and scroll listener.
 * onInterceptTouchEvent records the down point and the movement from it. onScrollStateChanged
 * reads that movement when the list goes from idle to dragging. The interceptor always returns
 * false, so gestures still reach the list as usual.
 */
package app.recycler.swipe

import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs

internal class EdgeSwipeListener : RecyclerView.OnScrollListener(), RecyclerView.OnItemTouchListener {
    private var scrollState: Int = RecyclerView.SCROLL_STATE_IDLE

    /**
     * -1 means no pointer has been seen yet; findPointerIndex then gives a negative index, so move
     * events are ignored until a down event sets a pointer.
     */
    private var activePointerId: Int = -1
    private var downX: Int = 0
    private var downY: Int = 0

    private var deltaX: Int = 0
    private var deltaY: Int = 0

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        // do nothing
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        val actionMasked = e.actionMasked
        when (actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                val index = e.findPointerIndex(activePointerId)
                // While dragging, the deltas stay frozen, so they hold the movement made before
                // the drag began.
                if (index >= 0 && scrollState != RecyclerView.SCROLL_STATE_DRAGGING) {
                    // Adding 0.5 before truncating rounds non-negative coordinates to the nearest
                    // pixel, e.g. 10.6 becomes 11.
                    val x = (e.getX(index) + 0.5f).toInt()
                    val y = (e.getY(index) + 0.5f).toInt()
                    deltaX = x - downX
                    deltaY = y - downY
                }
            }
            MotionEvent.ACTION_DOWN -> {
                activePointerId = e.getPointerId(0)
                downX = (e.getX() + 0.5f).toInt()
                downY = (e.getY() + 0.5f).toInt()
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                val actionIndex = e.actionIndex
                // A pointer that joins later becomes the tracked one, and its position becomes the
                // new origin.
                activePointerId = e.getPointerId(actionIndex)
                downX = (e.getX(actionIndex) + 0.5f).toInt()
                downY = (e.getY(actionIndex) + 0.5f).toInt()
            }
        }
        return false
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // do nothing
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val prevState = scrollState
        // The state is stored before the early returns, so the next call compares against it.
        scrollState = newState
        // Only a drag starting from idle is checked
        if (prevState != RecyclerView.SCROLL_STATE_IDLE ||
            newState != RecyclerView.SCROLL_STATE_DRAGGING
        ) {
            return
        }

        val layoutManager = recyclerView.layoutManager
        // When both axes scroll, or neither does, neither single-axis check below can apply.
        if (layoutManager == null ||
            layoutManager.canScrollHorizontally() == layoutManager.canScrollVertically()
        ) {
            return
        }

        val absDeltaX = abs(deltaX)
        val absDeltaY = abs(deltaY)
        // Goes on only if the list scrolls horizontally and vertical movement exceeds horizontal,
        // or it scrolls vertically and horizontal exceeds vertical; ties return.
        if ((!layoutManager.canScrollHorizontally() || absDeltaY <= absDeltaX) && (!layoutManager.canScrollVertically() || absDeltaX <= absDeltaY)) {
            return
        }

        // Example: in a vertical list with deltaX 30 and deltaY 10, the check above fails, so the
        // drag is halted here.
        recyclerView.stopScroll()
    }
}
