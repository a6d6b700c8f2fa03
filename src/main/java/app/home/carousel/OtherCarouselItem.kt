/*
 * Adapts a non-game carousel model to a media card. The adapter creates an
 * OtherCarouselViewHolder, forwards the model and optional click callback on each bind, and clears
 * the holder's click listener on unbind. The holder binds width, click and long-click actions,
 * background, logo and a dimmed description; unlike the game card it has no amount, sticker, count
 * or button.
 */
package app.home.carousel

import android.view.View
import app.ext.loadImageWithError
import app.tiles.binding.MediaCardBinding
import fr.taltanix.apps.maitre.tiles.carousel.models.CarouselItemType
import res.LayoutIds
import res.ViewTypeIds
import text.toDimmedSpanned
import tiles.TileAdapter
import ui.carousel.BaseCarouselViewHolder

class OtherCarouselItem(
    private val model: CarouselItemType.OtherType,
    private val onTileClickCallback: ((Any) -> Unit)?,
) : TileAdapter<OtherCarouselItem.OtherCarouselViewHolder>() {

    override val type: Int = ViewTypeIds.other_carousel_item
    override val layoutRes = LayoutIds.media_card

    override val tileable: CarouselItemType.OtherType
        get() = this.model

    override fun createViewHolder(v: View): OtherCarouselViewHolder = OtherCarouselViewHolder(v)

    override fun bindView(holder: OtherCarouselViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.bindOtherItem(tileable, onTileClickCallback)
    }

    override fun unbindView(holder: OtherCarouselViewHolder) {
        super.unbindView(holder)
        holder.clearClickListener()
    }

    /**
     * An exact class match is required, so a subclass or another carousel adapter never equals
     * this one, even with the same identifier.
     */
    override fun equals(other: Any?): Boolean {
        var equals = true
        if (this !== other) {
            equals = other != null && OtherCarouselItem::class.java == other::class.java
                    && identifier == (other as OtherCarouselItem).identifier && tileable == other.tileable
        }
        return equals
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + tileable.hashCode()
        return result
    }

    class OtherCarouselViewHolder(itemView: View) : BaseCarouselViewHolder(itemView) {
        private val binding: MediaCardBinding = MediaCardBinding.bind(itemView)

        fun bindOtherItem(model: CarouselItemType.OtherType, onTileClickCallback: ((Any) -> Unit)?) = with(binding) {
            applyTileWidth()

            bindClickListener(model.action, onTileClickCallback)
            bindLongClickListener(model.secondaryAction, onTileClickCallback)

            bindBackground(model.backgroundUri, image)
            icon.loadImageWithError(model.logoUri)
            // The description goes through toDimmedSpanned before being set, so the title gets
            // styled text rather than the raw value.
            title.text = model.description.toDimmedSpanned()
        }
    }
}
