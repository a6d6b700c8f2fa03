/*
 * Base for a labelled list row whose arrow shows whether the row is expanded, read from
 * isExpanded. Binding sets the label and places the arrow at its resting angle at once. A click
 * animates the arrow and then passes the click to the listener set through setClickListener.
 */
package app.sheet.ui

import adapters.ClickableItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.list.GridItemBase
import ui.resources.ViewIds

abstract class ExpandableItem(private val label: String) : GridItemBase<ExpandableItem.ViewHolder>(), ClickableItem<ExpandableItem> {

    /**
     * Optional click callback; when it is null, clickHandler reports the click as handled by
     * returning true.
     */
    private var onClickListener: ((View?, ItemAdapter<ExpandableItem>, ExpandableItem, Int) -> Boolean)? = null
    override val defaultListener: ((View?, ItemAdapter<ExpandableItem>, ExpandableItem, Int) -> Boolean)?
        get() = null

    // Animates the arrow of the clicked row, then hands the click to the listener.
    override val clickHandler: (View?, ItemAdapter<ExpandableItem>, ExpandableItem, Int) -> Boolean = { view, adapter, item, position ->
        view?.let { createViewHolder(it).animateRotation(item.isExpanded) }
        onClickListener?.invoke(view, adapter, item, position) ?: true
    }

    /**
     * Sets the identifier and returns the same item, so calls can be chained while building a
     * list.
     */
    open fun withIdentifier(identifier: Long): ExpandableItem {
        this.identifier = identifier
        return this
    }

    open fun setClickListener(onClickListener: ((View?, ItemAdapter<ExpandableItem>, ExpandableItem, Int) -> Boolean)?) {
        this.onClickListener = onClickListener
    }

    override fun bindViewHolder(holder: ViewHolder, payloads: List<Any>) {
        super.bindViewHolder(holder, payloads)
        holder.bindLabel(label, isExpanded)
    }

    override fun createViewHolder(v: View) = ViewHolder(v)

    override fun unbindViewHolder(holder: ViewHolder) {
        super.unbindViewHolder(holder)
        holder.clearLabel()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val labelView: TextView = itemView.findViewById(ViewIds.expandableLabel)!!
        private val arrowView: ImageView = itemView.findViewById(ViewIds.expandableArrow)!!

        /**
         * Expanded rows rest at 0 degrees and collapsed rows at 180, so a toggle turns the arrow
         * half a turn.
         */
        private fun rotationFor(isExpanded: Boolean): Float = if (isExpanded) {
            0f
        } else {
            180f
        }

        fun bindLabel(label: String, isExpanded: Boolean) {
            labelView.text = label
            arrowView.apply {
                clearAnimation()
                // Sets the angle directly, with no animation, so a freshly bound row shows its
                // resting state at once.
                rotation = rotationFor(isExpanded)
            }
        }

        fun clearLabel() {
            arrowView.clearAnimation()
            labelView.text = ""
        }

        /**
         * Animates from the arrow's current angle to an absolute target, so two calls with the
         * same state leave the arrow where the first one put it.
         */
        fun animateRotation(isExpanded: Boolean) {
            arrowView.animate().rotation(rotationFor(isExpanded)).start()
        }
    }
}
