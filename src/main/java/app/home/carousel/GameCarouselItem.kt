/*
 * Adapts one game tile model to a compact carousel card. The adapter keeps the model and an
 * optional click callback, creates a GameCarouselViewHolder over the inflated view, and on each
 * bind hands both to the holder, which fills the card's views from the model's fields. On unbind
 * the holder's click listener is cleared. Equality and hash combine the identifier with the model.
 */
package app.home.carousel

import android.view.View
import app.ext.setTextOrHide
import app.tiles.binding.CarouselCardCompactBinding
import fr.taltanix.apps.maitre.tiles.carousel.models.CarouselItemType
import res.LayoutIds
import res.ViewTypeIds
import tiles.TileAdapter
import ui.carousel.BaseCarouselViewHolder

class GameCarouselItem(
    private val model: CarouselItemType.GameType,
    private val onTileClickCallback: ((Any) -> Unit)?,
) : TileAdapter<GameCarouselItem.GameCarouselViewHolder>() {

    override val type: Int = ViewTypeIds.game_carousel_item
    override val layoutRes = LayoutIds.carousel_card_compact

    override val tileable: CarouselItemType.GameType
        get() = this.model

    override fun createViewHolder(v: View): GameCarouselViewHolder = GameCarouselViewHolder(v)

    override fun bindView(holder: GameCarouselViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.bindGameItem(tileable, onTileClickCallback)
    }

    override fun unbindView(holder: GameCarouselViewHolder) {
        super.unbindView(holder)
        holder.clearClickListener()
    }

    /**
     * Equal when it is the same instance, or the exact same class (a subclass never matches) with
     * the same identifier and an equal model; a null other gives false.
     */
    override fun equals(other: Any?): Boolean {
        var equals = true
        if (this !== other) {
            equals = other != null && GameCarouselItem::class.java == other::class.java
                    && identifier == (other as GameCarouselItem).identifier
                    && tileable == other.tileable
        }
        return equals
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + tileable.hashCode()
        return result
    }

    class GameCarouselViewHolder(itemView: View) : BaseCarouselViewHolder(itemView) {
        private val binding: CarouselCardCompactBinding = CarouselCardCompactBinding.bind(itemView)

        /**
         * Width is applied before any content is bound; click is tied to model.action and long
         * click to model.secondaryAction, both given the same callback.
         */
        fun bindGameItem(model: CarouselItemType.GameType, onTileClickCallback: ((Any) -> Unit)?) = with(binding) {
            applyTileWidth()

            bindClickListener(model.action, onTileClickCallback)
            bindLongClickListener(model.secondaryAction, onTileClickCallback)

            bindBackground(model.backgroundUri, image)
            bindImage(model.categoryLogoUri, badge)
            bindImage(model.logoUri, icon)
            bindAmount(model.prizeAmount, subtitle)
            bindSticker(model.sticker, label)
            caption.setTextOrHide(model.playerCount, View.GONE)
            bindCountDown(model.countDown, countdown)

            // When betAmount is null, the null reaches setTextOrHide along with View.GONE, as for
            // the player count caption.
            button.setTextOrHide(model.betAmount?.amountSpanned, View.GONE)
            bindSuspendedRoom(model.closeLabel, suspendedRoom, divider)
        }
    }
}
