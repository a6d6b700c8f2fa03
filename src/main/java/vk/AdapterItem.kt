package vk

import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.IExpandable
import com.mikepenz.fastadapter.ISubItem

/**
 * An item that opens onto child rows, read by the fastadapter library's expandable extension as an
 * IExpandable: its children are [items] and a collapsible item toggles when clicked.
 */
interface AdapterItem<VH : RecyclerView.ViewHolder> : IExpandable<VH> {

    /** Whether a click opens and closes the item. */
    val isCollapsible: Boolean

    /** True when the item has no children. */
    val isEmpty: Boolean

    /** The child rows, in display order. */
    val items: List<SelectableItem<*>>

    override val isAutoExpanding: Boolean
        get() = isCollapsible

    /**
     * A copy of [items] for the extension; the children are replaced by the item itself, never
     * through this property.
     */
    override var subItems: MutableList<ISubItem<*>>
        get() = items.toMutableList()
        set(value) {
            throw UnsupportedOperationException("children are replaced by the item, not through subItems")
        }
}
