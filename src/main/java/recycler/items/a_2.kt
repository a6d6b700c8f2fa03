package recycler.items

import adapter.ViewHolderFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list item that inflates its own layout, under its renamed name: s gives the layout, t builds
 * the holder of an inflated view, o binds and d unbinds, n sets the identifier.
 */
abstract class a_2<VH : RecyclerView.ViewHolder> : BaseItem<VH>(), ViewHolderFactory<VH> {

    abstract fun s(): Int

    abstract fun t(v: View): VH

    fun n(id: Long) {
        identifier = id
    }

    open fun o(holder: VH, payloads: List<Any>) = super.bindView(holder, payloads)

    open fun d(holder: VH) = super.unbindView(holder)

    final override fun bindView(holder: VH, payloads: List<Any>) = o(holder, payloads)

    final override fun unbindView(holder: VH) = d(holder)

    /**
     * The parent resolves the layout params; attaching the view is left to the RecyclerView.
     */
    override fun getViewHolder(parent: ViewGroup): VH =
        t(LayoutInflater.from(parent.context).inflate(s(), parent, false))
}
