/*
 * Shows an OtherType carousel entry as an image with a caption taken from its description.
 * CarouselOtherItem gives the view type and layout and builds an OtherViewHolder. It binds the
 * model and optional callback after the base binding, and clears the holder's click listener after
 * the base unbind.
 */
package carousel.tiles

import android.view.View
import app.config.LayoutIds
import app.config.ViewTypeIds
import app.ext.setTextOrHide
import app.tiles.binding.LinearRoundImageBinding
import fr.taltanix.apps.maitre.tiles.carousel.models.CarouselItemType
import text.toDimmedSpanned
import tiles.TileAdapter
import ui.carousel.BaseCarouselViewHolder

class CarouselOtherItem(private val model: CarouselItemType.OtherType, private val onTileClickCallback: ((Any) -> Unit)?) : TileAdapter<CarouselOtherItem.OtherViewHolder>() {

    override val type: Int = ViewTypeIds.carouselOtherItem

    override val layoutRes: Int = LayoutIds.carouselOtherTile

    override val tileable: CarouselItemType.OtherType
        get() = model

    /**
     * Equality requires the same concrete class, equal identifiers and equal models. Two items
     * wrapping the same model but carrying different identifiers therefore differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as CarouselOtherItem
        return identifier == other.identifier && tileable == other.tileable
    }

    override fun hashCode(): Int = super.hashCode() * 31 + tileable.hashCode()

    override fun createViewHolder(v: View): OtherViewHolder =
        OtherViewHolder(v)

    override fun bindViewHolder(holder: OtherViewHolder, payloads: List<Any>) {
        super.bindViewHolder(holder, payloads)
        holder.bind(tileable, onTileClickCallback)
    }

    override fun unbindViewHolder(holder: OtherViewHolder) {
        super.unbindViewHolder(holder)
        holder.clearClickListener()
    }

    class OtherViewHolder(itemView: View) : BaseCarouselViewHolder(itemView) {

        private val binding = LinearRoundImageBinding.bind(itemView)

        fun bind(model: CarouselItemType.OtherType, onTileClickCallback: ((Any) -> Unit)?) {
            // The tap passes model.action and the long press passes model.secondaryAction, both to
            // the same optional callback.
            bindClickListener(model.action, onTileClickCallback)
            bindLongClickListener(model.secondaryAction, onTileClickCallback)
            bindImage(model.thumbnailUri, binding.image)
            // The caption receives the result of toDimmedSpanned on the description rather than
            // the plain description.
            binding.caption.setTextOrHide(model.description.toDimmedSpanned())
        }
    }
}
