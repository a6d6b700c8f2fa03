/*
 * Helpers for expandable lists: fetching an item adapter's ExpandableExtension, and running code
 * only for expandable items or sub-items that have a parent.
 */
package expandable

import adapter.AdapterItem
import adapter.ExpandableItem
import adapter.ItemAdapter
import adapter.ParentItem
import adapter.SelectableItem
import androidx.recyclerview.widget.RecyclerView

@Suppress("UNCHECKED_CAST")
fun <Item : AdapterItem<out RecyclerView.ViewHolder>> ItemAdapter<Item>.getExpandableExtension(): ExpandableExtension<Item> {
    // accessing the companion object makes sure the extension class is loaded
    ExpandableExtension.toString()
    // The !! throws when no extension is registered for this class, and the Item cast is
    // unchecked.
    return getExtension(ExpandableExtension::class.java)!! as ExpandableExtension<Item>
}

fun <R> AdapterItem<out RecyclerView.ViewHolder>.whenExpandable(block: ExpandableItem<*>.() -> R): R? =
    (this as? ExpandableItem<*>)?.run(block)

/**
 * Yields null both for non-SelectableItem items and for sub-items whose parent is null.
 */
fun <R> AdapterItem<out RecyclerView.ViewHolder>.whenSubItem(block: SelectableItem<*>.(ParentItem<*>) -> R): R? =
    (this as? SelectableItem<*>)?.let { subItem -> subItem.parent?.let { parent -> block(subItem, parent) } }

/**
 * Non-expandable items count as collapsed.
 */
val AdapterItem<out RecyclerView.ViewHolder>.isExpanded: Boolean
    get() = whenExpandable { isExpanded } ?: false
