/*
 * Recycler row showing one string. createViewHolder wraps the inflated view in BodyHolder, and
 * bindViewHolder, after the base binding, hands the text to the holder, which sets it through
 * toScriptSpannable.
 */
package onboarding2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ext.toScriptSpannable
import recycler.items.LayoutAdapter
import ui.binding2.SimpleTextBinding
import ui.resources.LayoutIds
import ui.resources.ViewIds

class BodyItem(
    private val text: String
) : LayoutAdapter<BodyItem.BodyHolder>() {
    override val type: Int = ViewIds.body_item
    override val layoutRes: Int = LayoutIds.item_body

    override fun bindViewHolder(holder: BodyHolder, payloads: List<Any>) {
        super.bindViewHolder(holder, payloads)
        holder.bindText(text)
    }

    override fun createViewHolder(v: View): BodyHolder {
        return BodyHolder(v)
    }

    class BodyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The binding is created once per holder, so recycled rows reuse the same view references.
         */
        private val binding = SimpleTextBinding.bind(itemView)

        fun bindText(value: String) {
            binding.text.setText(value.toScriptSpannable())
        }
    }
}
