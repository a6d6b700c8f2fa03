package wk

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter

/**
 * A FastAdapter showing a single ItemAdapter, under its renamed name: the list is built and
 * replaced through the adapter itself.
 */
open class a_2<Item : GenericItem> : FastAdapter<Item>() {

    private val itemAdapter = ItemAdapter<Item>()

    init {
        addAdapter(0, itemAdapter)
    }

    /**
     * Replaces the whole list with [items].
     */
    fun g0(items: List<Item>) {
        itemAdapter.set(items)
    }
}
