/*
 * A vertical RecyclerView that lays carousel entries out as a grid of tiles. setItems turns each
 * CarouselItemType into a tile item that holds the shared clickListener. It then diffs that list
 * into the ItemAdapter through FastAdapterDiffUtil. Each click goes through clickListener to
 * onTileClickCallback. The callback is read when the click happens, so it can be set before or
 * after setItems.
 */
package fr.taltanix.apps.maitre.tiles.carousel.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import designres.R as DesignR
import app.divider.GridDividerDecoration
import diff.FastAdapterDiffUtil
import fr.taltanix.apps.maitre.tiles.carousel.models.CarouselItemType
import app.carousel.adapters.GameTileItem
import app.carousel.adapters.OtherTileItem
import app.carousel.adapters.RtgTileItem
import ui.diff.SimpleDiffCallback
import app.ids2.attachIdCache
import tiles.TileAdapter
import app.ext.isViewInTablet

class PromotedGridVerticalComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val items = ItemAdapter<TileAdapter<*>>().attachIdCache()
    private val adapter = FastAdapter.with(items).apply { setHasStableIds(false) }
    /**
     * The lambda reads onTileClickCallback each time it runs, so a callback set later also reaches
     * tiles built earlier. While the callback is null, clicks are dropped.
     */
    private val clickListener: (Any) -> Unit = { item: Any -> this.onTileClickCallback?.invoke(item) }

    var onTileClickCallback: ((Any) -> Unit)? = null
    /**
     * Entries keep their input order, and an empty list clears the grid.
     */
    fun setItems(items: List<CarouselItemType>) {
        val needUpdate = items.map {
            when (it) {
                is CarouselItemType.GameType -> GameTileItem(it, clickListener)
                is CarouselItemType.OtherType -> OtherTileItem(it, clickListener)
                is CarouselItemType.RTGType -> RtgTileItem(it, clickListener)
            }
        }
        // The new list replaces the current one through a diff, using the callbacks that
        // SimpleDiffCallback.create() supplies.
        FastAdapterDiffUtil.set(this.items, needUpdate, SimpleDiffCallback.create())

    }

    init {
        setAdapter(adapter)
        // Five columns on tablets, two otherwise
        val layoutManags =
            GridLayoutManager(context, if (isViewInTablet()) 5 else 2, RecyclerView.VERTICAL, false)
        layoutManager = layoutManags
        val divider = resources.getDimensionPixelOffset(DesignR.dimen.tile_spacing)
        // The same tile_spacing pixel value is given as both arguments of the grid divider.
        addItemDecoration(GridDividerDecoration(divider, divider))
        setOverScrollMode(View.OVER_SCROLL_NEVER)
    }
}
