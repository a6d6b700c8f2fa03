/*
 * Base for an expandable child adapter item whose selectable children are held in an ItemList
 * bound to this item. Items start collapsed, are collapsible and report empty when the list holds
 * nothing. replaceItems swaps in a new set.
 */
package app.ui.list

import androidx.recyclerview.widget.RecyclerView
import recycler.items.LayoutAdapter
import vk.AdapterItem
import vk.ChildItem
import vk.ItemList
import vk.ParentItem
import vk.SelectableItem

abstract class GridItemBase<VH : RecyclerView.ViewHolder> : LayoutAdapter<VH>(), AdapterItem<VH>, ChildItem<VH> {

    override var isExpanded: Boolean = false
    override var parent: ParentItem<*>? = null
    override val isCollapsible: Boolean = true
    override val isEmpty: Boolean
        get() = items.isEmpty()
    /**
     * items exposes this list, so replaceItems changes what items and isEmpty return.
     */
    private val itemList: ItemList<SelectableItem<*>> = ItemList(this)
    override val items: List<SelectableItem<*>>
        get() = itemList

    fun replaceItems(value: List<SelectableItem<*>>) {
        itemList.setItems(value)
    }
}
