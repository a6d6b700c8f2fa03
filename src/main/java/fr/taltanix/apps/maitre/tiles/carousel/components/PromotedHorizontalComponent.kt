/*
 * A RecyclerView that shows carousel entries as carousel tiles, with a tile_spacing divider
 * between them. setItems maps each CarouselItemType to a GameCarouselItem, OtherCarouselItem or
 * CarouselRtgItem that holds clickListener. It then diffs the list into the ItemAdapter through
 * FastAdapterDiffUtil. Clicks reach onTileClickCallback only if it is non-null when the tile is
 * tapped.
 */
package fr.taltanix.apps.maitre.tiles.carousel.components

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import designres.R as DesignR
import app.divider.DividerPosition
import app.divider.LinearDividerDecoration
import diff.FastAdapterDiffUtil
import fr.taltanix.apps.maitre.tiles.carousel.models.CarouselItemType
import app.home.carousel.GameCarouselItem
import app.home.carousel.OtherCarouselItem
import carousel.tiles.CarouselRtgItem
import ui.diff.SimpleDiffCallback
import app.ids2.attachIdCache
import tiles.TileAdapter

class PromotedHorizontalComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val items = ItemAdapter<TileAdapter<*>>().attachIdCache()
    private val adapter = FastAdapter.with(items).apply { setHasStableIds(false) }

    var onTileClickCallback: ((Any) -> Unit)? = null
    /**
     * The lambda only reads onTileClickCallback when it runs, so the callback can change at any
     * time without rebuilding the tiles.
     */
    private val clickListener: (Any) -> Unit = { item: Any -> this.onTileClickCallback?.invoke(item) }

    fun setItems(items: List<CarouselItemType>) {
        val needUpdate = items.map {
            when (it) {
                is CarouselItemType.GameType -> GameCarouselItem(it, clickListener)
                is CarouselItemType.OtherType -> OtherCarouselItem(it, clickListener)
                is CarouselItemType.RTGType -> CarouselRtgItem(it, clickListener)
            }
        }
        // The list is diffed in rather than replaced outright, and an empty input list removes
        // every tile.
        FastAdapterDiffUtil.set(this.items, needUpdate, SimpleDiffCallback.create())
    }

    init {
        setAdapter(adapter)
        val divider = resources.getDimensionPixelOffset(DesignR.dimen.tile_spacing)
        // The divider width is the tile_spacing dimension turned into whole pixels.
        addItemDecoration(LinearDividerDecoration(divider, DividerPosition.MIDDLE_AFTER))
    }
}
