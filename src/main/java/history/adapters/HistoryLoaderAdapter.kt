package history.adapters

import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.tiles.binding.HistoryLoaderBinding
import recycler.items.a_2
import historytile.LayoutIds
import historytile.ViewTypeIds

/**
 * Has no model and overrides neither equals nor hashCode.
 */
class HistoryLoaderAdapter : a_2<HistoryLoaderAdapter.HistoryLoaderViewHolder>() {

    private val viewType: Int = ViewTypeIds.historyLoader
    @LayoutRes
    private val layoutRes: Int = LayoutIds.historyLoader

    override val type: Int get() = viewType

    override fun s(): Int = layoutRes

    override fun o(holder: HistoryLoaderViewHolder, payloads: List<Any>) {
        super.o(holder, payloads)
        // Each start here is matched by stop in d, so the loader animation is paired per holder.
        holder.startLoading()
    }

    override fun t(v: View): HistoryLoaderViewHolder = HistoryLoaderViewHolder(v)

    override fun d(holder: HistoryLoaderViewHolder) {
        super.d(holder)
        holder.stopLoading()
    }

    class HistoryLoaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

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
