/*
 * Keeps the content of the nearest enclosing ScrollView or NestedScrollView in place when this
 * frame's height changes, by moving the parent's scroll position by the same amount. The scroll
 * parent is looked up on attach and cleared on detach, so size changes with no such ancestor have
 * no effect.
 */
package fr.taltanix.apps.maitre.ui.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView

/**
 * Scroll the parent ([ScrollView] or [NestedScrollView]) such that its content is not displaced
 * when the height of this view changes (see [onSizeChanged]).
 */
class StableParentScrollFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var scrollParent: ViewGroup? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        var current = parent as? ViewGroup

        // Stops at the nearest scroll ancestor, or ends as null when there is none.
        while (current != null && current !is ScrollView && current !is NestedScrollView)
            current = current.parent as? ViewGroup

        scrollParent = current
    }

    override fun onDetachedFromWindow() {
        scrollParent = null
        super.onDetachedFromWindow()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        scrollParent?.let {
            if (oldh != h)
                // Example: shrinking from 300 to 200 lowers scrollY by 100, and growing from 200
                // to 300 raises it by 100.
                it.scrollY -= oldh - h
        }
    }
}
