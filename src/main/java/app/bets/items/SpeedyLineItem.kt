/*
 * Shows a whole line of ball models as one item that hosts a nested recycler list of number items.
 * Each holder builds its own adapter and spacing decoration once. Every bind turns the models into
 * number items indexed by position and diffs them into that adapter, so rebinding a changed line
 * updates only the balls that differ. Clicks on the inner items go straight to the callback given
 * here.
 */
package app.bets.items

import fastadapter.ItemListAdapter as RecyclerAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter as ItemListAdapter
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ui.binding2.RecyclerBinding2
import res.DimenIds
import app.divider.GridDividerDecoration
import ui.diff.SimpleDiffCallback
import diff.FastAdapterDiffUtil as AdapterDiffUtil
import app.pack.model.FlashBallModel
import recycler.items.LayoutAdapter
import ui.resources.LayoutIds
import ui.resources.ViewIds

class SpeedyLineItem(
    viewModel: List<FlashBallModel>,
    onGridClickListener: (Any) -> Unit,
    id: Long
) : LayoutAdapter<SpeedyLineItem.SpeedyLineViewHolder>() {

    private val items = viewModel
    private val itemClickListener = onGridClickListener

    init {
        identifier = id
    }

    override val type: Int = ViewIds.speedyLineItem
    override val layoutRes: Int = LayoutIds.speedyLine

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        // Two lines are equal when they have the same length and each pair of balls has the same
        // label and selection; the size check is needed because zip stops at the shorter list.
        return other is SpeedyLineItem &&
                items.size == other.items.size &&
                items.zip(other.items).all { (lhs, rhs) ->
                    lhs.label == rhs.label &&
                            lhs.selected == rhs.selected
                }
    }

    override fun hashCode(): Int {
        // Each ball is folded into the hash in order, so two balls give
        // (((0*31+h1)*31+s1)*31+h2)*31+s2, and swapping balls changes the result.
        return items.fold(0) { acc, item ->
            (acc * 31 + item.label.hashCode()) * 31 +
                    item.selected.hashCode()
        }
    }

    override fun bindViewHolder(holder: SpeedyLineViewHolder, payloads: List<Any>) {
        super.bindViewHolder(holder, payloads)
        holder.bind2(items, itemClickListener)
    }

    override fun createViewHolder(v: View): SpeedyLineViewHolder {
        return SpeedyLineViewHolder(v)
    }

    class SpeedyLineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = RecyclerBinding2.bind(itemView)

        private val itemAdapter = ItemListAdapter<SpeedyNumberItem>()
        private val lineAdapter: RecyclerAdapter<SpeedyNumberItem> = RecyclerAdapter.from(itemAdapter)

        init {
            binding.recycler.apply {
                adapter = lineAdapter
                addItemDecoration(
                    GridDividerDecoration(
                        horizontalSpacing = resources.getDimensionPixelOffset(DimenIds.speedyLineItemSpacing)
                    )
                )
            }
        }

        fun bind2(
            items: List<FlashBallModel>,
            itemClickListener: (Any) -> Unit
        ) {
            // Ids come from the position, so the same slot gets the same id on every bind.
            val newItems = items.mapIndexed { index, item ->
                SpeedyNumberItem(item, itemClickListener, index.toLong())
            }

            AdapterDiffUtil.set(
                adapter = itemAdapter,
                items = newItems,
                callback = SimpleDiffCallback.defaultLazy(),
                detectMoves = true
            )
        }
    }
}
