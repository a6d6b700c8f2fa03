/*
 * Shows a promoted section with a heading, a button and a nested component of tiles. The item is
 * built with a RecyclerView.RecycledViewPool, and each PromotedVerticalViewHolder hands it to its
 * nested component at creation. Nested lists of every holder built with the same pool can
 * therefore share recycled views. Binding sets the heading, button, items and click callback,
 * while unbinding clears only the nested component's callback.
 */
package carousel.tiles

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.config.LayoutIds
import app.config.ViewTypeIds
import app.tiles.binding.PromotedVerticalBinding
import fr.taltanix.apps.maitre.tiles.carousel.models.CarouselModel
import tiles.TileAdapter
import ui.carousel.BaseButtonViewHolder

class CarouselPromotedVerticalItem(private val model: CarouselModel.PromotedVertical, private val viewPool: RecyclerView.RecycledViewPool, private val onTileClickCallback: ((Any) -> Unit)?) : TileAdapter<CarouselPromotedVerticalItem.PromotedVerticalViewHolder>() {

    override val type: Int = ViewTypeIds.carouselPromotedVerticalItem

    override val layoutRes: Int = LayoutIds.carouselPromotedVertical

    override val tileable: CarouselModel.PromotedVertical
        get() = model

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as CarouselPromotedVerticalItem
        return identifier == other.identifier && tileable == other.tileable
    }

    override fun hashCode(): Int = super.hashCode() * 31 + tileable.hashCode()

    override fun createViewHolder(v: View): PromotedVerticalViewHolder =
        PromotedVerticalViewHolder(v, viewPool)

    override fun bindViewHolder(holder: PromotedVerticalViewHolder, payloads: List<Any>) {
        super.bindViewHolder(holder, payloads)
        holder.bind(tileable, onTileClickCallback)
    }

    override fun unbindViewHolder(holder: PromotedVerticalViewHolder) {
        super.unbindViewHolder(holder)
        holder.unbind()
    }

    class PromotedVerticalViewHolder(itemView: View, viewPool: RecyclerView.RecycledViewPool) : BaseButtonViewHolder(itemView) {

        private val binding = PromotedVerticalBinding.bind(itemView)

        /**
         * This runs in init, so the pool is attached once per holder and is not set again when the
         * holder is rebound to another model.
         */
        init {
            binding.component.setRecycledViewPool(viewPool)
        }

        fun bind(model: CarouselModel.PromotedVertical, onTileClickCallback: ((Any) -> Unit)?) = with(binding) {
            bindH1(header, model.heading)
            bindButton(button, model.button, onTileClickCallback)
            // Null entries of model.items are dropped, so a list [a, null, b] reaches the
            // component as [a, b].
            component.setItems(model.items.filterNotNull(), model.action)

            component.onTileClickCallback = onTileClickCallback
        }

        /**
         * This sets the nested component's callback to null, so a recycled holder no longer holds
         * the callback of the item it last showed.
         */
        fun unbind() {
            binding.component.onTileClickCallback = null
        }
    }
}
