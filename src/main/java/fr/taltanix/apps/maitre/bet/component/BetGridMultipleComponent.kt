/*
 * Lays out a betting grid as a RecyclerView whose column count depends on the grid. The first row
 * holds a spacer followed by the classic numbers. Each following row holds one special number, its
 * amount cells, and trailing spacers. setGameType must run before bindGrid, because bindGrid reads
 * the style that setGameType builds. Clicks on amount cells are forwarded through a private
 * handler to onGridItemClickListener.
 */
package fr.taltanix.apps.maitre.bet.component

import com.mikepenz.fastadapter.adapters.ItemAdapter
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bets.items.FlashMultipleAmountItem
import app.bets.items.NumberItem
import app.bets.items.SpacerItem
import diff.FastAdapterDiffUtil
import app.divider.DividerPosition
import app.divider.LinearDividerDecoration
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import designres.DaldeRelColorRes
import app.grid.ball.CellKind
import app.grid.ball.NumberRowStyle
import app.ui.extensions.setGridSpanCount
import adapter.AdapterItem
import listing.CompositeAdapter
import grid.mapping.createGridStyle
import app.pack.model.BetNumbersModel

class BetGridMultipleComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    private val items = ItemAdapter<AdapterItem<*>>()
    private val adapter: CompositeAdapter<AdapterItem<*>> = CompositeAdapter.of(items)

    /**
     * This is lateinit and is only set by setGameType, so calling bindGrid first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var style: NumberRowStyle
    var onGridItemClickListener: ((Any) -> Unit)? = null

    private val itemClickHandler: (Any) -> Unit = {
        onGridItemClickListener?.invoke(it)
    }

    init {
        layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
        adapter.setHasStableIds(true)
        setAdapter(adapter)
        addItemDecoration(
            LinearDividerDecoration(
                paddingPx = resources.getDimensionPixelOffset(DaldeRelColorRes.dividerSize),
                filter = DividerPosition.MIDDLE_BEFORE
            )
        )
        // Turning off clipping lets cells draw past their own bounds and into the padding.
        clipChildren = false
        clipToPadding = false
    }

    fun setGameType(gameType: KNGameTypeEnum) {
        style = CellKind.BET_MULTIPLE.createGridStyle(gameType)
    }

    fun bindGrid(grid: BetNumbersModel) {
        // One column per classic number plus one leading column. For example, 5 classic numbers
        // give 6 columns, so the spacer and 5 balls fill the first row exactly.
        val maxRowItems = grid.classicNumberCount + 1
        setGridSpanCount(maxRowItems)
        // The lateinit style is read once here, and the local copy is what all the items below
        // use.
        val resolvedStyle = style
        val adapterItems = buildList<AdapterItem<*>> {
            add(SpacerItem(id = 0L))
            // Ids run from 1 in the order items are added, so an item's id depends on its position
            // rather than on its content.
            var stableId = 1L
            grid.classicNumbers.forEach { number ->
                add(
                    NumberItem(
                        viewModel = number,
                        selectedBackgroundResId = resolvedStyle.classicBall.background,
                        backgroundTintResId = resolvedStyle.classicBackgroundTint,
                        textColorResId = resolvedStyle.classicTextColor,
                        fullWidth = true,
                        id = stableId++
                    )
                )
            }
            // Each amounts row is paired with the special number at the same index, so
            // specialNumbers needs at least as many entries as amounts.
            grid.amounts.forEachIndexed { index, amounts ->
                add(
                    NumberItem(
                        viewModel = grid.specialNumbers[index],
                        selectedBackgroundResId = resolvedStyle.specialBall.background,
                        backgroundTintResId = resolvedStyle.specialBackgroundTint,
                        textColorResId = resolvedStyle.specialTextColor,
                        fullWidth = false,
                        id = stableId++
                    )
                )
                amounts.forEach { amountModel ->
                    add(
                        FlashMultipleAmountItem(
                            viewModel = amountModel,
                            onGridClickListener = itemClickHandler,
                            id = stableId++
                        )
                    )
                }
                // Pad the row with spacers up to the span count
                for (column in amounts.size + 1 until maxRowItems) {
                    // With 6 columns and 3 amounts, the row has 1 special number and 3 amounts,
                    // and this adds spacers for columns 4 and 5 to reach 6. When the amounts
                    // already fill the row, the range is empty and no spacer is added.
                    add(SpacerItem(id = stableId++))
                }
            }
        }
        FastAdapterDiffUtil.setItemsWithMoves(items, adapterItems.toMutableList(), false)
    }
}
