/*
 * Shows closed multi-chance packs in a grid of 2 columns on tablets and 1 elsewhere, with equal
 * spacing in both directions. bindPacks turns each model into an item carrying its index, a
 * background chosen by that index and the game type, and the animation flag. Pack clicks come back
 * with the pack and its position and are forwarded to onPackClickListener.
 */
package fr.taltanix.apps.maitre.bet.component

import com.mikepenz.fastadapter.adapters.ItemAdapter
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bets.items.MultiChancePackItem
import diff.FastAdapterDiffUtil
import app.divider.GridDividerDecoration
import app.ext.isViewInTablet
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import app.mapping.getEvenIndexIcon
import listing.CompositeAdapter
import res.DimenIds
import app.pack.model.PackClosedModel
import java.util.concurrent.atomic.AtomicLong

class BetMultiChancePackComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    private val items = ItemAdapter<MultiChancePackItem>()
    private val adapter: CompositeAdapter<MultiChancePackItem> = CompositeAdapter.of(items)
    var onPackClickListener: ((Any, Int) -> Unit)? = null

    private val packClickHandler: (Any, Int) -> Unit = { pack, position ->
        onPackClickListener?.invoke(pack, position)
    }

    /**
     * One AtomicLong instance is handed to every item on every bind, so all items share the same
     * counter.
     */
    private val idCounter = AtomicLong(0)

    init {
        // The span count is fixed once, at construction.
        val spanCount = if (isViewInTablet()) 2 else 1
        layoutManager = GridLayoutManager(context, spanCount, RecyclerView.VERTICAL, false)
        val dimension = resources.getDimensionPixelOffset(DimenIds.packGridSpacing)
        addItemDecoration(
            GridDividerDecoration(
                verticalSpacing = dimension,
                horizontalSpacing = dimension
            )
        )
        adapter.setHasStableIds(true)
        setAdapter(adapter)
        overScrollMode = OVER_SCROLL_NEVER
    }

    fun bindPacks(packs: List<PackClosedModel>, gameType: KNGameTypeEnum, withAnimation: Boolean) {
        // The id equals the list index, so an item at a given position keeps the same id across
        // rebinds even if its pack changes.
        val adapterItems = packs.mapIndexed { index, pack ->
            MultiChancePackItem(
                viewModel = pack,
                onPackClickListener = packClickHandler,
                multiChancePackIndex = index,
                backgroundResId = gameType.getEvenIndexIcon(index),
                withAnimation = withAnimation,
                sharedTouchTime = idCounter,
                id = index.toLong()
            )
        }
        FastAdapterDiffUtil.setItemsWithMoves(items, adapterItems.toMutableList(), true)
    }

    companion object
}
