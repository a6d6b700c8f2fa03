/*
 * A composite adapter that holds exactly one inner ItemAdapter and forwards every ModelAdapter
 * call to it: item lookup, inserts, removals, order, size, and the parent and helper wiring. The
 * inner adapter is attached at index 0 and validated during construction, so it is in place before
 * any other call arrives. Callers may supply their own ItemAdapter, or let the default build a
 * fresh one through ItemAdapter.create().
 */
package fastadapter.adapters

import androidx.recyclerview.widget.RecyclerView
import fastadapter.AdapterHelper
import fastadapter.AdapterItem
import fastadapter.CompositeAdapter
import fastadapter.ModelAdapter

open class DelegatingItemAdapter<Item : AdapterItem<out RecyclerView.ViewHolder>>(
    private val itemAdapter: ItemAdapter<Item> = ItemAdapter.create()
) :
    CompositeAdapter<Item>(), ModelAdapter<Item, Item> {

    /**
     * Attaching first means validateAdapters runs with the inner adapter already registered at
     * index 0.
     */
    init {
        this.attachAdapter(0, itemAdapter)
        this.validateAdapters()
    }

    override fun getItem(position: Int): Item? {
        return itemAdapter.getItem(position)
    }

    fun setItems(items: List<Item?>): ModelAdapter<Item, Item> {
        return itemAdapter.setItems(items)
    }

    override fun addAt(position: Int, items: List<Item?>): ModelAdapter<Item, Item> {
        return itemAdapter.addAt(position, items)
    }

    override fun removeRange(position: Int, itemCount: Int): ModelAdapter<Item, Item> {
        return itemAdapter.removeRange(position, itemCount)
    }

    override fun removeItemAt(position: Int): Item {
        return itemAdapter.removeItemAt(position)
    }

    /**
     * The helper is stored on the inner adapter, not on this composite, so helper-driven work
     * happens there.
     */
    override fun setAdapterHelper(adapterHelper: AdapterHelper<Item>) {
        itemAdapter.adapterHelper = adapterHelper
    }

    override val order: Int
        get() = itemAdapter.order

    override fun setOrder(order: Int) {
        itemAdapter.order = order
    }

    override val size: Int
        get() = itemAdapter.size

    override fun setParentAdapter(parentAdapter: CompositeAdapter<Item>) {
        itemAdapter.setParentAdapter(parentAdapter)
    }

    override fun getPositionByIdentifier(identifier: Long): Int {
        return itemAdapter.getPositionByIdentifier(identifier)
    }
}
