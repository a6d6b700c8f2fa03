/*
 * Wraps a GridVertical model as a carousel tile holding a heading, a button and a nested grid of
 * tiles. The RecycledViewPool given at construction is passed to every holder this item creates,
 * and each holder attaches it to its grid once. Binding fills the heading and button, submits the
 * grid items and installs the click callback on the grid. Unbinding sets that grid callback back
 * to null.
 */
package app.carousel

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ids.LayoutIds
import app.ids.ViewTypeIds
import app.tiles.binding.GridVerticalCarouselBinding
import fr.taltanix.apps.maitre.tiles.carousel.models.CarouselModel.GridVertical
import tiles.TileAdapter
import ui.carousel.BaseButtonViewHolder

internal class GridVerticalItem(
    private val model: GridVertical,
    viewPool: RecyclerView.RecycledViewPool,
    private val onTileClickCallback: ((Any) -> Unit)?,
) : TileAdapter<GridVerticalItem.GridVerticalViewHolder>() {

    /**
     * Kept as a field because createViewHolder runs later and needs the pool for each new holder.
     */
    private val viewPool: RecyclerView.RecycledViewPool = viewPool
    override val type: Int = ViewTypeIds.GRID_VERTICAL_ITEM
    override val layoutRes: Int = LayoutIds.GRID_VERTICAL_CAROUSEL
    override val tileable: GridVertical
        get() = model

    override fun createViewHolder(v: View): GridVerticalViewHolder =
        GridVerticalViewHolder(v, viewPool)

    override fun bindViewHolder(holder: GridVerticalViewHolder, payloads: List<Any>) {
        super.bindViewHolder(holder, payloads)
        holder.bindModel(tileable, onTileClickCallback)
    }

    override fun unbindViewHolder(holder: GridVerticalViewHolder) {
        super.unbindViewHolder(holder)
        holder.clearTileClickCallback()
    }

    override fun equals(other: Any?): Boolean = this === other || (other is GridVerticalItem &&
            identifier == other.identifier && tileable == other.tileable)

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + tileable.hashCode()

        return result
    }

    internal class GridVerticalViewHolder(
        itemView: View,
        viewPool: RecyclerView.RecycledViewPool,
    ) : BaseButtonViewHolder(itemView) {

        private val binding: GridVerticalCarouselBinding = GridVerticalCarouselBinding.bind(itemView)

        init {
            // Attached once per holder here rather than on every bind, since the pool does not
            // depend on the model being shown.
            binding.gridComponent.setRecycledViewPool(viewPool)
        }

        fun bindModel(model: GridVertical, onTileClickCallback: ((Any) -> Unit)?) {
            bindH1(binding.headerComponent, model.heading)
            bindButton(binding.button, model.button, onTileClickCallback)
            // Null entries are dropped before submission, so a list of [a, null, b] puts two tiles
            // in the grid.
            binding.gridComponent.submitItems(model.items.filterNotNull())
            // The grid gets the same callback as the button, so taps on nested tiles reach the
            // same handler.
            binding.gridComponent.onTileClickCallback = onTileClickCallback
        }

        /**
         * Called from unbindViewHolder, so the grid no longer references the callback once this
         * tile is unbound.
         */
        fun clearTileClickCallback() {
            binding.gridComponent.onTileClickCallback = null
        }
    }
}
