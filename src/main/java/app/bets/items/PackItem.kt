/*
 * Shows one pack part as a card with a minimum width and delivers the part's data to a callback
 * when the card is tapped. Binding puts the data in a tag on the card. It sets the same selected
 * flag on the card, both texts and the overlay, so they restyle together. Unbinding clears the
 * listener, the tag and the texts. Equality and hash cover only the part label and the selection,
 * not the amount, the data or the width.
 */
package app.bets.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ui.binding2.CardOverlayBinding
import app.pack.model.PackPartModel
import recycler.items.LayoutAdapter
import ui.resources.LayoutIds
import ui.resources.ViewIds

/**
 * Item showing a selectable pack part with a minimum width
 */
class PackItem(
    viewModel: PackPartModel,
    onPackClickListener: (Any) -> Unit,
    width: Int,
    id: Long
) : LayoutAdapter<PackItem.PackViewHolder>() {

    // A click listener delivering the selected pack
    private val clickListener: View.OnClickListener = View.OnClickListener {
        // The `!!` throws if the tag was cleared by unbind or never set, so clicks must only reach
        // a card that is currently bound.
        val selectedPack = it.getTag(ViewIds.packData)
        onPackClickListener.invoke(selectedPack!!)
    }

    // The pack part model
    private val model = viewModel

    private val width = width

    init {
        identifier = id
    }

    override val type: Int = ViewIds.packItem
    override val layoutRes: Int = LayoutIds.pack

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        return other is PackItem &&
                model.part == other.model.part &&
                model.selected == other.model.selected
    }

    override fun hashCode(): Int {
        return 31 * model.part.hashCode() + model.selected.hashCode()
    }

    override fun bindViewHolder(holder: PackViewHolder, payloads: List<Any>) {
        super.bindViewHolder(holder, payloads)
        holder.bind2(model, clickListener, width)
    }

    override fun createViewHolder(v: View): PackViewHolder {
        return PackViewHolder(v)
    }

    override fun unbindViewHolder(holder: PackViewHolder) {
        super.unbindViewHolder(holder)
        holder.unbind()
    }

    class PackViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = CardOverlayBinding.bind(itemView)

        fun bind2(viewModel: PackPartModel, listener: View.OnClickListener, width: Int) {
            with(binding) {
                // This is only a lower bound, so a longer label can still make the card wider than
                // this value.
                card.minimumWidth = width
                card.setOnClickListener(listener)
                card.setTag(ViewIds.packData, viewModel.data)
                titleView.text = viewModel.part
                subtitleView.text = viewModel.amount
                val isSelected = viewModel.selected
                card.isSelected = isSelected
                titleView.isSelected = isSelected
                subtitleView.isSelected = isSelected
                overlayView.isSelected = isSelected
            }
        }

        /**
         * The selection and the minimum width are left as they are, because the next bind2 sets
         * both again.
         */
        fun unbind() {
            with(binding) {
                card.setOnClickListener(null)
                card.setTag(ViewIds.packData, null)
                titleView.text = ""
                subtitleView.text = ""
            }
        }
    }
}
