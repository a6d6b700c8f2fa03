/*
 * Shows one selectable amount as a button in a recycler list and reports the model's count to a
 * callback when it is tapped. The item keeps the model and one click listener. Binding writes the
 * value, the selected state and the count tag onto the button. Unbinding clears the tag and the
 * listener, so a recycled view cannot report a stale count. Equality and hash use only selected
 * and value, so two items with the same label and state compare equal even if their counts differ.
 */
package app.bets.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ui.binding2.MaterialButtonBinding
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetFlashMultipleAmountModelProtocol
import recycler.items.LayoutAdapter
import ui.resources.LayoutIds
import ui.resources.ViewIds

class FlashMultipleAmountItem(
    viewModel: KNBetFlashMultipleAmountModelProtocol,
    onGridClickListener: (Any) -> Unit,
    id: Long,
) : LayoutAdapter<FlashMultipleAmountItem.FlashMultipleAmountViewHolder>() {

    private val model = viewModel
    /**
     * The listener reads the count back from the tapped view's tag rather than from the model, so
     * it depends on bind2 having set that tag; the cast to Any throws if the tag is null, as it is
     * after unbind.
     */
    private val clickListener: View.OnClickListener = View.OnClickListener {
        val cardItem = it.getTag(ViewIds.flashMultipleAmountCount) as Any
        onGridClickListener.invoke(cardItem)
    }

    init {
        identifier = id
    }

    override val type: Int = ViewIds.flashMultipleAmountItem
    override val layoutRes: Int = LayoutIds.flashMultipleAmount

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        return other is FlashMultipleAmountItem &&
                model.selected == other.model.selected &&
                model.value == other.model.value
    }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + model.selected.hashCode()
        result = 31 * result + model.value.hashCode()
        return result
    }

    override fun bindViewHolder(holder: FlashMultipleAmountViewHolder, payloads: List<Any>) {
        super.bindViewHolder(holder, payloads)
        holder.bind2(model, clickListener)
    }

    override fun createViewHolder(v: View): FlashMultipleAmountViewHolder {
        return FlashMultipleAmountViewHolder(v)
    }

    override fun unbindViewHolder(holder: FlashMultipleAmountViewHolder) {
        super.unbindViewHolder(holder)
        holder.unbind()
    }

    class FlashMultipleAmountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = MaterialButtonBinding.bind(itemView)

        fun bind2(model: KNBetFlashMultipleAmountModelProtocol, listener: View.OnClickListener) {
            with(binding.button) {
                text = model.value
                setTag(ViewIds.flashMultipleAmountCount, model.count)
                isSelected = model.selected
                setOnClickListener(listener)
            }
        }

        fun unbind() {
            with(binding.button) {
                setTag(ViewIds.flashMultipleAmountCount, null)
                setOnClickListener(null)
            }
        }
    }
}
