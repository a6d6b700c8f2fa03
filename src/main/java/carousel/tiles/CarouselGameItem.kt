/*
 * Renders a GameType carousel entry as a tile with an image, a prize amount, a name, a bet-amount
 * button and an optional coloured tag. CarouselGameItem supplies the view type and the layout it
 * shares with CarouselRtgItem. On each bind it hands its model and optional callback to
 * GameViewHolder, and on unbind it removes the holder's click listener.
 */
package carousel.tiles

import android.view.View
import app.config.CarouselButtonConfig
import app.config.LayoutIds
import app.config.ViewTypeIds
import app.ext.setTextOrHide
import compat.DrawableHelper
import app.lobby.category.GameType
import app.tiles.binding.TileLayoutBinding
import fr.taltanix.apps.maitre.tiles.carousel.models.CarouselItemType
import fr.taltanix.apps.maitre.tiles.carousel.models.Tag
import tiles.TileAdapter
import ui.carousel.BaseCarouselViewHolder

class CarouselGameItem(private val model: CarouselItemType.GameType, private val onTileClickCallback: ((Any) -> Unit)?) : TileAdapter<CarouselGameItem.GameViewHolder>() {

    override val type: Int = ViewTypeIds.carouselGameItem

    override val layoutRes: Int = LayoutIds.carouselTile

    override val tileable: CarouselItemType.GameType
        get() = model

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as CarouselGameItem
        return identifier == other.identifier && tileable == other.tileable
    }

    override fun hashCode(): Int = super.hashCode() * 31 + tileable.hashCode()

    override fun createViewHolder(v: View): GameViewHolder =
        GameViewHolder(v)

    override fun bindViewHolder(holder: GameViewHolder, payloads: List<Any>) {
        super.bindViewHolder(holder, payloads)
        holder.bind(tileable, onTileClickCallback)
    }

    override fun unbindViewHolder(holder: GameViewHolder) {
        super.unbindViewHolder(holder)
        holder.clearClickListener()
    }

    class GameViewHolder(itemView: View) : BaseCarouselViewHolder(itemView) {

        private val binding = TileLayoutBinding.bind(itemView)

        /**
         * This when has no else branch, so it must name every GameType value. Adding a category
         * means adding its tag colour resource here, or the expression stops compiling.
         */
        private fun getTagColorRes(tagCategory: GameType): Int =
            when (tagCategory) {
                GameType.BINGO -> CarouselButtonConfig.tagBingo
                GameType.RTG -> CarouselButtonConfig.tagRtg
                GameType.ILLIKO_GRATTAGE -> CarouselButtonConfig.tagIllikoGrattage
                GameType.ILLIKO_EXCLU_WEB -> CarouselButtonConfig.tagIllikoExcluWeb
            }

        /**
         * A null tag sets the container to GONE, so it takes no space. Otherwise the container is
         * shown, captioned with the tag label and given the background for its category; for
         * example, a BINGO tag gets CarouselButtonConfig.tagBingo. Both branches set visibility,
         * so a reused holder never keeps the previous tile's tag state.
         */
        private fun bindTag(tag: Tag?) {
            if (tag != null) with(binding) {
                container.visibility = View.VISIBLE
                caption.setText(tag.label)
                container.background = DrawableHelper.getDrawable(itemContext, getTagColorRes(tag.category))
            } else {
                binding.container.visibility = View.GONE
            }
        }

        fun bind(model: CarouselItemType.GameType, onTileClickCallback: ((Any) -> Unit)?) = with(binding) {

            // The tap passes model.action and the long press passes model.secondaryAction, both to
            // the same optional callback.
            bindClickListener(model.action, onTileClickCallback)
            bindLongClickListener(model.secondaryAction, onTileClickCallback)

            bindImage(model.thumbnailUri, image)
            bindAmount(model.prizeAmount, subtitle)

            title.setTextOrHide(model.name)
            button.setTextOrHide(model.betAmount?.amountSpanned)

            bindTag(model.tag)
        }
    }
}
