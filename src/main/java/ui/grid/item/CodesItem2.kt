/*
 * Binds one CodesModel into a recycled row showing an optional profit view, a code-type icon, a
 * mention, an optional title and an optional help button. The adapter fills the holder on bind and
 * strips the icon, tag and click listener on unbind, so a recycled view carries nothing from its
 * previous model. Each help click hands the model's explanation data to the caller's listener.
 */
package ui.grid.item

import android.os.Parcelable
import android.view.View

import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.apps.maitre.ui.base.model.CodesModel

import compat.DrawableHelper

import app.ext.setTextOrHide

import app.ext.getCodeTypeIcon

import app.ui.binding2.ProfitItemBinding

import app.ui.common.SafeClickListener

import recycler.items.LayoutAdapter

import ui.items.ItemIds
import ui.items.ItemLayouts

import java.util.concurrent.atomic.AtomicLong

class CodesItem2(
    private val codes: CodesModel,
    private val onHelpClickListener: ((Any) -> Unit)?,
) : LayoutAdapter<CodesItem2.CodesHolder>() {

    override val type: Int = ItemIds.codesItem
    override val layoutRes: Int = ItemLayouts.codesItem

    /**
     * The base adapter runs first, then the row content is filled from the model held by this
     * item.
     */
    override fun bindViewHolder(holder: CodesHolder, payloads: List<Any>) {
        super.bindViewHolder(holder, payloads)
        holder.bindCodes(codes, onHelpClickListener)
    }

    override fun createViewHolder(view: View): CodesHolder = CodesHolder(view)

    /**
     * Clearing drops the click lambda, which captures explanationData and the listener, and
     * releases the drawable before the view is reused.
     */
    override fun unbindViewHolder(holder: CodesHolder) {
        super.unbindViewHolder(holder)
        holder.clearCodes()
    }

    class CodesHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = ProfitItemBinding.bind(itemView)

        fun bindCodes(codes: CodesModel, onHelpClickListener: ((Any) -> Unit)?) {
            val context = itemView.context

            val gameType: KNGameTypeEnum = codes.gameType
            val codeType = codes.codeType

            with(binding) {
                val profitView = this.profitView
                // A missing profit hides the view entirely; otherwise it is rendered before being
                // shown, so it never appears with stale content.
                if (codes.profit == null) {
                    profitView.isGone = true
                } else {
                    profitView.render(codes.profit)
                    profitView.isVisible = true
                }

                // The tag is set on every bind and reset to null in clearCodes.
                itemView.tag = codeType
                // When the game type has no icon resource for this code type, the let yields null
                // and the image is cleared.
                iconImage.setImageDrawable(gameType.getCodeTypeIcon(codeType)?.let { resId: Int ->
                    DrawableHelper.getDrawable(
                        context,
                        resId
                    )
                })

                valueText.text = codes.mention

                titleText.setTextOrHide(codes.additionalMention, View.GONE)

                val actionButton = this.actionButton
                val explanationData: Parcelable? = codes.explanationData
                if (explanationData == null) {
                    // INVISIBLE rather than GONE keeps the button's space, so rows with and
                    // without help keep the same layout.
                    actionButton.isInvisible = true
                    // The listener set by an earlier binding of this recycled view is removed.
                    actionButton.setOnClickListener(null)
                } else {
                    actionButton.isVisible = true
                    actionButton.setOnClickListener(
                        SafeClickListener(AtomicLong()) {
                            // The explanation data captured from this bind is passed on; with no
                            // listener supplied, the click does nothing.
                            onHelpClickListener?.invoke(
                                explanationData
                            )
                        })
                }
            }
        }

        fun clearCodes() {
            itemView.tag = null
            with(binding) {
                iconImage.setImageDrawable(null)
                actionButton.setOnClickListener(null)
            }
        }

    }
}
