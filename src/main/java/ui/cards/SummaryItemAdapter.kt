/*
 * Shows one SummaryDrawItemModel as a clickable RecyclerView row. The adapter holds the model and
 * a click listener and binds both into a SummaryItemViewHolder, which sets the date, shows or
 * hides the profit and passes the model's proxy to the listener on click; unbind removes that
 * click listener from the recycled view.
 */
package ui.cards

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.summary.SummaryDrawItemModel
import recycler.items.LayoutAdapter
import ui.binding2.ProfitCardBinding
import ui.resources.LayoutIds
import ui.resources.ViewIds

class SummaryItemAdapter(
  private val model: SummaryDrawItemModel,
  private val listener: (Any) -> Unit
) : LayoutAdapter<SummaryItemAdapter.SummaryItemViewHolder>() {
  override val type: Int = ViewIds.summaryDrawItem
  override val layoutRes: Int = LayoutIds.itemSummaryDraw

  /**
   * Two adapters are equal when both are exactly SummaryItemAdapter and their models are equal;
   * the listener is not compared, so adapters with different listeners count as equal.
   */
  override fun equals(other: Any?): Boolean {
    return if (this === other) {
      true
    } else if (other == null || javaClass != other.javaClass) {
      false
    } else {
      model == (other as SummaryItemAdapter).model
    }
  }

  /**
   * Hashes only the model, matching equals.
   */
  override fun hashCode(): Int {
    return model.hashCode()
  }

  override fun bindViewHolder(
    holder: SummaryItemViewHolder,
    payloads: List<Any>
  ) {
    super.bindViewHolder(holder, payloads)
    holder.bind(model, listener)
  }

  override fun createViewHolder(v: View): SummaryItemViewHolder {
    return SummaryItemViewHolder(v)
  }

  override fun unbindViewHolder(holder: SummaryItemViewHolder) {
    super.unbindViewHolder(holder)
    holder.unbind()
  }

  class SummaryItemViewHolder(
    itemView: View
  ) : RecyclerView.ViewHolder(itemView) {

    private val binding = ProfitCardBinding.bind(itemView)

    private fun onClick(
      listener: (Any) -> Unit,
      model: SummaryDrawItemModel,
      view: View
    ) {
      listener(model.proxy)
    }

    fun bind(
      model: SummaryDrawItemModel,
      listener: (Any) -> Unit
    ) {
      binding.root.setOnClickListener {
        onClick(listener, model, it)
      }
      binding.title.text = model.date
      val profit = binding.profit
      val searchContent = model.profit
      // A null profit hides the view with isGone, so it takes no space; visibility is set in both
      // branches because a reused holder may keep the previous row's state.
      if (searchContent != null) {
        profit.isVisible = true
        val content = searchContent
        profit.render(content)
      } else {
        profit.isGone = true
      }
    }

    fun unbind() {
      binding.root.setOnClickListener(null)
    }
  }
}
