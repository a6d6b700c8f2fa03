package listing

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.IAdapter

/**
 * The RecyclerView adapter that shows the items of its inner adapters: the fastadapter library's
 * FastAdapter, under the name the components use.
 */
open class CompositeAdapter<Item : GenericItem> : FastAdapter<Item>() {

    companion object {
        /**
         * An adapter showing the items of [adapter], as FastAdapter.with does.
         */
        fun <Item : GenericItem> of(adapter: IAdapter<Item>): CompositeAdapter<Item> {
            val compositeAdapter = CompositeAdapter<Item>()
            compositeAdapter.addAdapter(0, adapter)
            return compositeAdapter
        }
    }
}
