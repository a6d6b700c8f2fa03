/*
 * A rounded card that lists carousel tiles in an inflated recycler and can end the list with an
 * action tile. setItems builds one tile per entry in input order, adds a CarouselActionItem when
 * an action is given, and diffs the result into the ItemAdapter. Every tile and the action tile
 * share one TileClickForwarder, which sends each click on to onTileClickCallback.
 * setRecycledViewPool lets callers hand the inner recycler a view pool from outside.
 */
package fr.taltanix.apps.maitre.tiles.carousel.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import app.tiles.binding.RecyclerBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import designres.R as DesignR
import app.divider.DividerPosition
import app.divider.LinearDividerDecoration
import diff.FastAdapterDiffUtil
import fr.taltanix.apps.maitre.tiles.carousel.models.CarouselActionModel
import fr.taltanix.apps.maitre.tiles.carousel.models.CarouselItemType
import ui.diff.SimpleDiffCallback
import app.ids2.attachIdCache
import tiles.TileAdapter
import fr.taltanix.apps.fdj.R as TileR
import carousel.tiles.CarouselActionItem
import carousel.tiles.CarouselGameItem
import carousel.tiles.CarouselOtherItem
import carousel.tiles.CarouselRtgItem

/**
 * This is a card around an inflated recycler. Adapter, decorations and pool are applied to
 * binding.recycler, not to this view.
 */
class PromotedVerticalComponent (context: Context, attrs: AttributeSet?) : MaterialCardView(context, attrs) {

    /**
     * The recycler layout is inflated with this card as its parent. Property initializers and init
     * blocks run in the order they are declared, so binding exists before the init block uses
     * binding.recycler.
     */
    private val binding = RecyclerBinding.inflate(LayoutInflater.from(this.context), this)
    private val items = ItemAdapter<TileAdapter<*>>().attachIdCache()
    private val adapter = FastAdapter.with(items).apply { setHasStableIds(false) }
    /**
     * The forwarder keeps a reference to this card and reads onTileClickCallback only on a click.
     * That is why it can be built before the callback property is initialized.
     */
    private val clickListener: (Any) -> Unit = TileClickForwarder(this)

    var onTileClickCallback: ((Any) -> Unit)? = null

    init {
        radius = resources.getDimension(TileR.dimen.radius_modal)
        binding.recycler.adapter = adapter
        val divider = AppCompatResources.getDrawable(this.context, TileR.drawable.carousel_divider)
        val padding = resources.getDimensionPixelOffset(DesignR.dimen.divider_padding)
        // The divider drawable is inset by divider_padding through setMargin.
        binding.recycler.addItemDecoration(LinearDividerDecoration(divider, DividerPosition.MIDDLE_AFTER).apply { setMargin(padding) })
        binding.recycler.setOverScrollMode(View.OVER_SCROLL_NEVER)
    }

    /**
     * The action tile always goes last. If action is null, no action tile is added. If items is
     * empty and an action is given, the list holds only the action tile.
     */
    fun setItems(items: List<CarouselItemType>, action: CarouselActionModel?) {
        val needUpdateItem = arrayListOf<TileAdapter<*>>()
        items.forEach {
            val item = when (it) {
                is CarouselItemType.GameType -> CarouselGameItem(it, clickListener)
                is CarouselItemType.OtherType -> CarouselOtherItem(it, clickListener)
                is CarouselItemType.RTGType -> CarouselRtgItem(it, clickListener)
            }

            needUpdateItem.add(item)
        }

        if (action != null) {
            needUpdateItem += CarouselActionItem(action, clickListener)
        }

        // The new list is diffed into the adapter, so existing tiles are updated rather than all
        // rebound.
        FastAdapterDiffUtil.set(this.items, needUpdateItem, SimpleDiffCallback.create())
    }

    /**
     * The pool goes to the inner recycler, not to this card.
     */
    fun setRecycledViewPool(viewPool: RecyclerView.RecycledViewPool) {
        binding.recycler.setRecycledViewPool(viewPool)
    }
}
