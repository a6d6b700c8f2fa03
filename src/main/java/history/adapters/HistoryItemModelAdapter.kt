/*
 * Wraps one HistoryItemModel as a FastAdapter list item whose identifier comes from the model id
 * and whose view type and layout come from the shared history-item ids. When the list binds a row,
 * bindView passes the model and the optional selection callback to HistoryItemViewHolder. The
 * holder then fills the texts, the dimming, the profit and status labels, the click handling and
 * the logo. unbindView clears the click listener and the logo, so a recycled row keeps nothing
 * from its previous model. Two items count as equal only when both the identifier and the model
 * match.
 */
package history.adapters

import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ext.loadImageWithPlaceholder
import app.ext.setFontResource
import app.ext.setTextSizeResource
import app.tiles.binding.HistoryItemBinding
import com.mikepenz.fastadapter.items.AbstractItem
import fr.taltanix.apps.maitre.tiles.history.models.HistoryItemModel
import dalderel.DaldeRelColorRes
import dalderel.DaldeRelDrawableRes
import dalderel.DaldeRelFontRes
import designres.DaldeRelIconRes
import historytile.LayoutIds
import historytile.ViewTypeIds

class HistoryItemModelAdapter(
    private val model: HistoryItemModel,
    private val historySelectionListener: ((Parcelable) -> Unit)?
) : AbstractItem<HistoryItemModelAdapter.HistoryItemViewHolder>() {

    private val viewType: Int
    @LayoutRes
    private val layoutId: Int

    init {
        // The identifier ties this item to one history entry, and equals compares it along with
        // the model.
        identifier = model.id

        viewType = ViewTypeIds.historyItem
        layoutId = LayoutIds.historyItem
    }

    override val type: Int get() = viewType

    override val layoutRes: Int get() = layoutId

    /**
     * super runs first, then the holder rewrites every field it shows, so a reused holder never
     * displays the previous model's state.
     */
    override fun bindView(holder: HistoryItemViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.bind(model, historySelectionListener)
    }

    override fun getViewHolder(v: View): HistoryItemViewHolder = HistoryItemViewHolder(v)

    override fun unbindView(holder: HistoryItemViewHolder) {
        super.unbindView(holder)
        holder.unbind()
    }

    /**
     * Same reference short-circuits to true; otherwise the runtime class, the identifier and the
     * model must all match. Two items for the same id whose models differ in any compared field
     * are therefore not equal, and FastAdapter treats them as changed content.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other != null && javaClass == other.javaClass &&
                identifier == (other as HistoryItemModelAdapter).identifier &&
                model == other.model

    /**
     * Combines the base hash with the model's hash using the 31 multiplier, so items that equals
     * treats as equal hash alike.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + model.hashCode()
        return result
    }

    open class HistoryItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        companion object {
            /**
             * Forwards model.data to the listener only when both are non-null; the clicked view is
             * ignored.
             */
            private fun onItemClicked(model: HistoryItemModel, historySelectionListener: ((Parcelable) -> Unit)?, @Suppress("UNUSED_PARAMETER") view: View) {
                if (model.data != null && historySelectionListener != null) {
                    historySelectionListener.invoke(model.data)
                }
            }
        }

        /**
         * Bound once per holder from the inflated row and reused across every bind of this holder.
         */
        private val binding = HistoryItemBinding.bind(itemView)

        fun bind(model: HistoryItemModel, historySelectionListener: ((Parcelable) -> Unit)?) {
            // Enabled rows get full opacity, a click listener and a visible blocking label.
            // Disabled rows drop to 0.6 opacity, lose the listener and hide the label. Both
            // branches set all four alphas, so a recycled row always switches cleanly between the
            // two looks.
            if (model.enabled) {
                binding.historyItemLogo.alpha = 1f
                binding.blockingMessage.alpha = 1f
                binding.dateLabel.alpha = 1f
                binding.betLabel.alpha = 1f

                // The lambda captures this bind's model and listener; the next bind replaces it,
                // so taps always report the current model.
                binding.historyItemContainer.setOnClickListener { view ->
                    onItemClicked(model, historySelectionListener, view) }

                binding.blockingLabel.visibility = View.VISIBLE
            } else {
                binding.historyItemLogo.alpha = .6f
                binding.blockingMessage.alpha = .6f
                binding.dateLabel.alpha = .6f
                binding.betLabel.alpha = .6f

                // Clearing the listener makes taps on a disabled row do nothing, even if the
                // holder previously showed an enabled row.
                binding.historyItemContainer.setOnClickListener(null)

                binding.blockingLabel.visibility = View.GONE
            }

            binding.blockingMessage.text = model.name
            binding.dateLabel.text = model.date
            binding.betLabel.text = model.bet

            // Used below to resolve the status background colour.
            val context = itemView.context

            // Trigger rootView to match parent
            val layoutParams = itemView.layoutParams
            // Existing params only have their width changed and are assigned back, so the view
            // picks up the change; a view without params gets new ConstraintLayout params of
            // match-parent width and wrap-content height.
            if (layoutParams != null) {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                itemView.layoutParams = layoutParams
            } else {
                itemView.layoutParams =
                    ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }

            val label = binding.historyItemProfit
            // A null profits hides the label. Otherwise the label shows the profit text, and
            // hasProfit selects the positive or negative style. The negative branch clears the
            // compound drawable so a recycled row does not keep the profit icon.
            if (model.profits != null) {
                label.visibility = View.VISIBLE

                label.text = model.profits.label

                if (model.profits.hasProfit) {
                    label.setTextSizeResource(DaldeRelColorRes.profitPositive)
                    label.setFontResource(DaldeRelFontRes.profitPositive)
                    label.setCompoundDrawablesWithIntrinsicBounds(DaldeRelDrawableRes.profitIcon, 0, 0, 0)
                } else {
                    label.setTextSizeResource(DaldeRelColorRes.profitNegative)
                    label.setFontResource(DaldeRelFontRes.profitNegative)
                    label.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
            } else {
                label.visibility = View.GONE
            }

            val statusLabel = binding.historyItemStatus
            // A null blocking hides the status label. Otherwise the label shows that text, with a
            // background colour chosen by the enabled flag.
            if (model.blocking != null) {
                statusLabel.visibility = View.VISIBLE

                statusLabel.text = model.blocking

                statusLabel.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        if (model.enabled) DaldeRelIconRes.statusEnabled else DaldeRelIconRes.statusDisabled
                    )
                )
            } else {
                statusLabel.visibility = View.GONE
            }

            // The logo is loaded last, from iconUri, after all text and visibility changes.
            binding.historyItemLogo.loadImageWithPlaceholder(model.iconUri)
        }

        /**
         * Undoes the per-bind state: it removes the click listener and passes null to the same
         * image helper that bind uses for the logo.
         */
        fun unbind() {
            binding.historyItemContainer.setOnClickListener(null)
            binding.historyItemLogo.loadImageWithPlaceholder(null)
        }
    }

}
