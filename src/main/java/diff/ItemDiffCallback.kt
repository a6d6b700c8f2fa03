package diff

import com.mikepenz.fastadapter.IItem

/**
 * default callback class, compares the items by identifier and by equality
 *
 * @param <Item> The type of the elements in the list.
 */
internal class ItemDiffCallback<Item : IItem<*>> : DiffCallback<Item> {
    /**
     * {@inheritDoc}
     */
    override fun getChangePayload(
        oldItem: Item,
        oldItemPosition: Int,
        newItem: Item,
        newItemPosition: Int
    ): Any? {
        // Null makes DiffCallbackAdapter fall back to DiffUtil's default payload, which is also
        // null.
        return null
    }

    override fun areItemsTheSame(oldItem: Item, newItem: Item) =
        oldItem.identifier == newItem.identifier

    /**
     * Casting to Any forces plain equals(), so contents match exactly when equals() says so.
     */
    override fun areContentsTheSame(oldItem: Item, newItem: Item) =
        oldItem as Any == newItem as Any
}
