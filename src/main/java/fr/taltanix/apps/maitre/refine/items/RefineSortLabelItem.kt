package fr.taltanix.apps.maitre.refine.items

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fr.taltanix.apps.fdj.R
import fr.taltanix.apps.maitre.refine.models.RefineSortItemModel
import recycler.items.LayoutAdapter

/**
 * One sort label; it shows as selected while its model is, and a tap hands the model to
 * [onToggle].
 */
class RefineSortLabelItem(
    val model: RefineSortItemModel,
    private val onToggle: (RefineSortItemModel) -> Unit,
) : LayoutAdapter<RefineSortLabelItem.ViewHolder>() {

    override val type: Int = R.layout.refine_sort_label_item
    override val layoutRes: Int = R.layout.refine_sort_label_item

    /**
     * Labels are told apart by their text, so the adapter's stable ids follow the labels.
     */
    override var identifier: Long = model.label.hashCode().toLong()

    override fun createViewHolder(v: View): ViewHolder = ViewHolder(v)

    override fun bindViewHolder(holder: ViewHolder, payloads: List<Any>) {
        holder.label.apply {
            text = model.label
            isSelected = model.selected
            setOnClickListener { onToggle(model) }
        }
    }

    override fun unbindViewHolder(holder: ViewHolder) {
        holder.label.setOnClickListener(null)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val label = itemView as TextView
    }
}
