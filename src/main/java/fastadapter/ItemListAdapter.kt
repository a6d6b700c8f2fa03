package fastadapter

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.IAdapter

/**
 * The RecyclerView adapter that shows the items of its FastAdapter adapters, under the name its
 * readers use.
 */
open class ItemListAdapter<Item : GenericItem> : FastAdapter<Item>() {

    companion object {

        /**
         * Builds the RecyclerView adapter over the one given adapter.
         */
        fun <Item : GenericItem> from(adapter: IAdapter<Item>): ItemListAdapter<Item> {
            val listAdapter = ItemListAdapter<Item>()
            listAdapter.addAdapter(0, adapter)
            return listAdapter
        }
    }
}
