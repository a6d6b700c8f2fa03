/*
 * Wraps one GameType model as a carousel tile that the TileAdapter base inflates with the
 * image-text card layout and binds through GameTypeViewHolder. Each bind runs the base bind step
 * first, then hands the model and the optional click callback to the holder. The holder wires the
 * click and long-click actions, the background, the logo with the name, and the prize amount.
 * Unbinding runs the base step and then clears the holder's click listener.
 */
package app.carousel

import android.view.View
import app.ids.LayoutIds
import app.ids.ViewTypeIds
import app.tiles.binding.ImageTextCardBinding
import fr.taltanix.apps.maitre.tiles.carousel.models.CarouselItemType.GameType
import tiles.TileAdapter
import ui.carousel.BaseCarouselViewHolder

internal class GameTypeItem(
    private val model: GameType,
    private val onTileClickCallback: ((Any) -> Unit)?,
) : TileAdapter<GameTypeItem.GameTypeViewHolder>() {

    override val type: Int = ViewTypeIds.GAME_TYPE_ITEM
    override val layoutRes: Int = LayoutIds.IMAGE_TEXT_CARD
    override val tileable: GameType
        get() = model

    override fun createViewHolder(v: View): GameTypeViewHolder = GameTypeViewHolder(v)

    override fun bindViewHolder(holder: GameTypeViewHolder, payloads: List<Any>) {
        super.bindViewHolder(holder, payloads)
        holder.bindModel(tileable, onTileClickCallback)
    }

    override fun unbindViewHolder(holder: GameTypeViewHolder) {
        super.unbindViewHolder(holder)
        holder.clearClickListener()
    }

    /**
     * Items are equal only when they share the base identifier and hold equal models, so a changed
     * model under the same identifier counts as a different item.
     */
    override fun equals(other: Any?): Boolean = this === other || (other is GameTypeItem &&
            identifier == other.identifier && tileable == other.tileable)

    /**
     * Folds the model hash into the base hash with the usual 31 multiplier; a base hash of 7 and a
     * model hash of 3 give 31 * 7 + 3 = 220.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + tileable.hashCode()

        return result
    }

    internal class GameTypeViewHolder(itemView: View) : BaseCarouselViewHolder(itemView) {

        private val binding: ImageTextCardBinding = ImageTextCardBinding.bind(itemView)

        fun bindModel(model: GameType, onTileClickCallback: ((Any) -> Unit)?) {
            bindClickListener(model.action, onTileClickCallback)
            bindLongClickListener(model.secondaryAction, onTileClickCallback)
            bindBackground(model.backgroundUri, binding.image)
            // The logo goes into the badge view and the name into the subtitle view.
            bindImageAndName(model.logoUri, binding.badge, model.name, binding.subtitle)
            bindHomeAmount(model.prizeAmount, binding.caption)
        }
    }
}
