/*
 * Shows one ball label in a text view and reports the ball's data to a callback when it is tapped.
 * A full bind sets the content and the listener. When the bind comes with payloads, only the
 * content is refreshed and the listener stays in place. The data travels through a tag on the
 * view, which unbind clears together with the listener. Equality and hash use only the label and
 * the selection.
 */
package app.bets.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ui.binding2.TextOnlyBinding
import app.pack.model.FlashBallModel
import recycler.items.LayoutAdapter
import ui.resources.LayoutIds
import ui.resources.ViewIds

class SpeedyNumberItem(
    viewModel: FlashBallModel,
    onGridClickListener: (Any) -> Unit,
    id: Long
) : LayoutAdapter<SpeedyNumberItem.SpeedyNumberViewHolder>() {

    private val model = viewModel
    private val clickListener: View.OnClickListener = View.OnClickListener {
        val cardItem = it.getTag(ViewIds.speedyNumberData)
        // The `!!` throws if the tag is null, as it is after unbind.
        onGridClickListener.invoke(cardItem!!)
    }

    init {
        identifier = id
    }

    override val type: Int = ViewIds.speedyNumberItem
    override val layoutRes: Int = LayoutIds.speedyNumber

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        return other is SpeedyNumberItem &&
                model.label == other.model.label &&
                model.selected == other.model.selected
    }

    override fun hashCode(): Int {
        return model.label.hashCode() * 31 + model.selected.hashCode()
    }

    override fun bindViewHolder(holder: SpeedyNumberViewHolder, payloads: List<Any>) {
        super.bindViewHolder(holder, payloads)
        // Empty payloads mean a full bind; non-empty payloads are partial updates to a holder that
        // is already bound, so its listener is already set.
        if (payloads.isEmpty()) {
            holder.bind2(model, clickListener)
        } else {
            holder.updateContent(model)
        }
    }

    override fun createViewHolder(v: View): SpeedyNumberViewHolder {
        return SpeedyNumberViewHolder(v)
    }

    override fun unbindViewHolder(holder: SpeedyNumberViewHolder) {
        super.unbindViewHolder(holder)
        holder.unbind()
    }

    class SpeedyNumberViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = TextOnlyBinding.bind(itemView)

        fun bind2(viewModel: FlashBallModel, listener: View.OnClickListener) {
            updateContent(viewModel)
            with(binding.text) {
                setOnClickListener(listener)
            }
        }

        fun unbind() {
            with(binding.text) {
                setTag(ViewIds.speedyNumberData, null)
                setOnClickListener(null)
            }
        }

        fun updateContent(item: FlashBallModel) {
            with(binding.text) {
                setTag(ViewIds.speedyNumberData, item.data)
                text = item.label
                isSelected = item.selected
            }
        }
    }
}
