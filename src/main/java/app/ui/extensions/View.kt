/*
 * Helpers that hide the soft keyboard and scroll the nearest scrolling ancestor so this view
 * shows. Both scroll helpers take the view's drawing rectangle, walk up the parent chain, convert
 * the rectangle into the coordinates of the first ScrollView, NestedScrollView or RecyclerView
 * found, and stop there. When no such ancestor exists, nothing happens.
 */
package app.ui.extensions

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

/**
 * Does nothing if the system service is not an InputMethodManager.
 */
fun View.hideSoftKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.hideSoftInputFromWindow(windowToken, 0)
}

fun View.scrollParentToView() {
    val rect = Rect()
    getDrawingRect(rect)
    
    // The walk ends at the first parent that is not a ViewGroup, such as the view root.
    var parentView = parent as? ViewGroup
    while (parentView != null) {
        when (parentView) {
            is ScrollView, is NestedScrollView, is RecyclerView -> {
                parentView.offsetDescendantRectToMyCoords(this, rect)
                // Jumps so the view's top-left corner sits at the container's top-left, because
                // scrollTo sets an absolute offset.
                parentView.scrollTo(rect.left, rect.top)
                return
            }
        }
        parentView = parentView.parent as? ViewGroup
    }
}

/**
 * Smoothly scrolls the containing parent (ScrollView / NestedScrollView / RecyclerView)
 * so that this view is brought into view.
 */
fun View.smoothScrollToView() {
    val rect = Rect()
    getDrawingRect(rect)

    var parentView = parent as? View
    while (parentView != null) {
        when (parentView) {
            is ScrollView -> {
                parentView.offsetDescendantRectToMyCoords(this, rect)
                parentView.smoothScrollTo(rect.left, rect.top)
                return
            }
            is NestedScrollView -> {
                // NestedScrollView provides smoothScrollTo(x, y) that accepts coordinates
                parentView.offsetDescendantRectToMyCoords(this, rect)
                
                // Pass coordinates directly
                parentView.smoothScrollTo(rect.left, rect.top)
                return
            }
            is RecyclerView -> {
                parentView.offsetDescendantRectToMyCoords(this, rect)
                // RecyclerView scrolls by a delta, so the current scroll offset is subtracted to
                // get the remaining distance.
                parentView.smoothScrollBy(rect.left - parentView.scrollX, rect.top - parentView.scrollY)
                return
            }
        }
        parentView = parentView.parent as? View
    }
}
