package ui.diff

import com.mikepenz.fastadapter.IItem
import diff.DiffCallback
import diff.ItemDiffCallback

/**
 * Hands out the diff callback that matches list items on their identifier and compares their
 * contents with equals(); it gives no change payload, so a changed item is bound again in full.
 */
object SimpleDiffCallback {

    /**
     * One callback serves every item type, since it keeps no state; it is built on first use.
     */
    private val shared: ItemDiffCallback<IItem<*>> by lazy { ItemDiffCallback() }

    /**
     * A new callback for the caller's own use.
     */
    fun <Item : IItem<*>> create(): DiffCallback<Item> = ItemDiffCallback()

    /**
     * The shared callback.
     */
    @Suppress("UNCHECKED_CAST")
    fun <Item : IItem<*>> defaultCallback(): DiffCallback<Item> = shared as DiffCallback<Item>

    /**
     * The shared callback, built the first time it is asked for.
     */
    fun <Item : IItem<*>> defaultLazy(): DiffCallback<Item> = defaultCallback()
}
