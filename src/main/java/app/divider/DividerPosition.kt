/*
 * Names combinations of the places a divider may appear and answers the DividerFilter question
 * from an item's layout position. The first and last items follow the start and end flags, and
 * every other item follows the middle flags.
 */
package app.divider

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

enum class DividerPosition(
    private val start: Boolean = false,
    private val middleBefore: Boolean = false,
    private val middleAfter: Boolean = false,
    private val end: Boolean = false,
) : DividerFilter {
    START(start = true),
    END(end = true),
    MIDDLE_BEFORE(middleBefore = true),
    MIDDLE_AFTER(middleAfter = true),
    MIDDLE_DOUBLED(middleBefore = true, middleAfter = true),
    EXTREMITIES(start = true, end = true),
    START_MIDDLE_BEFORE(start = true, middleBefore = true),
    START_MIDDLE_AFTER(start = true, middleAfter = true),
    START_MIDDLE_DOUBLED(start = true, middleBefore = true, middleAfter = true),
    END_MIDDLE_BEFORE(end = true, middleBefore = true),
    END_MIDDLE_AFTER(end = true, middleAfter = true),
    END_MIDDLE_DOUBLED(end = true, middleBefore = true, middleAfter = true),
    ALL_BEFORE(start = true, end = true, middleBefore = true),
    ALL_AFTER(start = true, end = true, middleAfter = true),
    ALL_DOUBLED(start = true, end = true, middleBefore = true, middleAfter = true);

    override fun shouldDivide(
        viewHolder: ViewHolder, state: RecyclerView.State, isAfter: Boolean
    ): Boolean {
        // Before an item, position 0 uses start; after an item, position itemCount - 1 uses end.
        // With MIDDLE_BEFORE and three items, items 1 and 2 each get a divider before them, which
        // gives exactly two separators.
        return if (isAfter) if (viewHolder.layoutPosition == state.itemCount - 1) end else middleAfter else if (viewHolder.layoutPosition == 0) start else middleBefore
    }

}
