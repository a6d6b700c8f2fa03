/*
 * Shows one labelled switch as a recycler list row and passes user toggles to an optional
 * callback. Binding puts the label, the checked state and a forwarding listener into a
 * SwitchViewHolder. Unbinding removes that listener, so a recycled view no longer reports to this
 * item. Equality and hashing use only the label and the checked state, so two items that differ
 * only in their callback count as equal.
 */
package app.bets.items

import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import recycler.items.LayoutAdapter
import ui.binding2.SwitchBinding
import ui.resources.LayoutIds
import ui.resources.ViewIds

class SwitchItem(
    private val label: String,
    private val enabled: Boolean,
    private val checkedChangeListener: ((Boolean) -> Unit)?
) : LayoutAdapter<SwitchItem.SwitchViewHolder>() {

    override val type = ViewIds.switchItem
    override val layoutRes = LayoutIds.switchItem

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as SwitchItem
        return label == other.label && enabled == other.enabled
    }

    override fun hashCode(): Int {
        return label.hashCode() * 31 + enabled.hashCode()
    }

    override fun bindViewHolder(viewHolder: SwitchViewHolder, payloads: List<Any>) {
        super.bindViewHolder(viewHolder, payloads)
        viewHolder.bind(label, enabled, checkedListener)
    }

    override fun createViewHolder(v: View): SwitchViewHolder {
        return SwitchViewHolder(v)
    }

    override fun unbindViewHolder(viewHolder: SwitchViewHolder) {
        super.unbindViewHolder(viewHolder)
        viewHolder.clearListener()
    }

    /**
     * Each item has one listener, which passes toggles on to the callback; when the callback is
     * null, toggles are ignored.
     */
    private val checkedListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        notifyChecked(isChecked)
    }

    private fun notifyChecked(isChecked: Boolean) {
        checkedChangeListener?.invoke(isChecked)
    }

    class SwitchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding: SwitchBinding = SwitchBinding.bind(itemView)

        fun bind(label: String, enabled: Boolean, listener: CompoundButton.OnCheckedChangeListener) {
            binding.switchControl.apply {
                text = label
                // The checked state is set before the listener is attached, so setting it here
                // does not call this item's listener.
                isChecked = enabled
                setOnCheckedChangeListener(listener)
            }
        }

        fun clearListener() {
            binding.switchControl.setOnCheckedChangeListener(null)
        }
    }
}
