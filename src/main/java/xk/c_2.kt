package xk

import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ModelAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import diff.DiffCallback

/**
 * Sets an adapter's items through DiffUtil, under the name the list code uses. It hands on to
 * the library's FastAdapterDiffUtil; the app's diff.DiffCallback is passed through as the
 * library's callback.
 */
object c_2 {

    fun <A : ModelAdapter<Model, Item>, Model, Item : IItem<out RecyclerView.ViewHolder>> g(
        adapter: A,
        items: List<Item>,
        callback: DiffCallback<Item>,
    ): A = FastAdapterDiffUtil.set(adapter, items, callback.toLibraryCallback())

    fun <A : ModelAdapter<Model, Item>, Model, Item : IItem<out RecyclerView.ViewHolder>> h(
        adapter: A,
        items: List<Item>,
        callback: DiffCallback<Item>,
        detectMoves: Boolean,
    ): A = FastAdapterDiffUtil.set(adapter, items, callback.toLibraryCallback(), detectMoves)

    fun <A : ModelAdapter<Model, Item>, Model, Item : IItem<out RecyclerView.ViewHolder>> i(
        adapter: A,
        items: List<Item>,
        detectMoves: Boolean,
    ): A = FastAdapterDiffUtil.set(adapter, items, detectMoves)

    private fun <Item> DiffCallback<Item>.toLibraryCallback(): com.mikepenz.fastadapter.diff.DiffCallback<Item> {
        val callback = this
        return object : com.mikepenz.fastadapter.diff.DiffCallback<Item> {
            override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean =
                callback.areItemsTheSame(oldItem, newItem)

            override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean =
                callback.areContentsTheSame(oldItem, newItem)

            override fun getChangePayload(oldItem: Item, oldItemPosition: Int, newItem: Item, newItemPosition: Int): Any? =
                callback.getChangePayload(oldItem, oldItemPosition, newItem, newItemPosition)
        }
    }
}
