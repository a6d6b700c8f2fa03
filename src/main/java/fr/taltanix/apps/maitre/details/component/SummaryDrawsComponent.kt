/*
 * Vertical list of draw summaries: an optional title and item for the next draw, then an optional
 * title followed by each past draw. Three LinearDividerDecoration instances, each gated by a
 * DividerFilter, add spacing: vspace_12 after titles, vspace_6 before a title that follows a draw
 * item, and vspace_11 after draw items. Clicks on any draw item go through one proxy to
 * onDrawItemClickListener, which can be replaced at any time. bindModel rebuilds the whole list
 * and diffs it against the current items.
 */
package fr.taltanix.apps.maitre.details.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.divider.DividerFilter
import app.divider.DividerPosition
import app.divider.LinearDividerDecoration
import app.summary.SummaryDrawsModel
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import diff.FastAdapterDiffUtil
import design.R
import ui.cards.SummaryItemAdapter
import ui.cards.SummaryItemAdapter.SummaryItemViewHolder
import ui.diff.SimpleDiffCallback
import ui.grid.item.TitleItem
import ui.grid.item.TitleItem.TitleViewHolder

class SummaryDrawsComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val itemAdapter = ItemAdapter<IItem<*>>()
    private val fastAdapter: FastAdapter<IItem<*>> = FastAdapter.with(itemAdapter)


    companion object {
        // Space before a section title that follows a draw item.
        private val groupHeaderRule = object : DividerFilter {
            override fun shouldDivide(
                viewHolder: RecyclerView.ViewHolder,
                state: RecyclerView.State,
                after: Boolean,
            ): Boolean {
                val current = viewHolder is SummaryItemViewHolder
                val isHeader = viewHolder is TitleViewHolder
                // The state remembers whether the previous holder was a draw item.
                val previous = true == state.get<Boolean>(6237)
                // The write happens after the read above, and only when after is false, so
                // previous holds the result stored by the last such call; a missing entry reads as
                // false.
                if (!after) state.put(6237, current)
                // For the sequence next title, next item, past title, the past title gets this gap
                // because the holder before it was a draw item.
                return DividerPosition.MIDDLE_BEFORE.shouldDivide(
                    viewHolder,
                    state,
                    after
                ) && isHeader && previous
            }
        }

        // Space after a section title.
        private val headerRule = object : DividerFilter {
            override fun shouldDivide(
                viewHolder: RecyclerView.ViewHolder,
                state: RecyclerView.State,
                after: Boolean,
            ): Boolean {
                val isHeader = viewHolder is TitleViewHolder
                // Combines the positional check of MIDDLE_AFTER with a type test, so only title
                // rows get this gap.
                return DividerPosition.MIDDLE_AFTER
                    .shouldDivide(viewHolder, state, after) && isHeader
            }
        }

        // Space after a draw item.
        private val drawRule = object : DividerFilter {
            override fun shouldDivide(
                viewHolder: RecyclerView.ViewHolder,
                state: RecyclerView.State,
                after: Boolean,
            ): Boolean {
                val isItem = viewHolder is SummaryItemViewHolder
                // Titles fail this test, so the gap after a title comes from headerRule instead.
                return DividerPosition.MIDDLE_AFTER
                    .shouldDivide(viewHolder, state, after) && isItem
            }
        }
    }

    /**
     * Receives whatever value SummaryItemAdapter passes when an item is tapped; while it is null,
     * taps are ignored.
     */
    var onDrawItemClickListener: ((Any) -> Unit)? = null

    /**
     * Items capture this proxy rather than the listener itself, so a listener that is set or
     * changed after bindModel still receives clicks.
     */
    private val itemClickProxy: (Any) -> Unit = { draw: Any ->
        onDrawItemClickListener?.invoke(draw)
    }

    init {
        isNestedScrollingEnabled = false
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        adapter = fastAdapter
        clipChildren = false
        clipToPadding = false
        overScrollMode = View.OVER_SCROLL_NEVER

        // RecyclerView adds together the offsets of all decorations, so each filter decides on its
        // own whether its gap applies.
        resources.getDimensionPixelOffset(R.dimen.vspace_12).let { offset ->
            LinearDividerDecoration(offset, headerRule)
        }.also(::addItemDecoration)

        resources.getDimensionPixelOffset(R.dimen.vspace_6).let { offset ->
            LinearDividerDecoration(offset, filter = groupHeaderRule)
        }.also(::addItemDecoration)

        resources.getDimensionPixelOffset(R.dimen.vspace_11).let { offset ->
            LinearDividerDecoration(offset, filter = drawRule)
        }.also(::addItemDecoration)


    }

    fun bindModel(model: SummaryDrawsModel) {
        val items = mutableListOf<IItem<*>>()

        // A null next section adds nothing, so the list can begin with the past title, or be empty
        // when both sections are null.
        model.next?.also { next ->
            items += TitleItem(next.title)
            items += SummaryItemAdapter(next.item, itemClickProxy)
        }

        model.past?.also { last ->
            items += TitleItem(last.title)

            last.items.forEach { item ->
                items += SummaryItemAdapter(item, itemClickProxy)
            }
        }

        FastAdapterDiffUtil.set(itemAdapter, items, SimpleDiffCallback.create(), true)
    }
}
