/*
 * A RecyclerView of highlighted carousel entries. submitItems builds game and other items wired to
 * clickListener, drops RTG entries, and diffs the result into itemList. Clicks reach
 * onTileClickCallback through clickListener, which reads the callback at click time. No layout
 * manager is set in this class, so RecyclerView needs one from its XML attributes or from the
 * caller before it can lay out items.
 */
package fr.taltanix.apps.maitre.tiles.carousel.components

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import app.divider.DividerPosition
import app.divider.LinearDividerDecoration
import app.home.carousel.GameCarouselItem
import app.home.carousel.OtherCarouselItem
import app.ids2.attachIdCache
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import design.GameSheetColorRes
import diff.FastAdapterDiffUtil
import fr.taltanix.apps.maitre.tiles.carousel.models.CarouselItemType
import tiles.TileAdapter
import ui.diff.SimpleDiffCallback

class HighlightedHorizontalComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val itemList = ItemAdapter<TileAdapter<*>>().attachIdCache()
    private val adapter = FastAdapter.with(itemList).apply { setHasStableIds(false) }
    /**
     * While this is null, clicks on items are ignored.
     */
    var onTileClickCallback: ((Any) -> Unit)? = null
        set(value) {
            field = value
        }
    private val clickListener: (Any) -> Unit = { item ->
        onTileClickCallback?.invoke(item)
    }

    init {
        setAdapter(adapter)
        val spacing = resources.getDimensionPixelOffset(GameSheetColorRes.itemSpacing)
        // Spacing is placed using the MIDDLE_AFTER rule with itemSpacing, with no filter on holder
        // type.
        addItemDecoration(
            LinearDividerDecoration(spacing, DividerPosition.MIDDLE_AFTER)
        )
    }

    fun submitItems(items: List<CarouselItemType>) {
        // RTG entries map to null and mapNotNull removes them. For example, [Game, RTG, Other]
        // becomes two items.
        val list = items.mapNotNull {
            when (it) {
                is CarouselItemType.GameType -> GameCarouselItem(it, clickListener)
                is CarouselItemType.OtherType -> OtherCarouselItem(it, clickListener)
                is CarouselItemType.RTGType -> null
            }
        }
        FastAdapterDiffUtil.set(itemList, list, SimpleDiffCallback.create())
    }
}
