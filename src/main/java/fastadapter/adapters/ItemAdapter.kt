/*
 * An item adapter whose models already are items: the identity lambda passed up converts nothing.
 * create() gives Java callers a static factory.
 */
package fastadapter.adapters

import androidx.recyclerview.widget.RecyclerView
import fastadapter.AdapterItem

open class ItemAdapter<Item : AdapterItem<out RecyclerView.ViewHolder>> :
    AbstractItemAdapter<Item, Item>({ it }) {
    companion object {
        @JvmStatic
        fun <Item : AdapterItem<out RecyclerView.ViewHolder>> create(): ItemAdapter<Item> {
            return ItemAdapter()
        }
    }
}
