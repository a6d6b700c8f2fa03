/*
 * Displays flash balls as a grid in a RecyclerView. On tablets, each ball is its own item in a
 * nine-column grid. Otherwise, balls are grouped into lines of alternating four and five, one line
 * per row. submitItems uses the same isViewInTablet check as init to choose a layout, and both
 * paths replace the list through FastAdapterDiffUtil. Item clicks go through itemClickHandler to
 * onGridItemClickListener.
 */
package fr.taltanix.apps.maitre.bet.component

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import diff.FastAdapterDiffUtil
import app.divider.GridDividerDecoration
import ui.diff.SimpleDiffCallback
import app.ext.isViewInTablet
import app.bets.items.SpeedyLineItem
import app.bets.items.SpeedyNumberItem
import app.pack.model.FlashBallModel
import res.DimenIds
import kotlin.math.min

class FlashComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val itemList = ItemAdapter<IItem<*>>()
    private val fastAdapter = FastAdapter.with(itemList)

    var onGridItemClickListener: ((Any) -> Unit)? = null
    /**
     * Items hold this fixed lambda, which reads the listener on each click, so a listener set or
     * changed after submitItems still takes effect.
     */
    private val itemClickHandler: (Any) -> Unit = { onGridItemClickListener?.invoke(it) }

    companion object {}

    init {
        overScrollMode = OVER_SCROLL_NEVER
        isNestedScrollingEnabled = false

        val gridPadding = context.resources.getDimensionPixelOffset(DimenIds.gridPadding)
        addItemDecoration(GridDividerDecoration(gridPadding))

        val layoutManager = if (isViewInTablet()) {
            GridLayoutManager(context, 9, RecyclerView.VERTICAL, false)
        } else {
            GridLayoutManager(context, 1, RecyclerView.VERTICAL, false)
        }
        setLayoutManager(layoutManager)

        // Stable ids come from the identifiers given to each item, which are the line index or the
        // ball index.
        fastAdapter.setHasStableIds(true)
        setAdapter(fastAdapter)
    }

    fun submitItems(items: List<FlashBallModel>) {
        if (isViewInTablet()) submitSingleItems(items)
        else submitChunkedItems(items)
    }

    private fun submitChunkedItems(items: List<FlashBallModel>) {
        val allItemsCount = items.size
        val newItemList = mutableListOf<SpeedyLineItem>()
        // Line ids run 0, 1, 2 and so on, so lines at the same position keep their id across
        // submits.
        var lineIdentifier = 0L
        var previousItemCount = 0
        // Lines alternate between 4 and 5 balls
        var shouldAddItemToLine = true
        while (previousItemCount < allItemsCount) {
            // Example with 11 balls: the lines cover 0 to 4, then 4 to 9, then 9 to 11, because
            // min caps the third line at the list size. An empty list makes no lines.
            val targetItemCount = min((if (shouldAddItemToLine) 4 else 5) + previousItemCount, allItemsCount)
            newItemList += SpeedyLineItem(
                items.subList(previousItemCount, targetItemCount),
                itemClickHandler,
                lineIdentifier
            )
            shouldAddItemToLine = shouldAddItemToLine.not()
            lineIdentifier += 1L
            previousItemCount = targetItemCount
        }
        FastAdapterDiffUtil.set(itemList, newItemList, SimpleDiffCallback.create(), true)
    }

    private fun submitSingleItems(items: List<FlashBallModel>) {
        // The ball's index is its id, so ids restart at 0 on every submit.
        val newItemList = items.mapIndexed { index, flashBallModel ->
            SpeedyNumberItem(flashBallModel, itemClickHandler, index.toLong())
        }
        FastAdapterDiffUtil.set(itemList, newItemList, SimpleDiffCallback.create(), true)
    }

}
