/*
 * Shows a title with an optional subtitle. The holder's root view is itself the H1Component. Bind
 * sets both texts and unbind sets both to null.
 */
package ui.grid.item

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ids.LayoutIds
import app.ids.ViewIds
import fr.taltanix.apps.maitre.ui.base.component.H1Component
import recycler.items.LayoutAdapter

/**
 * subtitle defaults to null and is passed as-is to the component.
 */
internal class TitleItem(private val title: String, private val subtitle: String? = null) : LayoutAdapter<TitleItem.TitleViewHolder>() {

    override val type = ViewIds.titleItem
    override val layoutRes = LayoutIds.itemTitle

    override fun bindView(holder: TitleViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.showText(title, subtitle)
    }

    override fun unbindView(holder: TitleViewHolder) {
        super.unbindView(holder)
        holder.clearText()
    }

    override fun createViewHolder(v: View): TitleViewHolder {
        return TitleViewHolder(v)
    }

    internal class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The inflated root view must be an H1Component, or building the holder throws a
         * ClassCastException.
         */
        private val binding = itemView as H1Component

        fun showText(title: String, subtitle: String?) {
            binding.setTitle(title)
            binding.setSubtitle(subtitle)
        }

        /**
         * Clears both texts with null, unlike SubtitleItem, which clears with an empty string.
         */
        fun clearText() {
            binding.setTitle(null)
            binding.setSubtitle(null)
        }
    }
}
