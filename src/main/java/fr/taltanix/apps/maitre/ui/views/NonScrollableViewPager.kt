/*
 * Turns off swiping when pagingEnabled is false, which defaults to true: the pager then neither
 * intercepts nor consumes touch events, so they stay with the child views.
 */
package fr.taltanix.apps.maitre.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

open class NonScrollableViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    var pagingEnabled = true

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (this.pagingEnabled) super.onInterceptTouchEvent(event) else false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (this.pagingEnabled) super.onTouchEvent(event) else false
    }
}
