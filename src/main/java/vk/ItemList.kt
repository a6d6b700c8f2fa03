package vk

import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.IParentItem
import com.mikepenz.fastadapter.ISubItem

/**
 * The children of one parent item. Every child put in through [setItems] gets [parent] as its
 * parent, so the expandable extension can find its way back to the row that owns it.
 */
class ItemList<T : ISubItem<out RecyclerView.ViewHolder>>(private val parent: IParentItem<*>) : AbstractList<T>() {

    private val items = mutableListOf<T>()

    override val size: Int
        get() = items.size

    override fun get(index: Int): T = items[index]

    /**
     * Replaces every child, in the given order.
     */
    fun setItems(value: List<T>) {
        items.clear()
        value.forEach { it.parent = parent }
        items.addAll(value)
    }
}
