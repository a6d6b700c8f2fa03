package recycler.items

import adapter.AdapterItem
import adapter.ViewHolderFactory
import androidx.recyclerview.widget.RecyclerView

abstract class BaseItem<VH : RecyclerView.ViewHolder> : AdapterItem<VH> {

  private var selected = false
  /**
   * Items never given an identifier all share -1, so two such items of the same class compare
   * equal.
   */
  private var identifier = -1L
  private var enabled = true
  private var draggable = true
  private var adapter: ViewHolderFactory<VH>? = null

  override fun getIdentifier(): Long = identifier
  override fun setIdentifier(identifier: Long) { this.identifier = identifier }
  override fun getAdapter(): ViewHolderFactory<VH>? = adapter

  override fun isEnabled(): Boolean = enabled
  override fun isSelected(): Boolean = selected

  override fun setSelected(selected: Boolean) { this.selected = selected }
  override fun isDraggable(): Boolean = draggable
  override fun failedToRecycle(holder: VH): Boolean = false
  override fun unbindView(holder: VH) = Unit
  override fun attachToWindow(holder: VH) = Unit
  override fun detachFromWindow(holder: VH) = Unit
  override fun bindView(holder: VH, payloads: List<Any>) {
    holder.itemView.isSelected = isSelected()
  }
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Both sides must have the exact same runtime class, so a subclass instance never equals a
    // parent-class one.
    if (javaClass != other?.javaClass) return false

    val item = other as? BaseItem<*>
    return item != null && getIdentifier() == item.getIdentifier()
  }
  /**
   * Hashes only the identifier, which keeps equal items hashing alike.
   */
  override fun hashCode(): Int {
    return getIdentifier().hashCode()
  }
}
