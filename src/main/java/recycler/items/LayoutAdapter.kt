package recycler.items

import adapter.ViewHolderFactory
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class LayoutAdapter<VH : RecyclerView.ViewHolder>() : BaseItem<VH>(),  ViewHolderFactory<VH> {

  abstract val layoutRes: Int
  abstract fun createViewHolder(v: View): VH
  override fun getViewHolder(parent: ViewGroup): VH {
    return createViewHolder(inflateItemView(parent.context, parent))
  }
  override fun bindView(holder: VH, payloads: List<Any>) {
    super.bindView(holder, payloads)
    bindViewHolder(holder, payloads)
  }
  /**
   * Binds the item's own content once the base has bound the selected state.
   */
  open fun bindViewHolder(holder: VH, payloads: List<Any>) = Unit
  override fun unbindView(holder: VH) {
    super.unbindView(holder)
    unbindViewHolder(holder)
  }
  /**
   * Clears what bindViewHolder set, before the holder is reused.
   */
  open fun unbindViewHolder(holder: VH) = Unit
  open fun inflateItemView(ctx: Context, parent: ViewGroup?): View {
    // Passing parent with attachToRoot false resolves layout params against it and leaves
    // attaching the view to the RecyclerView.
    return LayoutInflater.from(ctx).inflate(layoutRes, parent, false)
  }
}
