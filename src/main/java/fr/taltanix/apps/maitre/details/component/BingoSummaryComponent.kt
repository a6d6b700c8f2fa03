/*
 * Vertical list that shows a bingo summary: one title row followed by one row per profit entry,
 * all rendered through a single FastAdapter. Each call to bindModel rebuilds the whole item list
 * from the model and diffs it against the rows already shown, so the same component can be rebound
 * whenever a new model arrives.
 */
package fr.taltanix.apps.maitre.details.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.divider.GridDividerDecoration
import app.summary.BingoSummaryModel
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import diff.FastAdapterDiffUtil
import design.R
import ui.cards.ProfitModelAdapter
import ui.diff.SimpleDiffCallback
import ui.grid.item.TitleItem

class BingoSummaryComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val itemAdapter = ItemAdapter<IItem<*>>()
    private val fastAdapter: FastAdapter<IItem<*>> = FastAdapter.with(itemAdapter)

    init {
        // With nested scrolling off, an enclosing scrolling parent handles scroll; with clipping
        // off, children can draw into the padding.
        isNestedScrollingEnabled = false
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        adapter = fastAdapter
        clipChildren = false
        clipToPadding = false
        overScrollMode = View.OVER_SCROLL_NEVER

        // Row spacing uses the vspace_12 dimension, converted to whole pixels.
        resources.getDimensionPixelOffset(R.dimen.vspace_12).let { offset ->
            GridDividerDecoration(offset)
        }.also(::addItemDecoration)
    }

    fun bindModel(model: BingoSummaryModel) {
        val items = mutableListOf<IItem<*>>()
        // The title always comes first; profits follow in model order, each wrapped in a
        // ProfitModelAdapter.
        items += TitleItem(model.title)
        model.profits.mapTo(items, ::ProfitModelAdapter)
        FastAdapterDiffUtil.set(itemAdapter, items, SimpleDiffCallback.create(), true)
    }
}
