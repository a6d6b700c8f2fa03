/*
 * Adds an empty spacer row with its own view type and layout; it has no model, binding or
 * listener, so its holder only wraps the inflated view.
 */
package app.bets.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import recycler.items.LayoutAdapter
import ui.resources.LayoutIds
import ui.resources.ViewIds

class SpacerItem(
    id: Long
) : LayoutAdapter<SpacerItem.SpacerViewHolder>() {

    init {
        identifier = id
    }

    override val type: Int = ViewIds.spacerItem
    override val layoutRes: Int = LayoutIds.spacer

    override fun createViewHolder(v: View): SpacerViewHolder {
        return SpacerViewHolder(v)
    }

    class SpacerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
