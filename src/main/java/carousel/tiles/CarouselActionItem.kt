/*
 * Wraps a CarouselActionModel as a carousel tile whose holder shows the model's label and passes
 * model.data, with the optional callback, to the base click binding. The adapter reports its view
 * type and layout and creates an ActionViewHolder for an inflated view. It binds that holder after
 * the base binding and clears its click listener after the base unbind, so each bind of a recycled
 * holder is paired with an unbind.
 */
package carousel.tiles

import android.view.View
import app.config.LayoutIds
import app.config.ViewTypeIds
import app.tiles.binding.LabelBinding
import fr.taltanix.apps.maitre.tiles.carousel.models.CarouselActionModel
import tiles.TileAdapter
import ui.carousel.BaseCarouselViewHolder

class CarouselActionItem(private val model: CarouselActionModel, private val onTileClickCallback: ((Any) -> Unit)?) : TileAdapter<CarouselActionItem.ActionViewHolder>() {

    override val type: Int = ViewTypeIds.carouselActionItem

    override val layoutRes: Int = LayoutIds.carouselActionTile

    override val tileable: CarouselActionModel
        get() = model

    /**
     * Two items are equal only when they share the concrete class, the identifier and an equal
     * model. An item with the same model but another identifier is not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as CarouselActionItem
        return identifier == other.identifier && tileable == other.tileable
    }

    override fun hashCode(): Int = super.hashCode() * 31 + tileable.hashCode()

    override fun createViewHolder(v: View): ActionViewHolder =
        ActionViewHolder(v)

    override fun bindViewHolder(holder: ActionViewHolder, payloads: List<Any>) {
        super.bindViewHolder(holder, payloads)
        holder.bind(tileable, onTileClickCallback)
    }

    override fun unbindViewHolder(holder: ActionViewHolder) {
        super.unbindViewHolder(holder)
        holder.clearClickListener()
    }

    class ActionViewHolder(itemView: View) : BaseCarouselViewHolder(itemView) {

        private val binding = LabelBinding.bind(itemView)

        fun bind(model: CarouselActionModel, onTileClickCallback: ((Any) -> Unit)?) {
            bindClickListener(model.data, onTileClickCallback)
            binding.label.setText(model.label)
        }
    }
}
