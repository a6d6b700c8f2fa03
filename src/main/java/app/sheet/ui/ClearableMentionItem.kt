/*
 * Shows one mention string in a recycled list row: binding writes it into the row's text view and
 * unbinding blanks that view, so a recycled row never carries an old mention into its next
 * position.
 */
package app.sheet.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import recycler.items.LayoutAdapter
import ui.binding2.TimeCell
import ui.resources.LayoutIds
import ui.resources.ViewIds

class ClearableMentionItem(private val mention: String) : LayoutAdapter<ClearableMentionItem.ViewHolder>() {
    private val layoutId: Int = ViewIds.mentionItem
    private val spanSize: Int = LayoutIds.itemMention
    /**
     * The adapter sees ViewIds.mentionItem as the row type and inflates LayoutIds.itemMention,
     * both read through the fields above.
     */
    override val type get() = layoutId
    override val layoutRes get() = spanSize
    override fun bindViewHolder(holder: ViewHolder, payloads: List<Any>) {
        super.bindViewHolder(holder, payloads)
        holder.bindMention(mention)
    }
    override fun createViewHolder(v: View) = ViewHolder(v)
    override fun unbindViewHolder(holder: ViewHolder) {
        super.unbindViewHolder(holder)
        holder.clearMention()
    }
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = TimeCell.bind(itemView)
        fun bindMention(mention: String) {
            binding.text.text = mention
        }
        fun clearMention() {
            binding.text.text = ""
        }
    }
}
