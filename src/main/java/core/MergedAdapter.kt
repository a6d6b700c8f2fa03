package core

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.IAdapter

/**
 * One RecyclerView adapter showing several item adapters one after the other, in list order.
 */
object MergedAdapter {
    fun <Item : GenericItem> fromItems(adapters: Collection<IAdapter<out Item>>): FastAdapter<Item> =
        FastAdapter.with(adapters)
}
