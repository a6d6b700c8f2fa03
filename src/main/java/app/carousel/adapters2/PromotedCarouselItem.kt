/*
 * Shows a promoted horizontal carousel as one tile of an outer list. The item holds the model, a
 * shared view pool and an optional click callback, and passes them to its view holder. The holder
 * attaches the pool to the nested list once, when it is created. Each bind fills the header,
 * button and nested items and hands the callback on, and unbind clears it again.
 */
package app.carousel.adapters2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.tiles.binding.PromotedHorizontalBinding
import fr.taltanix.apps.fdj.R
import fr.taltanix.apps.maitre.tiles.carousel.models.CarouselModel
import tiles.TileAdapter
import ui.carousel.BaseButtonViewHolder

/**
 * Hosts a nested horizontal list of promoted items. The viewPool passed in is handed to that
 * inner list.
 */
class PromotedCarouselItem(
    private val model: CarouselModel.PromotedHorizontal,
    private val viewPool: RecyclerView.RecycledViewPool,
    private val onTileClickCallback: ((Any) -> Unit)?,
) : TileAdapter<PromotedCarouselItem.PromotedHorizontalViewHolder>() {

    override val type: Int = R.id.carouselPromotedHorizontalItem

    override val layoutRes: Int = R.layout.carousel_promoted_horizontal

    override val tileable: CarouselModel.PromotedHorizontal
        get() = model

    /**
     * Equal only when the other item is exactly this class with the same identifier and an equal
     * model, so a subclass instance is never equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as PromotedCarouselItem
        return identifier == other.identifier && tileable == other.tileable
    }

    /**
     * Adds the model's hash on top of the parent's, so items with different models usually hash
     * apart.
     */
    override fun hashCode(): Int = super.hashCode() * 31 + tileable.hashCode()

    override fun createViewHolder(v: View): PromotedHorizontalViewHolder =
        PromotedHorizontalViewHolder(v, viewPool)

    override fun bindViewHolder(holder: PromotedHorizontalViewHolder, payloads: List<Any>) {
        super.bindViewHolder(holder, payloads)
        holder.bind(tileable, onTileClickCallback)
    }

    override fun unbindViewHolder(holder: PromotedHorizontalViewHolder) {
        super.unbindViewHolder(holder)
        holder.unbind()
    }

    class PromotedHorizontalViewHolder(itemView: View, viewPool: RecyclerView.RecycledViewPool) : BaseButtonViewHolder(itemView) {

        private val binding = PromotedHorizontalBinding.bind(itemView)

        init {
            // Set once per holder, so inner tile views can be reused by other lists given the same
            // pool.
            binding.component.setRecycledViewPool(viewPool)
        }

        fun bind(model: CarouselModel.PromotedHorizontal, onTileClickCallback: ((Any) -> Unit)?) = with(binding) {
            bindH1(header, model.heading)
            bindButton(button, model.button, onTileClickCallback)
            // Null entries of the model's items are dropped before they reach the nested list.
            component.setItems(model.items.filterNotNull())
            component.onTileClickCallback = onTileClickCallback
        }

        /**
         * Drops the nested list's callback so a recycled holder keeps no reference to the
         * previous tile's callback.
         */
        fun unbind() {
            binding.component.onTileClickCallback = null
        }
    }
}
