/*
 * Wraps an RTGType model as a carousel tile in the detailed card layout, with title, subtitle,
 * caption and footer views. After the shared click, background and logo-with-name binding, the
 * holder picks how to lay out the prize text based on the model's game type. KENO and EURODREAMS
 * get the amount and suffix joined in the caption. Every other type gets the prefix and amount on
 * separate lines, plus the date in the footer. Unbinding clears the click listener.
 */
package app.carousel

import android.text.TextUtils
import android.view.View
import app.ext.setTextOrHide
import app.ids.LayoutIds
import app.ids.ViewTypeIds
import app.tiles.binding.DetailedCardBinding
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.apps.maitre.tiles.carousel.models.CarouselItemType.RTGType
import tiles.TileAdapter
import ui.carousel.BaseCarouselViewHolder

internal class RtgTypeItem(
    private val model: RTGType,
    private val onTileClickCallback: ((Any) -> Unit)?,
) : TileAdapter<RtgTypeItem.RtgTypeViewHolder>() {

    override val type: Int = ViewTypeIds.RTG_TYPE_ITEM
    override val layoutRes: Int = LayoutIds.DETAILED_CARD
    override val tileable: RTGType
        get() = model

    override fun createViewHolder(v: View): RtgTypeViewHolder = RtgTypeViewHolder(v)

    override fun bindViewHolder(holder: RtgTypeViewHolder, payloads: List<Any>) {
        super.bindViewHolder(holder, payloads)
        holder.bindModel(tileable, onTileClickCallback)
    }

    override fun unbindViewHolder(holder: RtgTypeViewHolder) {
        super.unbindViewHolder(holder)
        holder.clearClickListener()
    }

    override fun equals(other: Any?): Boolean = this === other || (other is RtgTypeItem &&
            identifier == other.identifier && tileable == other.tileable)

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + tileable.hashCode()

        return result
    }

    internal class RtgTypeViewHolder(itemView: View) : BaseCarouselViewHolder(itemView) {

        private val binding: DetailedCardBinding = DetailedCardBinding.bind(itemView)

        fun bindModel(model: RTGType, onTileClickCallback: ((Any) -> Unit)?) {
            bindClickListener(model.action, onTileClickCallback)
            bindLongClickListener(model.secondaryAction, onTileClickCallback)
            bindBackground(model.backgroundUri, binding.image)
            // The name goes into the title view here, unlike the image-text card, which uses its
            // subtitle.
            bindImageAndName(model.logoUri, binding.badge, model.name, binding.title)
            // Keno and EuroDreams show the amount and its suffix on a single line
            when (model.gameType) {
                KNGameTypeEnum.KENO,
                KNGameTypeEnum.EURODREAMS -> bindSpannedLine(model)
                else -> bindPlainLines(model)
            }
        }

        /**
         * Used for every game type other than KENO and EURODREAMS. The caption is forced visible
         * because a holder last bound through bindSpannedLine may have been given GONE for it.
         */
        private fun bindPlainLines(model: RTGType) {
            // A null prizeAmount leaves both the subtitle and the caption with null text.
            binding.subtitle.text = model.prizeAmount?.prefixSpanned
            binding.caption.text = model.prizeAmount?.amountSpanned
            binding.caption.visibility = View.VISIBLE
            binding.footer.setTextOrHide(model.date, View.GONE)
        }

        private fun bindSpannedLine(model: RTGType) {
            binding.subtitle.text = model.prizeAmount?.prefixSpanned
            // Joins the amount and the suffix into one CharSequence, and a null suffix becomes an
            // empty string, so the amount alone still shows. A null prize amount or null amount
            // passes null, with GONE as the hidden visibility.
            binding.caption.setTextOrHide(
                model.prizeAmount?.amountSpanned?.let { amount ->
                    TextUtils.concat(
                        amount,
                        model.prizeAmount?.suffixSpanned ?: "",
                    )
                },
                View.GONE,
            )
        }
    }
}
