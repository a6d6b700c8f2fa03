/*
 * Produces a blank list row whose only job is vertical spacing: the top and bottom padding given
 * to the item are applied to the row view on each bind.
 */
package ui.grid.item

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import recycler.items.LayoutAdapter

import resources.ViewIds
import resources.LayoutIds

internal class PaddingItem(
    id: Int = 0,
    private val paddingTop: Int = 0,
    private val paddingBottom: Int = 0,
) : LayoutAdapter<PaddingItem.PaddingHolder>() {

    init {
        // The id becomes the adapter identifier, so several padding rows need distinct ids to be
        // told apart; all of them default to 0.
        identifier = id.toLong()
    }

    override val type: Int = ViewIds.paddingItem
    override val layoutRes: Int = LayoutIds.paddingItem

    override fun bindViewHolder(holder: PaddingHolder, payloads: List<Any>) {
        super.bindViewHolder(holder, payloads)
        holder.setPadding(paddingTop, paddingBottom)
    }

    override fun createViewHolder(view: View): PaddingHolder {
        return PaddingHolder(view)
    }

    class PaddingHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun setPadding(paddingTop: Int, paddingBottom: Int) {
            // Left and right padding are forced to 0, replacing any horizontal padding from the
            // layout.
            itemView.setPadding(0, paddingTop, 0, paddingBottom)
        }
    }
}
