package fr.taltanix.apps.maitre.refine.items

import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import fr.taltanix.apps.fdj.R
import fr.taltanix.apps.maitre.refine.component.RefineFilterComponent
import fr.taltanix.apps.maitre.refine.models.RefineFilterModel
import recycler.items.LayoutAdapter

/**
 * Filter section of the refine list: its title above one row per filter.
 */
class RefineFilterItem(
    val model: RefineFilterModel,
    private val actionListener: ((Parcelable) -> Unit)?,
) : LayoutAdapter<RefineFilterItem.ViewHolder>() {

    override val type: Int = R.layout.refine_filter_item
    override val layoutRes: Int = R.layout.refine_filter_item

    override fun createViewHolder(v: View): ViewHolder = ViewHolder(v)

    override fun bindViewHolder(holder: ViewHolder, payloads: List<Any>) {
        holder.component.bind(model, actionListener)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The layout's root is the filter component itself.
         */
        val component = itemView as RefineFilterComponent
    }
}
