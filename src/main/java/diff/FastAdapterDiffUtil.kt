package diff

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ModelAdapter
import com.mikepenz.fastadapter.expandable.ExpandableExtension
import com.mikepenz.fastadapter.utils.ComparableItemListImpl
import java.util.Collections

/**
 * Replaces an adapter's items and turns the difference into position-level notifications.
 */
object FastAdapterDiffUtil {

    // Collapses expanded items through the expandable extension's "collapse" method, if present
    private fun <Item : IItem<out RecyclerView.ViewHolder?>> collapseExpandables(fastAdapter: com.mikepenz.fastadapter.FastAdapter<Item>?){

        // A null adapter has nothing to collapse.
        val adapter = fastAdapter ?: return

        try {
            // "collapse" is looked up by name through reflection. Any failure is swallowed so the
            // diff still proceeds.
            adapter.getExtension(ExpandableExtension::class.java)?.let { extension ->
                val collapseMethod = extension::class.java.getMethod("collapse")
                collapseMethod.invoke(extension)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * set the new items with the use of DiffUtil, under the name the list code calls; the items
     * are copied first, since the diff sorts the list it is given
     *
     * @param adapter the adapter which is used to calculate the differences
     * @param items  the new items which should be set in the adapter
     * @param callback the custom class to calculate the diff between items
     * @param detectMoves true if DiffUtil should try to detect moved items, false otherwise.
     */
    fun <A : ModelAdapter<Model, Item>, Model, Item> set(
            adapter: A, items: List<Item>, callback: DiffCallback<Item>, detectMoves: Boolean
    ): A where Item : IItem<out RecyclerView.ViewHolder?> =
        setItemsWithCallbackAndMoves(adapter, items.toMutableList(), callback, detectMoves)

    /**
     * As set with a callback, detecting moves.
     */
    fun <A : ModelAdapter<Model, Item>, Model, Item> set(
            adapter: A, items: List<Item>, callback: DiffCallback<Item>
    ): A where Item : IItem<out RecyclerView.ViewHolder?> =
        setItemsWithCallback(adapter, items.toMutableList(), callback)

    /**
     * As set with a callback, matching items on their identifier and contents with equals().
     */
    fun <A : ModelAdapter<Model, Item>, Model, Item> set(
            adapter: A, items: List<Item>
    ): A where Item : IItem<out RecyclerView.ViewHolder?> =
        setItemsWithDiff(adapter, items.toMutableList())

    /**
     * set the new items with the use of DiffUtil
     *
     * @param adapter the adapter which is used to calculate the differences
     * @param items  the new items which should be set in the adapter
     * @param <A> The type of the adapter.
     * @param <Model> The type of the added Items.
     * @param <Item> The type of the items in the list.
     */
    fun <A : ModelAdapter<Model, Item>, Model, Item> setItemsWithDiff(
            adapter: A, items: MutableList<out Item>): A
            where Item : IItem<out RecyclerView.ViewHolder?> {
        // Items match on identifier, contents match on equals(), and there are no payloads.
        return setItemsWithCallback(adapter, items, ItemDiffCallback()
        )
    }

    /**
     * set the new items with the use of DiffUtil
     *
     * @param adapter the adapter which is used to calculate the differences
     * @param items  the new items which should be set in the adapter
     * @param callback the custom class to calculate the diff between items
     * @param <A> The type of the adapter.
     * @param <Model> The type of the added Items.
     * @param <Item> The type of the items in the list.
     */
    fun <A : ModelAdapter<Model, Item>, Model, Item> setItemsWithCallback(
            adapter: A, items: MutableList<out Item>, callback: DiffCallback<Item>): A
            where Item : IItem<out RecyclerView.ViewHolder?> {
        // Move detection is on by default. Use setItemsWithCallbackAndMoves with false to skip its
        // extra cost.
        return setItemsWithCallbackAndMoves(
                adapter,
                items,
                callback,
                true)
    }

    /**
     * set the new items with the use of DiffUtil
     *
     * @param adapter the adapter which is used to calculate the differences
     * @param items  the new items which should be set in the adapter
     * @param callback the custom class to calculate the diff between items
     * @param detectMoves true if DiffUtil should try to detect moved items, false otherwise.
     * @param <A> The type of the adapter.
     * @param <Model> The type of the added Items.
     * @param <Item> The type of the items in the list.
     */
    fun <A : ModelAdapter<Model, Item>, Model, Item> setItemsWithCallbackAndMoves(
            adapter: A, items: MutableList<out Item>, callback: DiffCallback<Item>, detectMoves: Boolean
    ): A where Item : IItem<out RecyclerView.ViewHolder?> {
        // The adapter's list already holds the new items before any notification is dispatched.
        val diffResult = calculateDiff2(adapter, items, callback, detectMoves)
        return applyDiffResult(adapter, diffResult)
    }

    /**
     * set the new items with the use of DiffUtil
     *
     * @param adapter the adapter which is used to calculate the differences
     * @param items  the new items which should be set in the adapter
     * @param detectMoves true if DiffUtil should try to detect moved items, false otherwise.
     * @param <A> The type of the adapter.
     * @param <Model> The type of the added Items.
     * @param <Item> The type of the items in the list.
     */
    fun <A : ModelAdapter<Model, Item>, Model, Item> setItemsWithMoves(
            adapter: A, items: MutableList<out Item>, detectMoves: Boolean
    ): A where Item : IItem<out RecyclerView.ViewHolder?> {
        return setItemsWithCallbackAndMoves(
                adapter,
                items,
                ItemDiffCallback(),
                detectMoves)
    }

    /**
     * calculate the diff between the old items and the new ones.
     *
     * @param adapter the adapter which is used to calculate the differences
     * @param items  the new items which should be set in the adapter
     * @param callback the custom class to calculate the diff between items
     * @param detectMoves true if DiffUtil should try to detect moved items, false otherwise.
     * @param <A> The type of the adapter.
     * @param <Model> The type of the added Items.
     * @param <Item> The type of the items in the list.
     */
    fun <A : ModelAdapter<Model, Item>, Model, Item> calculateDiff2(
            adapter: A,
            items: MutableList<out Item>,
            callback: DiffCallback<Item>,
            detectMoves: Boolean
    ): DiffUtil.DiffResult where Item : IItem<out RecyclerView.ViewHolder?> {
        // The snapshot is taken after collapsing and sorting. The old list must reflect that
        // state, or positions reported by DiffUtil would not match.
        val oldItems = snapshotSortedItems(adapter, items)
        adapter.adapterItems

        // Runs synchronously on the calling thread.
        val diffResult = DiffUtil.calculateDiff(
                DiffCallbackAdapter(oldItems, items, callback),
                detectMoves
        )
        // Items are swapped in only after the diff has been computed against the snapshot copy.
        replaceItems(adapter, items)
        return diffResult
    }

    fun <A : ModelAdapter<Model, Item>, Model, Item> replaceItems(
            adapter: A,
            newItems: MutableList<out Item>) where Item : IItem<out RecyclerView.ViewHolder?> {

        val objectList: MutableList<Item> = adapter.adapterItems
        // If the caller passed the adapter's own list, it is already current. Clearing it first
        // would also empty newItems, so addAll would add nothing.
        if (newItems !== objectList) {
            if (objectList.isNotEmpty()) {
                objectList.clear()
            }
            objectList.addAll(newItems)
        }
    }

    fun <A : ModelAdapter<Model, Item>, Model, Item> snapshotSortedItems(
            adapter: A, items: MutableList<out Item>
    ): List<Item> where Item : IItem<out RecyclerView.ViewHolder?> {

        if (adapter.isUseIdDistributor) {
            adapter.idDistributor.checkIds(items)
        }
        collapseExpandables(adapter.fastAdapter)
        // Sorts the caller's list in place, so the list passed in is changed and must accept
        // sorting.
        if (adapter.itemList is ComparableItemListImpl<*>) {
            Collections.sort(
                    items,
                    (adapter.itemList as ComparableItemListImpl<Item>).comparator
            )
        }
        // A copy, because replaceItems later clears the list this snapshot was read from.
        return ArrayList(adapter.adapterItems)
    }

    fun <A : ModelAdapter<Model, Item>, Model, Item> applyDiffResult(
            adapter: A,
            diffResult: DiffUtil.DiffResult
    ): A where Item : IItem<out RecyclerView.ViewHolder?> {

        // DiffUtil reports positions relative to this adapter's own list. The callback below
        // shifts them.
        diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(adapter))
        return adapter
    }

    /**
     * Forwards DiffUtil updates to the adapter's fastAdapter. Nothing is sent when fastAdapter is null.
     */
    private class AdapterListUpdateCallback<A : ModelAdapter<Model, Item>, Model, Item>(
            private val mAdapter: A
    ) : ListUpdateCallback where Item : IItem<out RecyclerView.ViewHolder> {

        /**
         * Recomputed on every callback, and 0 when fastAdapter is null. Example: with an offset of 5, an
         * insertion DiffUtil reports at 2 is passed on as 7.
         */
        private val adapterOffset: Int
            get() = mAdapter.fastAdapter?.getPreItemCountByOrder(mAdapter.order) ?: 0

        override fun onInserted(
                position: Int, count: Int
        ) {
            mAdapter.fastAdapter?.let {
                val offset = adapterOffset
                it.notifyAdapterItemRangeInserted(offset + position, count)
            }
        }

        override fun onRemoved(position: Int, count: Int) {
            mAdapter.fastAdapter?.let {
                val offset = adapterOffset
                it.notifyAdapterItemRangeRemoved(offset + position, count)
            }
        }

        override fun onChanged(
                position: Int, count: Int, payload: Any?
        ) {
            mAdapter.fastAdapter?.let {
                val offset = adapterOffset
                it.notifyAdapterItemRangeChanged(offset + position, count, payload)
            }
        }

        override fun onMoved(fromPosition: Int, toPosition: Int) {
            mAdapter.fastAdapter?.let {
                val offset = adapterOffset
                it.notifyAdapterItemMoved(offset + fromPosition, offset + toPosition)
            }
        }
    }

    /**
     * simple wrapper class to extend an [DiffUtil.Callback]
     *
     * @param <Item> The type of the items in the list.
     */
    private class DiffCallbackAdapter<Item : IItem<out RecyclerView.ViewHolder>>(
        private val oldItems: List<out Item>,
        private val newItems: List<out Item>,
        private val callback: DiffCallback<Item>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldItems.size

        override fun getNewListSize(): Int = newItems.size


        /**
         * Both indices come from DiffUtil and stay within the old and new list sizes.
         */
        override fun areItemsTheSame(
            oldItemPosition: Int, newItemPosition: Int): Boolean {
            return callback.areItemsTheSame(
                oldItems[oldItemPosition], newItems[newItemPosition])
        }

        override fun areContentsTheSame(
            oldItemPosition: Int, newItemPosition: Int): Boolean {
            return callback.areContentsTheSame(
                oldItems[oldItemPosition], newItems[newItemPosition])
        }

        /**
         * A null from the custom callback defers to DiffUtil.Callback's default, which returns
         * null.
         */
        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            return callback.getChangePayload(
                    oldItems[oldItemPosition],
                    oldItemPosition,
                    newItems[newItemPosition],
                    newItemPosition
            ) ?: super.getChangePayload(oldItemPosition, newItemPosition)
        }
    }
}
