package app.recycler.swipe

import androidx.recyclerview.widget.RecyclerView

/**
 * One instance is added as both item touch listener and scroll listener, so both share its touch
 * state.
 */
fun RecyclerView.attachSwipeListener() {
    EdgeSwipeListener()
        .also {
            addOnItemTouchListener(it)
            addOnScrollListener(it)
        }
}
