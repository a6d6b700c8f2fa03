package adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.IClickable
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter

/**
 * An item that handles its own clicks, read by the fastadapter library as an IClickable:
 * [defaultListener] runs before the adapter's extensions and [clickHandler] after them. Both are
 * given the [ItemAdapter] holding the item.
 */
interface ClickableItem<Item : IItem<out RecyclerView.ViewHolder>> : IClickable<Item> {

    /** Runs first; returning true stops the click there. */
    val defaultListener: ((View?, ItemAdapter<Item>, Item, Int) -> Boolean)?

    /** Runs once the extensions (expansion, selection) have handled the click. */
    val clickHandler: (View?, ItemAdapter<Item>, Item, Int) -> Boolean

    /**
     * The cast holds for items shown through an ItemAdapter, the only adapter these items are put
     * in.
     */
    @Suppress("UNCHECKED_CAST")
    override var onPreItemClickListener: ((View?, IAdapter<Item>, Item, Int) -> Boolean)?
        get() = defaultListener?.let { listener ->
            { view, adapter, item, position -> listener(view, adapter as ItemAdapter<Item>, item, position) }
        }
        set(value) {
            throw UnsupportedOperationException("the item's defaultListener handles its clicks")
        }

    @Suppress("UNCHECKED_CAST")
    override var onItemClickListener: ((View?, IAdapter<Item>, Item, Int) -> Boolean)?
        get() = { view, adapter, item, position -> clickHandler(view, adapter as ItemAdapter<Item>, item, position) }
        set(value) {
            throw UnsupportedOperationException("the item's clickHandler handles its clicks")
        }
}
