/*
 * Shows one mention text in a row keyed by the caller's id. Binding writes the text, and with no
 * unbind step the view keeps it until the next bind replaces it.
 */
package app.sheet.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import recycler.items.LayoutAdapter
import ui.binding2.LocalizedText
import ui.resources.LayoutIds
import ui.resources.ViewIds

/**
 * The id becomes the row's adapter identifier.
 */
class MentionItem(id: Int,private val mention: String) : LayoutAdapter<MentionItem.ViewHolder>() {
    private val layoutId: Int = ViewIds.jokerPlusMentionItem
    private val spanSize: Int = LayoutIds.itemJokerPlusMention
    init {
        this.identifier = id.toLong()
    }
    override val type get() = layoutId
    override val layoutRes get() = spanSize
    override fun bindViewHolder(holder: ViewHolder, payloads: List<Any>) {
        super.bindViewHolder(holder, payloads)
        holder.bindMention(mention)
    }
    override fun createViewHolder(v: View) = ViewHolder(v)
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = LocalizedText.bind(itemView)
        fun bindMention(mention: String) {
            binding.text.text = mention
        }
    }
}
