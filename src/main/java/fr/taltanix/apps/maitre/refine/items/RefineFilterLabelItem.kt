package fr.taltanix.apps.maitre.refine.items

import android.os.Parcelable
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import fr.taltanix.apps.fdj.R
import fr.taltanix.apps.maitre.refine.models.RefineFilterItemModel
import recycler.items.LayoutAdapter

/**
 * One filter row: a check box with the filter's label. A tap sends the filter's action; each
 * bind shows the check state of the model.
 */
class RefineFilterLabelItem(
    val model: RefineFilterItemModel,
    private val actionListener: ((Parcelable) -> Unit)?,
) : LayoutAdapter<RefineFilterLabelItem.ViewHolder>() {

    override val type: Int = R.layout.refine_filter_label_item
    override val layoutRes: Int = R.layout.refine_filter_label_item

    override fun createViewHolder(v: View): ViewHolder = ViewHolder(v)

    override fun bindViewHolder(holder: ViewHolder, payloads: List<Any>) {
        holder.checkBox.apply {
            text = model.label
            isEnabled = model.enabled
            isChecked = model.checked
            setOnClickListener { actionListener?.invoke(model.action) }
        }
    }

    override fun unbindViewHolder(holder: ViewHolder) {
        holder.checkBox.setOnClickListener(null)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val checkBox = itemView as CheckBox
    }
}
