/*
 * Shows a carousel entry of the RTG kind on the shared card layout, under its own view type. On
 * every bind the adapter passes its stored model and click callback to RtgTileViewHolder. The
 * holder sets the click and long-click actions, the background, the logo with its name, the bet
 * amount, and the prize prefix and amount. Unbinding clears the click listener. Equality depends
 * on identifier plus model, and the hash mixes the base hash with the model's hash.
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

internal class RtgTileItem(
    private val model: CarouselItemType.RTGType,
    private val onTileClickCallback: ((Any) -> Unit)?
) : TileAdapter<RtgTileItem.RtgTileViewHolder>() {

    override val tileable get() = model

    override val layoutRes = LayoutIds.carouselCard

    override val type = ViewTypeIds.rtgTile

    override fun createViewHolder(v: View) = RtgTileViewHolder(v)

    override fun unbindViewHolder(holder: RtgTileViewHolder) {
        super.unbindViewHolder(holder)
        holder.clearClickListener()
    }

    override fun bindViewHolder(holder: RtgTileViewHolder, payloads: List<Any>) {
        super.bindViewHolder(holder, payloads)
        holder.bindModel(tileable, onTileClickCallback)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as RtgTileItem
        if (identifier != other.identifier) return false
        if (tileable != other.tileable) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + tileable.hashCode()
        return result
    }

    internal class RtgTileViewHolder(
        itemView: View
    ) : BaseCarouselViewHolder(itemView) {
        private val binding = CarouselCardBinding.bind(itemView)

        /**
         * Unlike the game tile holder, this one leaves the badge, sticker, caption, countdown and
         * suspended-room views of the card untouched.
         */
        fun bindModel(
            model: CarouselItemType.RTGType,
            onTileClickCallback: ((Any) -> Unit)?
        ) = with(binding) {
            bindClickListener(model.action, onTileClickCallback)
            bindLongClickListener(model.secondaryAction, onTileClickCallback)
            bindBackground(model.backgroundUri, image)
            bindImageAndName(model.logoUri, icon, model.name, title)
            button.setTextOrHide(model.betAmount?.amountSpanned, View.GONE)
            // The prize prefix and the prize amount go to two separate views, subtitle and price,
            // and each receives null when prizeAmount is null.
            subtitle.setTextOrHide(model.prizeAmount?.prefixSpanned, View.GONE)
            price.setTextOrHide(model.prizeAmount?.amountSpanned, View.GONE)
        }
    }
}
