/*
 * Shows a history list that mixes title rows and game rows in a RecyclerView, with list diffing
 * handled by ListAdapter. Each item's subtype decides its view type, the view type decides which
 * layout and holder are created, and the holder's type decides how the item is bound. Game rows
 * show name, date, bet and icon, plus at most one status badge picked in a fixed order: blocking,
 * then waiting, then rejected. Tapping a game row passes the item model's data object to the
 * selection listener given to the constructor.
 */
package ui.jalvarel

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import bindings.H1ComponentBinding
import colors.GameSheetIconRes
import design.DesignTokens
import app.ext.loadImageWithPlaceholder
import app.core.di.HistoryItem as JalvaRelListItemModel
import fr.taltanix.apps.maitre.tiles.history.models.HistoryItemModel
import historytile.LayoutIds
import app.tiles.binding.HistoryItemBinding

class JalvaRelAdapter(
    private val context: Context,
    private val jalvaRelSelectionListener: (Any) -> Unit
) :
    ListAdapter<JalvaRelListItemModel, JalvaRelAdapter.BaseViewHolder>(JalvaRelAdapter.ItemDiffCallback()) {

    companion object {}

    override fun getItemCount(): Int {
        return currentList.size
    }

    /**
     * Title maps to 0 and Game to 1, and onCreateViewHolder depends on these exact values. The
     * `when` has no else branch, so the compiler requires these two subtypes to cover every item.
     */
    override fun getItemViewType(position: Int): Int {
        return when (currentList[position]) {
            is JalvaRelListItemModel.Game -> 1
            is JalvaRelListItemModel.Title -> 0
        }
    }

    /**
     * The casts hold because this holder was created from the view type of the item at the same
     * position, so a Game item always reaches a GameViewHolder.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (holder) {
            is BaseViewHolder.GameViewHolder -> holder.bindGame(currentList[position] as JalvaRelListItemModel.Game, jalvaRelSelectionListener)
            is BaseViewHolder.TitleViewHolder -> holder.bindTitle(currentList[position] as JalvaRelListItemModel.Title)
        }
    }

    /**
     * Only 0 gives a title row; any other view type is inflated as a game history row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == 0) {
            val view = LayoutInflater.from(context).inflate(DesignTokens.historyTitleLayout, parent, false)
            BaseViewHolder.TitleViewHolder(view)
        } else {
            val view = LayoutInflater.from(context).inflate(LayoutIds.historyItem, parent, false)
            BaseViewHolder.GameViewHolder(view)
        }
    }

    /**
     * An item counts as the same only when `==` holds for the old and new values. Contents then
     * compare titles by title text alone and games by model id alone; subtitles and other game
     * fields are not part of this check.
     */
    class ItemDiffCallback : DiffUtil.ItemCallback<JalvaRelListItemModel>() {
        override fun areItemsTheSame(oldItem: JalvaRelListItemModel, newItem: JalvaRelListItemModel): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: JalvaRelListItemModel, newItem: JalvaRelListItemModel): Boolean {
            return oldItem::class == newItem::class && (
                    (oldItem is JalvaRelListItemModel.Title && newItem is JalvaRelListItemModel.Title && oldItem.title == newItem.title)
                            || (oldItem is JalvaRelListItemModel.Game && newItem is JalvaRelListItemModel.Game && oldItem.model.id == newItem.model.id)
                    )
        }
    }

    /**
     * The class is sealed, so the `when` in onBindViewHolder can cover both holders without an
     * else branch.
     */
    sealed class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        class GameViewHolder(view: View) : BaseViewHolder(view) {
            private val binding = HistoryItemBinding.bind(itemView)

            /**
             * The listener gets the model's data object, not the model itself; rows whose data is
             * null do nothing when tapped.
             */
            private fun onGameClicked(model: HistoryItemModel, jalvaRelSelectionListener: (Any) -> Unit, view: View) {
                model.data?.let { jalvaRelSelectionListener(it) }
            }

            /**
             * Each non-null compound drawable is tinted with the same color. SRC_IN keeps the
             * drawable's shape but replaces its colors. The color argument is a color resource id,
             * resolved here against the item view's context.
             */
            private fun tintCompoundDrawables(textView: TextView, color: Int) {
                textView.compoundDrawables.forEach {
                    it?.colorFilter = PorterDuffColorFilter(
                        ContextCompat.getColor(itemView.context, color), PorterDuff.Mode.SRC_IN
                    )
                }
            }

            /**
             * Recycled holders are bound again, so every branch below sets the badge's visibility
             * itself; otherwise a row could keep the badge from the item it showed before.
             */
            fun bindGame(game: JalvaRelListItemModel.Game, jalvaRelSelectionListener: (Any) -> Unit) {
                val model = game.model

                with(binding) {
                    blockingMessage.text = model.name
                    dateLabel.text = model.date
                    betLabel.text = model.bet

                    historyItemLogo.loadImageWithPlaceholder(model.iconUri)
                    historyItemContainer.setOnClickListener { v -> onGameClicked(model, jalvaRelSelectionListener, v) }

                    historyItemStatus.apply {
                        when {
                            // The first non-null status wins. For example, a model with both
                            // blocking and rejected text shows only the blocking text, in status
                            // colors.
                            model.blocking != null -> {
                                visibility = View.VISIBLE
                                text = model.blocking

                                GameSheetIconRes.statusText.also { gameColor ->
                                    tintCompoundDrawables(this@apply, gameColor)

                                    setTextColor(ContextCompat.getColor(itemView.context, gameColor))
                                    setBackgroundColor(
                                        ContextCompat.getColor(
                                            itemView.context,
                                            if (model.enabled) {
                                                GameSheetIconRes.statusEnabledBackground
                                            } else {
                                                GameSheetIconRes.statusBackground
                                            }
                                        )
                                    )
                                }
                            }
                            model.waiting != null -> {
                                visibility = View.VISIBLE
                                text = model.waiting

                                GameSheetIconRes.statusText.also { gameColor ->
                                    tintCompoundDrawables(this@apply, gameColor)

                                    setTextColor(ContextCompat.getColor(itemView.context, gameColor))
                                    setBackgroundColor(ContextCompat.getColor(itemView.context, GameSheetIconRes.statusBackground))
                                }
                            }
                            // Rejected is the only state that uses its own text color and
                            // background.
                            model.rejected != null -> {
                                visibility = View.VISIBLE
                                text = model.rejected

                                GameSheetIconRes.rejectedText.also { gameColor ->
                                    tintCompoundDrawables(this@apply, gameColor)

                                    setTextColor(ContextCompat.getColor(itemView.context, gameColor))
                                    setBackgroundColor(ContextCompat.getColor(itemView.context, GameSheetIconRes.rejectedBackground))
                                }
                            }
                            else -> {
                                // GONE also frees the badge's space in the layout, unlike
                                // INVISIBLE.
                                visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }

        class TitleViewHolder(view: View) : BaseViewHolder(view) {
            private val binding = H1ComponentBinding.bind(itemView)

            /**
             * The H1 component shows both strings; the binding's title view gets the title text
             * and the subtitle.
             */
            fun bindTitle(model: JalvaRelListItemModel.Title) {
                with(binding) {
                    title.setTitle(model.title)
                    title.setSubtitle(model.subtitle)
                }
            }
        }
    }
}
