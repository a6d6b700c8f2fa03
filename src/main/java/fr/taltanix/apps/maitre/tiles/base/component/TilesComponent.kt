/*
 * A vertical RecyclerView that turns a list of Tileable models into FastAdapter items and stacks
 * them as one feed. submitModels maps each model type to its item class and hands the same
 * RecycledViewPool, which is also set on this list, to every carousel item. The new list is then
 * diffed into itemList, and the view hierarchy state is saved before the diff and restored after
 * it. Row spacing comes from four divider decorations. Three of them are gated by filters in the
 * companion object that check the view holder type. updateItems lets callers change items in
 * place, and saveState and restoreState forward to the adapter.
 */
package fr.taltanix.apps.maitre.tiles.base.component

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.carousel.GridVerticalItem
import app.carousel.adapters.PromotedGridItem
import app.carousel.adapters2.PromotedCarouselItem
import app.divider.DividerFilter
import app.divider.DividerPosition
import app.divider.LinearDividerDecoration
import app.home.carousel.HighlightedCarouselItem
import app.ids2.attachIdCache
import app.recycler.swipe.attachSwipeListener
import app.tiles.banner.BannerItem
import carousel.tiles.CarouselPromotedVerticalItem
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import design.GameSheetColorRes
import diff.FastAdapterDiffUtil
import fr.taltanix.apps.maitre.tiles.banner.models.BannerModel
import fr.taltanix.apps.maitre.tiles.base.contract.Tileable
import fr.taltanix.apps.maitre.tiles.carousel.models.CarouselModel
import fr.taltanix.apps.maitre.tiles.jackpot.model.ObteVikLobbyModel
import fr.taltanix.apps.maitre.tiles.mention.models.MentionModel
import fr.taltanix.apps.maitre.tiles.search.model.SearchModel
import fr.taltanix.apps.maitre.tiles.valo.models.ValoModel
import search.tile.SearchTileItem
import obtevik.ObteVikLobbyItem
import tiles.TileAdapter
import timber.log.Timber
import ui.carousel.BaseButtonViewHolder
import ui.diff.SimpleDiffCallback
import ui.mention.MentionItem
import valo.ValoItem

class TilesComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * All tile content lives in this single ItemAdapter. submitModels replaces its contents
     * wholesale, and updateItems walks it by position.
     */
    private val itemList = ItemAdapter<TileAdapter<*>>().attachIdCache()
    /**
     * Stable ids are off, so RecyclerView does not match views by id. Deciding which old and new
     * tiles are the same item is left to the diff callback in submitModels.
     */
    private val adapter = FastAdapter.with(itemList).apply { setHasStableIds(false) }
    /**
     * One pool per component is shared by this list and every carousel item built in submitModels.
     */
    private val recycledViewPool = RecycledViewPool()

    init {
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        setAdapter(this.adapter)
        setRecycledViewPool(recycledViewPool)
        val spacing = resources.getDimensionPixelOffset(GameSheetColorRes.tileSpacing)
        // Adds tileSpacing after the search, banner, lobby, button and valo holders, as decided by
        // CAROUSEL_SPACING.
        addItemDecoration(LinearDividerDecoration(spacing, CAROUSEL_SPACING))
        val mentionSpacing = resources.getDimensionPixelOffset(GameSheetColorRes.itemSpacing)
        // Mention rows get the smaller itemSpacing instead of the tile spacing.
        addItemDecoration(LinearDividerDecoration(mentionSpacing, MENTION_SPACING))
        // This decoration is passed DividerPosition.END directly rather than a type filter, so it
        // applies whatever the holder type.
        addItemDecoration(LinearDividerDecoration(mentionSpacing, DividerPosition.END))
        val searchSpacing = resources.getDimensionPixelOffset(GameSheetColorRes.searchStartSpacing)
        // The first search tile gets the search start spacing, as decided by START_SPACING_FILTER.
        addItemDecoration(LinearDividerDecoration(searchSpacing, START_SPACING_FILTER))
        attachSwipeListener()
    }

    fun restoreState(saveInstanceState: Bundle?) {
        adapter.withSavedInstanceState(saveInstanceState)
    }

    fun saveState(saveInstanceState: Bundle) {
        adapter.saveInstanceState(saveInstanceState)
    }

    /**
     * Items are built in model order. actionListener may be null and is passed only to item types
     * that take one; lobby, mention and valo items never receive it. For example, [Search, unknown
     * type, Valo] yields two tiles.
     */
    fun submitModels(models: List<Tileable>, actionListener: ((Any) -> Unit)?) {
        val tiles = mutableListOf<TileAdapter<*>>()
        models
            .forEach { model ->
                val item = when (model) {
                    is SearchModel -> SearchTileItem(model, actionListener)
                    is BannerModel -> BannerItem(model, actionListener)
                    is ObteVikLobbyModel -> ObteVikLobbyItem(model)
                    is CarouselModel -> {
                        // This inner when has no else branch, so it compiles only while it covers
                        // every CarouselModel subtype. A new subtype must get a case here.
                        val item = when (model) {
                            is CarouselModel.HighLightedHorizontal -> HighlightedCarouselItem(model, recycledViewPool, actionListener)
                            is CarouselModel.PromotedVertical -> CarouselPromotedVerticalItem(model, recycledViewPool, actionListener)
                            is CarouselModel.PromotedHorizontal -> PromotedCarouselItem(model, recycledViewPool, actionListener)
                            is CarouselModel.PromotedGridVertical -> PromotedGridItem(model, recycledViewPool, actionListener)
                            is CarouselModel.GridVertical -> GridVerticalItem(model, recycledViewPool, actionListener)
                        }
                        item
                    }

                    is MentionModel -> MentionItem(model)
                    is ValoModel -> ValoItem(model)
                    else -> {
                        // Unknown model types are logged with their class and turned into null
                        // instead of failing the whole submission.
                        Timber.tag("TilesComponent").w("Unhandled tileable type: %s", model::class.java)
                        null
                    }
                }
                // Null results from the else branch are skipped, so the tile list can be shorter
                // than the model list.
                item?.also(tiles::add)
            }
        // Captures the state of this view and its descendants before the diff and reapplies it
        // afterwards. Views that keep state by id then get it back after their items are rebound.
        val state = SparseArray<Parcelable>().also(::saveHierarchyState)
        FastAdapterDiffUtil.set(itemList, tiles, SimpleDiffCallback.create())
        restoreHierarchyState(state)
    }

    /**
     * The block is expected to mutate the item and return true when it changed. Each true result
     * triggers a rebind of that position. The local index equals the adapter position only because
     * itemList is the sole adapter wrapped by this FastAdapter.
     */
    fun updateItems(updateBlock: (IItem<*>) -> Boolean) {
        val adapterIds = itemList.adapterItems
        adapterIds.forEachIndexed { index, adapterItem ->
            if (updateBlock(adapterItem)) {
                this.adapter.notifyAdapterItemChanged(index)
            }
        }
    }

    companion object {

        /**
         * Adds spacing after a holder only when MIDDLE_AFTER allows it and the holder is one of
         * the five listed types. Every other holder type gets no tile spacing from this filter.
         */
        private val CAROUSEL_SPACING = object : DividerFilter {
            override fun shouldDivide(
                viewHolder: ViewHolder,
                state: State,
                isAfter: Boolean
            ): Boolean {
                return DividerPosition.MIDDLE_AFTER.shouldDivide(viewHolder, state, isAfter) &&
                    (viewHolder is SearchTileItem.ViewHolder ||
                        viewHolder is BannerItem.ViewHolder ||
                        viewHolder is ObteVikLobbyItem.ObteVikLobbyViewHolder ||
                        viewHolder is BaseButtonViewHolder ||
                        viewHolder is ValoItem.ViewHolder
                        )

            }
        }

        /**
         * Same MIDDLE_AFTER rule, but limited to mention holders so they use itemSpacing.
         */
        private val MENTION_SPACING = object : DividerFilter {
            override fun shouldDivide(
                viewHolder: ViewHolder,
                state: State,
                isAfter: Boolean
            ): Boolean {
                return DividerPosition.MIDDLE_AFTER.shouldDivide(viewHolder,state, isAfter) &&
                    (viewHolder is MentionItem.MentionViewHolder)
            }
        }

        /**
         * Applies the search start spacing only at the START position and only for a search tile
         * holder.
         */
        private val START_SPACING_FILTER = object : DividerFilter {
            override fun shouldDivide(
                viewHolder: ViewHolder,
                state: State,
                isAfter: Boolean
            ): Boolean {
                return DividerPosition.START.shouldDivide(viewHolder, state, isAfter) &&
                        viewHolder is SearchTileItem.ViewHolder
            }
        }
    }
}
