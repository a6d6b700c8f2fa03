/*
 * Presents a whole HistoryListModel as a single FastAdapter item whose row hosts a games
 * component. On bind, the holder installs three callbacks on that component: selection, the "more"
 * button and error retry. It then calls render with the model. On unbind, the holder calls reset
 * on the component. Equality compares the identifier and the model, and hashCode mixes the model's
 * hash into the base hash.
 */
package history.adapters

import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.tiles.binding.HistoryListBinding
import com.mikepenz.fastadapter.items.AbstractItem
import fr.taltanix.apps.maitre.tiles.history.models.HistoryListModel
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel
import historytile.LayoutIds
import historytile.ViewTypeIds

/**
 * Unlike the single-item adapter, the selection callback here is non-null and accepts Any; all
 * three callbacks are handed to the component on every bind.
 */
class HistoryListAdapter(
    private val model: HistoryListModel,
    private val historySelectionListener: (Any) -> Unit,
    private val historyMoreButtonListener: () -> Unit,
    private val historyErrorRetryListener: (ErrorModel) -> Unit
) : AbstractItem<HistoryListAdapter.HistoryListViewHolder>() {

    private val viewType: Int = ViewTypeIds.historyList
    @LayoutRes
    private val layoutId: Int = LayoutIds.historyList

    override val type: Int get() = viewType

    override val layoutRes: Int get() = layoutId

    /**
     * super runs first, then the holder re-wires the callbacks and renders, so a reused holder
     * always reflects this item's model.
     */
    override fun bindView(holder: HistoryListViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.bind(model, historySelectionListener, historyMoreButtonListener, historyErrorRetryListener)
    }

    override fun getViewHolder(v: View): HistoryListViewHolder = HistoryListViewHolder(v)

    override fun unbindView(holder: HistoryListViewHolder) {
        super.unbindView(holder)
        holder.unbindView()
    }

    /**
     * Same reference short-circuits; otherwise the class, the identifier and the model must all
     * match.
     */
    override fun equals(other: Any?): Boolean =
            this === other || other != null && javaClass == other.javaClass &&
                    identifier == (other as HistoryListAdapter).identifier &&
                    model == other.model

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + model.hashCode()
        return result
    }

    class HistoryListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = HistoryListBinding.bind(itemView)

        /**
         * The callbacks are assigned before render, so they are already in place on the component
         * when it draws the model. Each bind overwrites the previous bind's callbacks.
         */
        fun bind(model: HistoryListModel, historySelectionListener: (Any) -> Unit, historyMoreButtonListener: () -> Unit, historyErrorRetryListener: (ErrorModel) -> Unit) {
            val gamesComponent = binding.gamesComponent
            gamesComponent.onHistorySelectionListener = historySelectionListener
            gamesComponent.onHistoryMoreButtonListener = historyMoreButtonListener
            gamesComponent.onHistoryErrorRetryButtonListener = historyErrorRetryListener
            gamesComponent.render(model)
        }

        /**
         * Called from unbindView after super.unbindView so the component drops whatever render left on it.
         */
        fun unbindView() {
            binding.gamesComponent.reset()
        }
    }

}
