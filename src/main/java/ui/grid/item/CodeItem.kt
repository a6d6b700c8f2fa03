/*
 * Shows a single code string in a code view tinted with a given color. The item keeps both values
 * and pushes them to its holder on every bind.
 */
package ui.grid.item

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources.ItemLayouts
import app.resources.ItemTypes
import app.ui.binding2.CodeBinding
import recycler.items.LayoutAdapter

/**
 * Built by CodesItem, one instance per code string, all sharing the same color.
 */
internal class CodeItem(val color: Int, val code: String) : LayoutAdapter<CodeItem.CodeViewHolder>() {
    override val type = ItemTypes.codeItem
    override val layoutRes = ItemLayouts.itemCode

    override fun bindView(holder: CodeViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.showCode(code, color)
    }

    override fun createViewHolder(v: View): CodeViewHolder {
        return CodeViewHolder(v)
    }

    internal class CodeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The binding is created once per holder and reused across binds.
         */
        private val binding = CodeBinding.bind(itemView)

        fun showCode(value: String, color: Int) {
            binding.codeView.setValue(value, color)
        }
    }
}
