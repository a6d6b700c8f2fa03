/*
 * Recycler row showing a title. createViewHolder wraps the inflated view in TitleHolder, and each
 * bindViewHolder call, after the base binding, sets the text through toScriptSpannable on the
 * label of the separator item layout.
 */
package onboarding2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ext.toScriptSpannable
import recycler.items.LayoutAdapter
import ui.binding2.SeparatorItemBinding
import ui.resources.LayoutIds
import ui.resources.ViewIds

class TitleItem(
    private val text: String
) : LayoutAdapter<TitleItem.TitleHolder>() {
    override val type: Int = ViewIds.title_item
    override val layoutRes: Int = LayoutIds.item_title

    override fun bindViewHolder(holder: TitleHolder, payloads: List<Any>) {
        super.bindViewHolder(holder, payloads)
        holder.bindText(text)
    }

    override fun createViewHolder(v: View): TitleHolder {
        return TitleHolder(v)
    }

    class TitleHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = SeparatorItemBinding.bind(itemView)

        fun bindText(value: String) {
            // The text is set in full on every bind, so a recycled holder never keeps an old
            // title.
            binding.label.setText(value.toScriptSpannable())
        }
    }
}
