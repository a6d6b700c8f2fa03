/*
 * Recycler row showing a subtitle. createViewHolder wraps the inflated view in SubtitleHolder, and
 * each bindViewHolder call, after the base binding, sets the text through toScriptSpannable on the
 * binding's text view.
 */
package onboarding2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ext.toScriptSpannable
import recycler.items.LayoutAdapter
import ui.binding2.SubtitleBinding
import ui.resources.LayoutIds
import ui.resources.ViewIds

class SubtitleItem(
    private val text: String
) : LayoutAdapter<SubtitleItem.SubtitleHolder>() {
    override val type: Int = ViewIds.subtitle_item
    override val layoutRes: Int = LayoutIds.item_subtitle

    override fun bindViewHolder(holder: SubtitleHolder, payloads: List<Any>) {
        // The base call runs first, then this row's own text replaces whatever a recycled holder
        // showed.
        super.bindViewHolder(holder, payloads)
        holder.bindText(text)
    }

    override fun createViewHolder(v: View): SubtitleHolder {
        return SubtitleHolder(v)
    }

    class SubtitleHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = SubtitleBinding.bind(itemView)

        fun bindText(value: String) {
            binding.text.setText(value.toScriptSpannable())
        }
    }
}
