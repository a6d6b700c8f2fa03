/*
 * Shows one BingoProfitModel as a RecyclerView row: the adapter supplies view type and layout,
 * creates a ProfitModelViewHolder from the inflated view, and on each bind writes the held model's
 * title and profit into the binding.
 */
package ui.cards

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.summary.BingoProfitModel
import fr.taltanix.design.core.model.ProfitModel
import recycler.items.LayoutAdapter
import ui.binding2.ProfitBinding
import ui.resources.LayoutIds
import ui.resources.ViewIds

class ProfitModelAdapter(
  private val model: BingoProfitModel
) : LayoutAdapter<ProfitModelAdapter.ProfitModelViewHolder>() {

  override val type: Int = ViewIds.profitItem
  override val layoutRes: Int = LayoutIds.itemProfit

  override fun bindViewHolder(
    holder: ProfitModelViewHolder,
    payloads: List<Any>
  ) {
    super.bindViewHolder(holder, payloads)
    holder.bind(model)
  }

  override fun createViewHolder(v: View): ProfitModelViewHolder {
    return ProfitModelViewHolder(v)
  }

  class ProfitModelViewHolder(
    itemView: View
  ) : RecyclerView.ViewHolder(itemView) {

    /**
     * The binding is made once per holder and reused on every later bind.
     */
    private val binding = ProfitBinding.bind(itemView)

    fun bind(model: BingoProfitModel) {
      binding.valueText.text = model.title
      binding.profit.render(model.profit)
    }
  }

  companion object {
    /**
     * Same value as type, exposed as a plain static field for Java code.
     */
    @JvmField
    val PROFIT_VIEW_TYPE: Int = ViewIds.profitItem
  }
}
