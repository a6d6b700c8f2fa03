package diff

/**
 * class to ease the diff of the list
 *
 * @param Item the base of the Identifyable items we want to calculat a diff for
 */
interface DiffCallback<Item> {

    /**
     * helper to receive the change-payload for a bound item
     */
    fun getChangePayload(
        oldItem: Item,
        oldItemPosition: Int,
        newItem: Item,
        newItemPosition: Int
    ): Any?

    /**
     * called to check if two items represent the same Identifyable object
     *
     * @param oldItem The old item
     * @param newItem The new item
     * @return True if the two items represent the same object or False if they are different.
     */
    fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean

    /**
     * called to check whether two objects that represent the same Identifyable object have the same contents.
     *
     * @param oldItem The old item
     * @param newItem The new item
     * @return True if the contents of the items are the same or False if they are different.
     */
    fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean
}
