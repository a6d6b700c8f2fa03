/*
 * Recycler row showing a block of text. createViewHolder wraps the inflated view in TextHolder,
 * and each bindViewHolder call, after the base binding, sets the text through toScriptSpannable.
 */
package onboarding2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ext.toScriptSpannable
import recycler.items.LayoutAdapter
import ui.binding2.TextBinding
import ui.resources.LayoutIds
import ui.resources.ViewIds

class TextItem(
    private val text: String
) : LayoutAdapter<TextItem.TextHolder>() {
    override val type: Int = ViewIds.text_item
    override val layoutRes: Int = LayoutIds.item_text

    override fun bindViewHolder(holder: TextHolder, payloads: List<Any>) {
        super.bindViewHolder(holder, payloads)
        holder.bindText(text)
    }

    override fun createViewHolder(v: View): TextHolder {
        return TextHolder(v)
    }

    class TextHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The binding is created once per holder and reused each time a recycled row is bound
         * again.
         */
        private val binding = TextBinding.bind(itemView)

        fun bindText(value: String) {
            binding.text.setText(value.toScriptSpannable())
        }
    }
}
