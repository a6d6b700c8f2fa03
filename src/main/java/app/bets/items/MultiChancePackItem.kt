package app.bets.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ui.binding2.BetMultiChanceCardBinding
import app.ui.common.SafeClickListener
import java.util.concurrent.atomic.AtomicLong
import app.pack.model.PackClosedModel
import recycler.items.LayoutAdapter
import ui.resources.LayoutIds
import ui.resources.ViewIds

/**
 * Item showing one pack of a multiple chance ticket
 */
class MultiChancePackItem(
    viewModel: PackClosedModel,
    onPackClickListener: (Any, Int) -> Unit,
    multiChancePackIndex: Int,
    backgroundResId: Int?,
    withAnimation: Boolean,
    sharedTouchTime: AtomicLong,
    id: Long
) : LayoutAdapter<MultiChancePackItem.MultiChancePackViewHolder>() {

    // A safe click listener
    private val touchHandler = SafeClickListener(sharedTouchTime) {
        // The selected pack tag
        val packData = it.getTag(ViewIds.multiChancePackData)

        // The Tag for the index of this pack item in the multiple chance ticket
        val packIndex = it.getTag(ViewIds.multiChancePackIndex) as Int

        // Notify the click listener
        onPackClickListener.invoke(packData!!, packIndex)
    }

    // The pack content
    private val model = viewModel

    // The Index of this pack item in the multiple chance ticket
    private val packIndex = multiChancePackIndex

    // The Background res id, or null for no background
    private val backgroundResId: Int? = backgroundResId

    // Does this item need to be animated
    private val withAnimation = withAnimation

    init {
        identifier = id
    }

    override val type: Int = ViewIds.multiChancePackItem
    override val layoutRes: Int = LayoutIds.multiChancePack

    override fun bindViewHolder(holder: MultiChancePackViewHolder, payloads: List<Any>) {
        super.bindViewHolder(holder, payloads)
        holder.bind2(model, backgroundResId, packIndex, withAnimation, touchHandler)
    }

    override fun createViewHolder(v: View): MultiChancePackViewHolder {
        return MultiChancePackViewHolder(v)
    }

    override fun unbindViewHolder(holder: MultiChancePackViewHolder) {
        super.unbindViewHolder(holder)
        holder.unbind()
    }

    class MultiChancePackViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = BetMultiChanceCardBinding.bind(itemView)

        fun bind2(
            viewModel: PackClosedModel,
            backgroundResId: Int?,
            multiChancePackIndex: Int,
            withAnimation: Boolean,
            clickListener: View.OnClickListener
        ) {
            with(binding) {

                contentLayout.run {
                    // A null id clears the background so a recycled view does not keep the
                    // previous pack's drawable.
                    if (backgroundResId == null) {
                        background = null
                    } else {
                        setBackgroundResource(backgroundResId)
                    }
                    // The click handler asserts the data tag is non-null and casts the index tag
                    // to Int. Both tags must be set before a click can arrive.
                    setTag(ViewIds.multiChancePackData, viewModel.packData)
                    // Finally, store the pack index to be delivered to the on click listener
                    setTag(ViewIds.multiChancePackIndex, multiChancePackIndex)
                    // The same handler instance is shared by every bind of this item.
                    setOnClickListener(clickListener)
                }

                // withAnimation is passed on for every bind, including rebinds of a recycled view.
                packContent.bindViewModel(viewModel.content, withAnimation)
                subtitleView.text = viewModel.amountLabel
                titleView.text = viewModel.selection
                actionButton.text = viewModel.amountPrice
            }
        }

        /**
         * Undoes everything bind2 sets on contentLayout, so a recycled card keeps no click target,
         * tags or background.
         */
        fun unbind() {
            with(binding) {
                contentLayout.run {
                    setOnClickListener(null)
                    setTag(ViewIds.multiChancePackData, null)
                    setTag(ViewIds.multiChancePackIndex, null)
                    background = null
                }

                // Pack content animations are stopped here and the content rebuilt in the next bind2.
                packContent.cancelAnimations()
            }
        }
    }
}
