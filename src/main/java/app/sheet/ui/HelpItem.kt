/*
 * Shows one help entry with a title, a subtitle and an info icon. The icon is shown and made
 * clickable only when the model carries data, and a click hands that data to the optional callback
 * given to the item. Unbinding removes the icon's click listener but leaves the texts in place.
 */
package app.sheet.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.common.SafeClickListener
import java.util.concurrent.atomic.AtomicLong
import model.jokerplus.JokerPlusHelp
import recycler.items.LayoutAdapter
import ui.binding2.InfoRowBinding
import ui.resources.LayoutIds
import ui.resources.ViewIds

class HelpItem(
    id: Int,
    private val model: JokerPlusHelp,
    private val clickListener: ((data: Any) -> Unit)?,
) : LayoutAdapter<HelpItem.ViewHolder>() {
    private val layoutId: Int = ViewIds.jokerPlusHelpItem
    private val spanSize: Int = LayoutIds.itemJokerPlusHelp
    /**
     * The caller's id becomes this row's adapter identifier.
     */
    init {
        this.identifier = id.toLong()
    }
    override val type: Int get() = layoutId
    override val layoutRes: Int get() = spanSize
    override fun bindViewHolder(holder: ViewHolder, payloads: List<Any>) {
        super.bindViewHolder(holder, payloads)
        holder.bindHelp(model,clickListener)
    }
    override fun createViewHolder(v: View) = ViewHolder(v)
    override fun unbindViewHolder(holder: ViewHolder) {
        super.unbindViewHolder(holder)
        holder.unbindHelp()
    }
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = InfoRowBinding.bind(itemView)
        fun bindHelp(model: JokerPlusHelp, clickListener:((data: Any) -> Unit)?) {
            binding.subtitle.text = model.subtitle
            binding.title.text = model.title
            model.data.let {data: Any?->
                binding.icon.apply {
                    if (data == null) {
                        // INVISIBLE rather than GONE keeps the icon's space, so the row's layout
                        // does not shift between entries with and without data.
                        visibility = View.INVISIBLE
                        setOnClickListener(null)
                    } else {
                        visibility = View.VISIBLE
                        // Each bind creates a new SafeClickListener with its own AtomicLong, so no
                        // AtomicLong is shared between rows or between binds.
                        setOnClickListener(SafeClickListener(AtomicLong()) { clickListener?.invoke(data) })
                    }
                }
            }
        }

        fun unbindHelp() {
            binding.icon.setOnClickListener(null)
        }
    }
}
