/*
 * Base class for RecyclerView adapter items that supplies default item state and no-op lifecycle
 * hooks, and identifies items by their identifier.
 */
package recycler.items

import adapter.AdapterItem
import adapter.ViewHolderFactory
import androidx.recyclerview.widget.RecyclerView

abstract class BaseItem<VH : RecyclerView.ViewHolder> : AdapterItem<VH> {

  override var isSelected = false
  /**
   * Starts at -1, so two items of the same class that never get an identifier compare equal.
   */
  override var identifier = -1L
  override var isEnabled = true
  open val isDraggable = true
  private var adapter: ViewHolderFactory<VH>? = null
  override var tag: Any? = null
  override var isSelectable = true

  override val factory: ViewHolderFactory<VH>?
    get() = adapter

  /**
   * The Int is widened to Long before the check, so 5 matches an identifier of 5L.
   */
  override fun equals(id: Int): Boolean = id.toLong() == identifier
  override fun failedToRecycle(holder: VH): Boolean = false
  override fun unbindView(holder: VH) = Unit
  override fun attachToWindow(holder: VH) = Unit
  override fun detachFromWindow(holder: VH) = Unit
  override fun bindView(holder: VH, payloads: List<Any>) {
    // Copies the item's selected flag onto the row view each time it is bound.
    holder.itemView.isSelected = isSelected
  }
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Items of different subclasses are never equal, even when their identifiers match.
    if (javaClass != other?.javaClass) return false

    val item = other as? BaseItem<*>
    return item != null && identifier == item.identifier
  }
  override fun hashCode(): Int {
    // Uses only the identifier, the same field equals compares, so equal items always get equal
    // hash codes.
    return identifier.hashCode()
  }
}
