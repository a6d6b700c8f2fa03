/*
 * A pull-to-refresh container with a five-colour spinner that leaves sideways drags to its
 * children. Each touch-down records X, and a move that drifts horizontally past the system touch
 * slop is not intercepted.
 */
package fr.taltanix.apps.maitre.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs
import res.ColorIds

class FDJSwipeRefreshLayout(context: Context, attrs: AttributeSet?) : SwipeRefreshLayout(context, attrs) {
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var lastTouchX = 0f

    init {
        setColorSchemeResources(ColorIds.swipeRefreshFirst, ColorIds.swipeRefreshSecond, ColorIds.swipeRefreshThird, ColorIds.swipeRefreshFourth, ColorIds.swipeRefreshFifth)
    }

    // Lets horizontal drags pass through to children instead of starting a refresh
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> lastTouchX = event.x
            // Vertical travel is not checked, so a diagonal drag that passes the slop in X is also
            // left to the child.
            MotionEvent.ACTION_MOVE -> if (abs(event.x - lastTouchX) > touchSlop) return false
        }
        return super.onInterceptTouchEvent(event)
    }
}
