package fr.taltanix.apps.maitre.refine.items

import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import fr.taltanix.apps.fdj.R
import fr.taltanix.apps.maitre.refine.component.RefineSortComponent
import fr.taltanix.apps.maitre.refine.models.RefineSortModel
import recycler.items.LayoutAdapter

/**
 * Sort section of the refine list: its title, its order button and its labels.
 */
class RefineSortItem(
    val model: RefineSortModel,
    private val actionListener: ((Parcelable) -> Unit)?,
) : LayoutAdapter<RefineSortItem.ViewHolder>() {

    override val type: Int = R.layout.refine_sort_item
    override val layoutRes: Int = R.layout.refine_sort_item

    override fun createViewHolder(v: View): ViewHolder = ViewHolder(v)

    override fun bindViewHolder(holder: ViewHolder, payloads: List<Any>) {
        holder.component.bind(model, actionListener)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The layout's root is the sort component itself.
         */
        val component = itemView as RefineSortComponent
    }
}
