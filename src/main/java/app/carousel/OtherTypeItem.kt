/*
 * Wraps an OtherType model as a carousel tile in the same image-text card layout that game types
 * use, but filled differently. The holder binds the click and long-click actions, the background
 * and a logo with no name. It hides the subtitle and shows a dimmed description as the caption.
 * Equality and hashing follow the base identifier and the model, and unbinding clears the click
 * listener.
 */
package app.carousel

import android.view.View
import app.ext.setTextOrHide
import app.ids.LayoutIds
import app.ids.ViewTypeIds
import app.tiles.binding.ImageTextCardBinding
import fr.taltanix.apps.maitre.tiles.carousel.models.CarouselItemType.OtherType
import text.toDimmedSpanned
import tiles.TileAdapter
import ui.carousel.BaseCarouselViewHolder

internal class OtherTypeItem(
    private val model: OtherType,
    private val onTileClickCallback: ((Any) -> Unit)?,
) : TileAdapter<OtherTypeItem.OtherTypeViewHolder>() {

    override val type: Int = ViewTypeIds.OTHER_TYPE_ITEM
    override val layoutRes: Int = LayoutIds.IMAGE_TEXT_CARD
    override val tileable: OtherType
        get() = model

    override fun createViewHolder(v: View): OtherTypeViewHolder = OtherTypeViewHolder(v)

    override fun bindViewHolder(holder: OtherTypeViewHolder, payloads: List<Any>) {
        super.bindViewHolder(holder, payloads)
        holder.bindModel(tileable, onTileClickCallback)
    }

    override fun unbindViewHolder(holder: OtherTypeViewHolder) {
        super.unbindViewHolder(holder)
        holder.clearClickListener()
    }

    /**
     * Equal only for another OtherTypeItem with the same base identifier and an equal model.
     */
    override fun equals(other: Any?): Boolean = this === other || (other is OtherTypeItem &&
            identifier == other.identifier && tileable == other.tileable)

    /**
     * Same scheme as the other tiles: 31 times the base hash plus the model hash.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + tileable.hashCode()

        return result
    }

    internal class OtherTypeViewHolder(itemView: View) : BaseCarouselViewHolder(itemView) {

        private val binding: ImageTextCardBinding = ImageTextCardBinding.bind(itemView)

        fun bindModel(model: OtherType, onTileClickCallback: ((Any) -> Unit)?) {
            bindClickListener(model.action, onTileClickCallback)
            bindLongClickListener(model.secondaryAction, onTileClickCallback)
            bindBackground(model.backgroundUri, binding.image)
            bindImage(
                imageUri = model.logoUri,
                container = binding.badge,
            )
            // No name is shown for this type, so the subtitle is hidden every time the holder is
            // bound. This way a recycled card that last showed a game-type tile with a name does
            // not keep its text.
            binding.subtitle.visibility = View.GONE
            // The description is first turned into dimmed styled text, and GONE is the visibility
            // passed for when the text is hidden.
            binding.caption.setTextOrHide(model.description.toDimmedSpanned(), View.GONE)
        }
    }
}
