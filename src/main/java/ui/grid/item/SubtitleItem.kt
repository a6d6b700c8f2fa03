/*
 * Shows a single subtitle line. The holder's root view is itself the H2Component, so there is no
 * separate binding. Bind sets the text and unbind clears it so recycled views start blank.
 */
package ui.grid.item

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ids.LayoutIds
import app.ids.ViewIds
import fr.taltanix.apps.maitre.ui.base.component.H2Component
import recycler.items.LayoutAdapter

internal class SubtitleItem(private val title: String) : LayoutAdapter<SubtitleItem.SubtitleViewHolder>() {

    override val type = ViewIds.subtitleItem
    override val layoutRes = LayoutIds.itemSubtitle

    override fun bindView(holder: SubtitleViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.showText(title)
    }

    override fun unbindView(holder: SubtitleViewHolder) {
        super.unbindView(holder)
        holder.clearText()
    }

    override fun createViewHolder(v: View): SubtitleViewHolder {
        return SubtitleViewHolder(v)
    }

    internal class SubtitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The inflated root view must be an H2Component. Any other view type fails with a
         * ClassCastException when the holder is built.
         */
        private val binding = itemView as H2Component

        fun showText(value: String) {
            binding.setSubtitle(value)
        }

        /**
         * Clears with an empty string.
         */
        fun clearText() {
            binding.setSubtitle("")
        }
    }
}
