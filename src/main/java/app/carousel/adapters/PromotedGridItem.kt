/*
 * Shows a vertical promoted grid model as one list row holding a heading, a button and a nested
 * grid component. The holder receives a RecycledViewPool from the owner and attaches it to the
 * nested grid once, in init. Each bind writes the heading, the button and the non-null grid items,
 * then gives the click callback to the nested grid. Unbinding sets that callback back to null.
 * Equality uses identifier and model.
 */
package app.carousel.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.tiles.binding.PromotedGridVerticalBinding
import fr.taltanix.apps.maitre.tiles.carousel.models.CarouselModel
import resources.LayoutIds
import resources.ViewTypeIds
import tiles.TileAdapter
import ui.carousel.BaseButtonViewHolder

internal class PromotedGridItem(
    private val model: CarouselModel.PromotedGridVertical,
    private val viewPool: RecyclerView.RecycledViewPool,
    private val onTileClickCallback: ((Any) -> Unit)?
) : TileAdapter<PromotedGridItem.PromotedGridViewHolder>() {

    override val tileable get() = model

    override val layoutRes = LayoutIds.promotedGridVertical

    override val type = ViewTypeIds.promotedGridVertical

    override fun createViewHolder(v: View) = PromotedGridViewHolder(v, viewPool)

    override fun unbindViewHolder(holder: PromotedGridViewHolder) {
        super.unbindViewHolder(holder)
        holder.unbind()
    }

    override fun bindViewHolder(holder: PromotedGridViewHolder, payloads: List<Any>) {
        super.bindViewHolder(holder, payloads)
        holder.bindGrid(tileable, onTileClickCallback)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as PromotedGridItem
        if (identifier != other.identifier) return false
        if (tileable != other.tileable) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + tileable.hashCode()
        return result
    }

    internal class PromotedGridViewHolder(
        itemView: View,
        viewPool: RecyclerView.RecycledViewPool
    ) : BaseButtonViewHolder(itemView) {
        private val binding = PromotedGridVerticalBinding.bind(itemView)

        init {
            // The nested grid shares the pool handed in by the parent list.
            binding.component.setRecycledViewPool(viewPool)
        }

        fun bindGrid(
            model: CarouselModel.PromotedGridVertical,
            onTileClickCallback: ((Any) -> Unit)?
        ) = with(binding) {
            bindH1(header, model.heading)
            bindButton(button, model.button, onTileClickCallback)
            // Null entries in model.items are dropped before the list reaches the grid, so items
            // [a, null, b] are passed on as [a, b].
            component.setItems(model.items.filterNotNull())
            component.onTileClickCallback = onTileClickCallback
        }

        fun unbind() = with(binding) {
            // Clearing the callback means the nested grid no longer holds this item's callback
            // after the holder is unbound. bindGrid sets it again on the next bind.
            component.onTileClickCallback = null
        }
    }
}
