/*
 * Shows a code interval as two labelled code views, one for the start and one for the end, both
 * tinted with the item's color. Every bind rewrites all four views from the CodeInterval.
 */
package ui.grid.item

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources.ItemLayouts
import app.resources.ItemTypes
import app.ui.binding2.DualCodeBinding
import fr.taltanix.apps.maitre.ui.base.model.CodeInterval
import recycler.items.LayoutAdapter

internal class IntervalItem(val color : Int, val viewModel: CodeInterval) : LayoutAdapter<IntervalItem.IntervalViewHolder>() {
    override val type = ItemTypes.intervalItem
    override val layoutRes = ItemLayouts.itemInterval

    override fun bindView(holder: IntervalViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.showInterval(viewModel, color)
    }

    override fun createViewHolder(v: View): IntervalViewHolder {
        return IntervalViewHolder(v)
    }

    internal class IntervalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = DualCodeBinding.bind(itemView)

        /**
         * The prefixes go to the label texts and the from and to values go to the code views, in
         * that order on each bind.
         */
        fun showInterval(viewModel: CodeInterval, color: Int) {
            with(binding) {
                firstLabelText.text = viewModel.fromPrefix
                firstCodeView.setValue(viewModel.from, color)
                secondLabelText.text = viewModel.toPrefix
                secondCodeView.setValue(viewModel.to, color)
            }
        }
    }
}
