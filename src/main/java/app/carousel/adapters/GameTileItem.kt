/*
 * Shows one game entry of a carousel as a card tile. The adapter supplies the card layout and the
 * game view type, and creates a GameTileViewHolder for each inflated view. On every bind it passes
 * its stored model and click callback to the holder, which fills the image, logo and name, badge,
 * sticker, player count, countdown, bet, prize and closed-room views. Unbinding clears the click
 * listener. Two items are equal when both their identifier and their model match.
 */
package app.carousel.adapters

import android.view.View
import app.ext.setTextOrHide
import app.tiles.binding.CarouselCardBinding
import fr.taltanix.apps.maitre.tiles.carousel.models.CarouselItemType
import resources.LayoutIds
import resources.ViewTypeIds
import tiles.TileAdapter
import ui.carousel.BaseCarouselViewHolder

internal class GameTileItem(
    private val model: CarouselItemType.GameType,
    private val onTileClickCallback: ((Any) -> Unit)?
) : TileAdapter<GameTileItem.GameTileViewHolder>() {

    override val tileable get() = model

    override val layoutRes = LayoutIds.carouselCard

    override val type = ViewTypeIds.gameTile

    override fun createViewHolder(v: View) = GameTileViewHolder(v)

    override fun unbindViewHolder(holder: GameTileViewHolder) {
        super.unbindViewHolder(holder)
        holder.clearClickListener()
    }

    /**
     * The base bind runs first, then the holder refills every view from the model. The payloads
     * list goes only to the base and is not used to choose a partial update.
     */
    override fun bindViewHolder(holder: GameTileViewHolder, payloads: List<Any>) {
        super.bindViewHolder(holder, payloads)
        holder.bindModel(tileable, onTileClickCallback)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as GameTileItem
        if (identifier != other.identifier) return false
        if (tileable != other.tileable) return false
        return true
    }

    /**
     * Mixes the base hash with the model's hash using the usual multiply-by-31 step. For example,
     * a base hash of 2 and a model hash of 5 give 31 * 2 + 5 = 67.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + tileable.hashCode()
        return result
    }

    internal class GameTileViewHolder(
        itemView: View
    ) : BaseCarouselViewHolder(itemView) {
        private val binding = CarouselCardBinding.bind(itemView)
        fun bindModel(
            model: CarouselItemType.GameType,
            onTileClickCallback: ((Any) -> Unit)?
        ) = with(binding) {
            bindClickListener(model.action, onTileClickCallback)
            bindLongClickListener(model.secondaryAction, onTileClickCallback)
            bindBackground(model.backgroundUri, image)
            bindImageAndName(model.logoUri, icon, model.name, title)
            bindImage(model.categoryLogoUri, badge)
            bindSticker(model.sticker, label)
            caption.setTextOrHide(model.playerCount, View.GONE)
            bindCountDown(model.countDown, countdown)
            // When betAmount or prizeAmount is null, the safe calls pass null to setTextOrHide,
            // together with View.GONE, for the button, subtitle and price views.
            button.setTextOrHide(model.betAmount?.amountSpanned, View.GONE)
            subtitle.setTextOrHide(model.prizeAmount?.prefixSpanned, View.GONE)

            price.setTextOrHide(model.prizeAmount?.amountSpanned, View.GONE)
            bindSuspendedRoom(model.closeLabel, suspendedRoom, divider)
        }
    }
}
