/*
 * Supplies a placeholder row with no model: a FastAdapter item with fixed loader view type and
 * layout. Its holder runs a shimmer effect on the row's loader view. bindView starts the shimmer
 * and unbindView stops it, always through the same holder.
 */
package history.adapters

import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.tiles.binding.HistoryLoaderBinding
import com.mikepenz.fastadapter.items.AbstractItem
import historytile.LayoutIds
import historytile.ViewTypeIds

class HistoryLoaderAdapter : AbstractItem<HistoryLoaderAdapter.HistoryLoaderViewHolder>() {

    private val viewType: Int = ViewTypeIds.historyLoader
    @LayoutRes
    private val layoutId: Int = LayoutIds.historyLoader

    override val type: Int get() = viewType

    override val layoutRes: Int get() = layoutId

    override fun bindView(holder: HistoryLoaderViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        // Each start here is matched by stop in unbindView, so the loader animation is paired per holder.
        holder.startLoading()
    }

    override fun getViewHolder(v: View): HistoryLoaderViewHolder = HistoryLoaderViewHolder(v)

    /**
     * super runs before the shimmer stops, following the same order as bindView.
     */
    override fun unbindView(holder: HistoryLoaderViewHolder) {
        super.unbindView(holder)
        holder.stopLoading()
    }

    class HistoryLoaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Bound once per holder; both methods act on the same loader view.
         */
        private val binding = HistoryLoaderBinding.bind(itemView)

        fun startLoading() {
            val loader = binding.loader
            loader.startShimmer()
        }

        fun stopLoading() {
            val loader = binding.loader
            loader.stopShimmer()
        }

    }

}
