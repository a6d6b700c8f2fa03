/*
 * Shows one subscription period as a check box row in a recycler list. The adapter item holds the
 * period model and a click callback and passes both to its ViewHolder on every bind. The
 * ViewHolder fills the two text views, sets the Compose announcement and sets the check box state
 * from the model. On unbind it clears the check box listener.
 */
package app.bet.item

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ext.setTextOrHide
import app.pack.model.SubscriptionItemModel
import app.theme2.AppTheme
import bet.view.BetPeriodAnnounceComponent
import recycler.items.LayoutAdapter
import ui.binding2.ComposeCheckBoxBinding
import ui.resources.R

class SubscriptionPeriodItem(
    private val id: Int,
    private val period: SubscriptionItemModel,
    private val onClickListener: (Any) -> Unit,
) : LayoutAdapter<SubscriptionPeriodItem.ViewHolder>() {
    /**
     * The view type is the subscription_period_item resource id, exposed through type.
     */
    private val viewType = R.id.subscription_period_item
    /**
     * Holds the compose_check_box layout resource, which layoutRes returns for inflation.
     */
    private val spanSize = R.layout.compose_check_box

    init {
        // The identifier is the constructor id widened to Long.
        identifier = id.toLong()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality and hashCode depend only on period, so items with different ids or listeners
        // but equal models count as equal.
        if (other == null || javaClass != other.javaClass) return false

        return period == (other as SubscriptionPeriodItem).period
    }

    override val type: Int get() = viewType

    override fun hashCode(): Int = period.hashCode()

    override val layoutRes: Int get() = spanSize

    override fun bindViewHolder(viewHolder: ViewHolder, payloads: List<Any>) {
        super.bindViewHolder(viewHolder, payloads)
        viewHolder.bind(period, onClickListener)
    }

    override fun createViewHolder(view: View): ViewHolder = ViewHolder(view)

    override fun unbindViewHolder(holder: ViewHolder) {
        super.unbindViewHolder(holder)

        // Clearing the listener keeps a recycled holder from firing this item's callback.
        holder.unbind()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = ComposeCheckBoxBinding.bind(itemView)
        fun bind(period: SubscriptionItemModel, onClickListener: (Any) -> Unit) {
            binding.secondText.text = period.label
            binding.firstText.setTextOrHide(period.description, View.GONE)
            // Compose content is set again on every bind. When betPeriodAnnounceUIModel is null,
            // the theme renders nothing.
            binding.composeView.setContent {
                AppTheme {
                    period.betPeriodAnnounceUIModel?.let {
                        BetPeriodAnnounceComponent(
                            uiModel = it,
                        )
                    }
                }
            }
            // The callback gets period.data, not the whole model.
            binding.checkBox.setOnClickListener { onClickListener(period.data) }
            // Checked and enabled state are set on every bind, because a recycled holder keeps the
            // state of its last item.
            binding.checkBox.isChecked = period.selected
            binding.checkBox.isEnabled = period.enabled
        }

        fun unbind() {
            binding.checkBox.setOnClickListener(null)
        }
    }

}
