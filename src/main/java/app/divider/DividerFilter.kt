package app.divider

import androidx.recyclerview.widget.RecyclerView

/**
 * Called for each side of every item, both when reserving space and when drawing.
 */
fun interface DividerFilter {
    /** Whether a divider is placed before ([isAfter] false) or after ([isAfter] true) the given item. */
    fun shouldDivide(viewHolder: RecyclerView.ViewHolder, state: RecyclerView.State, isAfter: Boolean): Boolean
}
