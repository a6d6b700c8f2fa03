package app.recycler.swipe

import androidx.recyclerview.widget.RecyclerView

/**
 * One instance goes to both j and k, so both calls share its touch state.
 */
fun RecyclerView.attachSwipeListener() {
    EdgeSwipeListener()
        .also {
            j(it)
            k(it)
        }
}
