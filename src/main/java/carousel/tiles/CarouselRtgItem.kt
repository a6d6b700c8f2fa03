/*
 * Renders an RTGType carousel entry on the same tile layout as CarouselGameItem: an image, a prize
 * amount, a name, a bet-amount button and an optional tag. The tag is coloured by the model's game
 * type. CarouselRtgItem supplies the view type and layout and binds the model and optional
 * callback through RtgViewHolder after the base binding. It clears the holder's click listener
 * after the base unbind.
 */
package carousel.tiles

import android.view.View
import app.config.CarouselButtonConfig
import app.config.LayoutIds
import app.config.ViewTypeIds
import app.ext.setTextOrHide
import compat.DrawableHelper
import app.tiles.binding.TileLayoutBinding
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.apps.maitre.tiles.carousel.models.CarouselItemType
import fr.taltanix.apps.maitre.tiles.carousel.models.Tag
import tiles.TileAdapter
import ui.carousel.BaseCarouselViewHolder

class CarouselRtgItem(private val model: CarouselItemType.RTGType, private val onTileClickCallback: ((Any) -> Unit)?) : TileAdapter<CarouselRtgItem.RtgViewHolder>() {

    override val type: Int = ViewTypeIds.carouselRtgItem

    override val layoutRes: Int = LayoutIds.carouselTile

    override val tileable: CarouselItemType.RTGType
        get() = model

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as CarouselRtgItem
        return identifier == other.identifier && tileable == other.tileable
    }

    override fun hashCode(): Int = super.hashCode() * 31 + tileable.hashCode()

    override fun createViewHolder(v: View): RtgViewHolder =
        RtgViewHolder(v)

    override fun bindViewHolder(holder: RtgViewHolder, payloads: List<Any>) {
        super.bindViewHolder(holder, payloads)
        holder.bind(tileable, onTileClickCallback)
    }

    override fun unbindViewHolder(holder: RtgViewHolder) {
        super.unbindViewHolder(holder)
        holder.clearClickListener()
    }

    class RtgViewHolder(itemView: View) : BaseCarouselViewHolder(itemView) {

        private val binding = TileLayoutBinding.bind(itemView)

        /**
         * Each listed KNGameTypeEnum value maps to its own tag background, and the else branch
         * covers every other value. A type not named here gets CarouselButtonConfig.tagRtg, and
         * new enum values compile without a case.
         */
        private fun getTagColorRes(gameType: KNGameTypeEnum): Int =
            when (gameType) {
                KNGameTypeEnum.AMIGO -> CarouselButtonConfig.tagAmigo
                KNGameTypeEnum.LOTO -> CarouselButtonConfig.tagLoto
                KNGameTypeEnum.LOTO_NOEL -> CarouselButtonConfig.tagLotoNoel
                KNGameTypeEnum.SUPER_LOTO -> CarouselButtonConfig.tagSuperLoto
                KNGameTypeEnum.KENO -> CarouselButtonConfig.tagKeno
                KNGameTypeEnum.EUROMILLIONS -> CarouselButtonConfig.tagEuromillions
                KNGameTypeEnum.EURODREAMS -> CarouselButtonConfig.tagEurodreams
                else -> CarouselButtonConfig.tagRtg
            }

        /**
         * Unlike the game tile, the background here comes from the model's game type rather than
         * from the tag. The tag only supplies the caption text.
         */
        private fun bindTag(tag: Tag, gameType: KNGameTypeEnum) = with(binding) {
            val tagLabel = tag.label

            container.visibility = View.VISIBLE
            caption.setText(tagLabel)
            container.background = DrawableHelper.getDrawable(itemContext, getTagColorRes(gameType))
        }

        fun bind(model: CarouselItemType.RTGType, onTileClickCallback: ((Any) -> Unit)?) = with(binding) {

            // The tap passes model.action and the long press passes model.secondaryAction, both to
            // the same optional callback.
            bindClickListener(model.action, onTileClickCallback)
            bindLongClickListener(model.secondaryAction, onTileClickCallback)

            bindImage(model.thumbnailUri, image)
            bindAmount(model.prizeAmount, subtitle)

            title.setTextOrHide(model.name)
            button.setTextOrHide(model.betAmount?.amountSpanned)

            // bindTag returns Unit, never null, so the run branch executes only when model.tag is
            // null. That branch sets the container to GONE, so a reused holder does not keep the
            // previous tile's tag.
            model.tag?.let { tag -> bindTag(tag, model.gameType) } ?: run { container.visibility = View.GONE }
        }
    }
}
