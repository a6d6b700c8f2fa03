/*
 * Recycler row showing a caption. createViewHolder wraps the inflated view in CaptionHolder, and
 * each bindViewHolder call, after the base binding, sets the text through toScriptSpannable on the
 * label of the separator row layout.
 */
package onboarding2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ext.toScriptSpannable
import recycler.items.LayoutAdapter
import ui.binding2.SeparatorRowBinding
import ui.resources.LayoutIds
import ui.resources.ViewIds

class CaptionItem(
    private val text: String
) : LayoutAdapter<CaptionItem.CaptionHolder>() {
    /**
     * Each row class here pairs its own ViewIds entry with its own layout resource.
     */
    override val type: Int = ViewIds.caption_item
    override val layoutRes: Int = LayoutIds.item_caption

    override fun bindViewHolder(holder: CaptionHolder, payloads: List<Any>) {
        super.bindViewHolder(holder, payloads)
        holder.bindText(text)
    }

    override fun createViewHolder(v: View): CaptionHolder {
        return CaptionHolder(v)
    }

    class CaptionHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = SeparatorRowBinding.bind(itemView)

        fun bindText(value: String) {
            binding.label.setText(value.toScriptSpannable())
        }
    }
}
