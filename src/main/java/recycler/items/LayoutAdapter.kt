package recycler.items

import adapter.ViewHolderFactory
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class LayoutAdapter<VH : RecyclerView.ViewHolder>() : BaseItem<VH>(),  ViewHolderFactory<VH> {

  abstract fun getLayoutRes(): Int
  abstract fun createViewHolder(v: View): VH
  override fun getViewHolder(parent: ViewGroup): VH {
    return createViewHolder(inflateItemView(parent.context, parent))
  }
  open fun inflateItemView(ctx: Context, parent: ViewGroup): View {
    // Passing parent with attachToRoot false resolves layout params against it and leaves
    // attaching the view to the RecyclerView.
    return LayoutInflater.from(ctx).inflate(getLayoutRes(), parent, false)
  }
}
