/*
 * Shows a carousel entry of the "other" kind on the same card layout as game tiles, but under its
 * own view type. On each bind the adapter passes its stored model and click callback to
 * OtherTileViewHolder. The holder sets the click and long-click actions, the background, a
 * thumbnail in the icon view and a dimmed description in the title. Unbinding clears the click
 * listener. Two items are equal when both identifier and model match.
 */
package app.carousel.adapters

import android.view.View
import app.ext.setTextOrHide
import app.tiles.binding.CarouselCardBinding
import fr.taltanix.apps.maitre.tiles.carousel.models.CarouselItemType
import resources.LayoutIds
import resources.ViewTypeIds
import tiles.TileAdapter
import text.toDimmedSpanned
import ui.carousel.BaseCarouselViewHolder

internal class OtherTileItem(
    private val model: CarouselItemType.OtherType,
    private val onTileClickCallback: ((Any) -> Unit)?
) : TileAdapter<OtherTileItem.OtherTileViewHolder>() {

    override val tileable get() = model

    override val layoutRes = LayoutIds.carouselCard

    override val type = ViewTypeIds.otherTile

    override fun createViewHolder(v: View) = OtherTileViewHolder(v)

    override fun unbindViewHolder(holder: OtherTileViewHolder) {
        super.unbindViewHolder(holder)
        holder.clearClickListener()
    }

    /**
     * The payloads are only forwarded to the base, and the holder always rebinds all of its views
     * from the model.
     */
    override fun bindViewHolder(holder: OtherTileViewHolder, payloads: List<Any>) {
        super.bindViewHolder(holder, payloads)
        holder.bindModel(tileable, onTileClickCallback)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as OtherTileItem
        if (identifier != other.identifier) return false
        if (tileable != other.tileable) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + tileable.hashCode()
        return result
    }

    internal class OtherTileViewHolder(
        itemView: View
    ) : BaseCarouselViewHolder(itemView) {

        private val binding = CarouselCardBinding.bind(itemView)
        fun bindModel(
            model: CarouselItemType.OtherType,
            onTileClickCallback: ((Any) -> Unit)?
        ) = with(binding) {
            bindClickListener(model.action, onTileClickCallback)
            bindLongClickListener(model.secondaryAction, onTileClickCallback)
            bindBackground(model.backgroundUri, image)
            // This holder sets only the background, thumbnail and title of the shared card; it
            // leaves the card's other views as they are.
            bindImage(model.thumbnailUri, icon, true)

            title.setTextOrHide(model.description.toDimmedSpanned(), View.GONE)
        }
    }
}
