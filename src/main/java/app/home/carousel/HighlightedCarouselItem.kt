/*
 * Adapts a highlighted horizontal section to a card with a heading, a button and a nested tile
 * list. The adapter's shared RecycledViewPool is passed to each holder it creates and attached
 * once to the nested list, so that list's holders can be reused across sections. Binding fills the
 * heading and button, submits the non-null items and gives the nested list the click callback;
 * unbinding removes it.
 */
package app.home.carousel

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.tiles.binding.HighlightedHorizontalBinding
import fr.taltanix.apps.maitre.tiles.carousel.models.CarouselModel
import res.LayoutIds
import res.ViewTypeIds
import tiles.TileAdapter
import ui.carousel.BaseButtonViewHolder

class HighlightedCarouselItem(
    private val model: CarouselModel.HighLightedHorizontal,
    private val viewPool: RecyclerView.RecycledViewPool,
    private val onTileClickCallback: ((Any) -> Unit)?,
) : TileAdapter<HighlightedCarouselItem.HighlightedCarouselViewHolder>() {

    override val type: Int = ViewTypeIds.highlighted_carousel_item
    override val layoutRes = LayoutIds.highlighted_horizontal

    override val tileable: CarouselModel.HighLightedHorizontal
        get() = this.model

    override fun createViewHolder(v: View): HighlightedCarouselViewHolder = HighlightedCarouselViewHolder(v, viewPool)

    override fun bindView(holder: HighlightedCarouselViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.bindHighlighted(tileable, onTileClickCallback)
    }

    override fun unbindView(holder: HighlightedCarouselViewHolder) {
        super.unbindView(holder)
        holder.clearTileClickCallback()
    }

    /**
     * Same contract as the other carousel adapters: the identical instance, or the exact same
     * class with an equal identifier and model.
     */
    override fun equals(other: Any?): Boolean {
        var equals = true
        if (this !== other) {
            equals = other != null && HighlightedCarouselItem::class.java == other::class.java
                    && identifier == (other as HighlightedCarouselItem).identifier
                    && tileable == other.tileable
        }
        return equals
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + tileable.hashCode()
        return result
    }

    class HighlightedCarouselViewHolder(
        itemView: View,
        viewPool: RecyclerView.RecycledViewPool
    ) : BaseButtonViewHolder(itemView) {
        private val binding: HighlightedHorizontalBinding = HighlightedHorizontalBinding.bind(itemView)

        /**
         * Set once in init, not on each bind, because the pool is fixed for the holder's life.
         */
        init {
            binding.highlight.setRecycledViewPool(viewPool)
        }

        fun bindHighlighted(model: CarouselModel.HighLightedHorizontal, onTileClickCallback: ((Any) -> Unit)?) = with(binding) {
            bindH1(heading, model.heading)

            bindButton(button, model.button, onTileClickCallback)

            // Null entries in model.items are dropped before submission; an all-null or empty list
            // submits an empty list.
            highlight.submitItems(model.items.filterNotNull())
            highlight.onTileClickCallback = onTileClickCallback
        }

        /**
         * Called from unbindView so a recycled holder does not keep the previous bind's callback
         * on the nested list.
         */
        fun clearTileClickCallback() {
            binding.highlight.onTileClickCallback = null
        }
    }
}
