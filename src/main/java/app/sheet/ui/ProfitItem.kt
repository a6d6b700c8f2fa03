/*
 * Shows an optional profit block in a list row keyed by the caller's id. With a ProfitModel the
 * block is made visible and rendered from it; without one it is hidden.
 */
package app.sheet.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import fr.taltanix.design.core.model.ProfitModel
import recycler.items.LayoutAdapter
import ui.binding2.ProfitBinding2
import ui.resources.LayoutIds
import ui.resources.ViewIds

/**
 * profit defaults to null, so an item built with only an id shows no profit block.
 */
class ProfitItem(id: Int, private val profit: ProfitModel? = null) : LayoutAdapter<ProfitItem.ViewHolder>() {
    private val layoutId: Int = ViewIds.jokerProfitItem
    private val spanSize: Int = LayoutIds.itemJokerProfit
    init {
        this.identifier = id.toLong()
    }
    override val type get() = layoutId
    override val layoutRes get() = spanSize
    override fun bindViewHolder(holder: ViewHolder, payloads: List<Any>) {
        super.bindViewHolder(holder, payloads)
        holder.bindProfit(profit)
    }
    override fun createViewHolder(v: View) = ViewHolder(v)
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = ProfitBinding2.bind(itemView)
        fun bindProfit(profit: ProfitModel?) {
            binding.profit.apply {
                if (profit == null) {
                    // GONE takes the block out of the layout as well as hiding it, and render is
                    // skipped because there is no model to draw.
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    render(profit)
                }
            }
        }
    }
}
