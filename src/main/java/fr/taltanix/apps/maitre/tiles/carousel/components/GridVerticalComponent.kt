/*
 * A vertical grid of carousel entries with five columns on tablets and two otherwise. submitItems
 * maps each CarouselItemType to its item, wires it to clickListener and diffs the result into
 * itemList. clickListener reads onTileClickCallback at click time, so the callback can be set or
 * replaced after items are submitted without resubmitting them.
 */
package fr.taltanix.apps.maitre.tiles.carousel.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.carousel.GameTypeItem
import app.carousel.OtherTypeItem
import app.carousel.RtgTypeItem
import app.divider.GridDividerDecoration
import app.ext.isViewInTablet
import app.ids2.attachIdCache
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import design.GameSheetColorRes
import diff.FastAdapterDiffUtil
import fr.taltanix.apps.maitre.tiles.carousel.models.CarouselItemType
import tiles.TileAdapter
import ui.diff.SimpleDiffCallback

class GridVerticalComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val itemList = ItemAdapter<TileAdapter<*>>().attachIdCache()
    private val adapter = FastAdapter.with(itemList).apply { setHasStableIds(false) }
    /**
     * While this is null, clicks on tiles are silently ignored.
     */
    var onTileClickCallback: ((Any) -> Unit)? = null
        set(value) {
            field = value
        }
    /**
     * This lambda is created once and shared by every item, so every tile routes through the
     * current value of onTileClickCallback.
     */
    private val clickListener: (Any) -> Unit = { item ->
        onTileClickCallback?.invoke(item)
    }

    init {
        setAdapter(adapter)
        // For example, a phone lays items out in rows of 2 and a tablet in rows of 5.
        val spanCount = if (isViewInTablet()) 5 else 2
        setLayoutManager(GridLayoutManager(context, spanCount,RecyclerView.VERTICAL, false))
        val spacing = resources.getDimensionPixelOffset(GameSheetColorRes.itemSpacing)
        // The same itemSpacing is used for both dimensions, so column and row gaps match.
        addItemDecoration(
            GridDividerDecoration(spacing, spacing)
        )
        // Turns off the overscroll glow or stretch effect at the grid's edges.
        setOverScrollMode(View.OVER_SCROLL_NEVER)
    }

    /**
     * The when has no else branch and every branch builds an item. The output therefore has
     * exactly one item per input, in input order.
     */
    fun submitItems(items: List<CarouselItemType>) {
        val list = items.map {
            when (it) {
                is CarouselItemType.GameType -> GameTypeItem(it, clickListener)
                is CarouselItemType.OtherType -> OtherTypeItem(it, clickListener)
                is CarouselItemType.RTGType -> RtgTypeItem(it, clickListener)
            }
        }
        FastAdapterDiffUtil.set(itemList, list, SimpleDiffCallback.create())
    }
}
