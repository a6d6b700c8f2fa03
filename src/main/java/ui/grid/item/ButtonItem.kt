/*
 * Shows one grid result together with a row of action buttons (favorite, edit, delete, shuffle),
 * and a ButtonState chosen when the item is built decides which of them appear. The item hands
 * that same state to every view holder it creates, and the holder fixes button visibility once in
 * its init block. Binding after that only refreshes the favorite and shuffle buttons. A full bind
 * draws the grid through GridItem and then updates both buttons. Payload binds can refresh the
 * favorite button, the shuffle animation, or everything, so ButtonDiffCallback and partialBind
 * must agree on the same payload strings.
 */
package ui.grid.item

import android.view.View
import app.grid.ball.CellKind
import app.grid.ball.GridNumberModel
import app.ids.LayoutIds
import app.ids.ViewIds
import res.ShakeIconIds
import app.ui.extensions.iconSetter
import app.ui.extensions.loadLottieAsset
import app.ui.extensions.setLooping
import com.airbnb.lottie.LottieDrawable
import com.google.android.material.button.MaterialButton
import drawables.TintedLottieDrawable
import fr.taltanix.apps.maitre.ui.grid.model.GridModel

/**
 * The GridItem constructor builds primary numbers with CellKind.RESULT_LIGHT and secondary numbers
 * with CellKind.RESULT_ADDITIONAL.
 */
open class ButtonItem(grid: GridModel, protected val buttonState: ButtonState) : GridItem<ButtonItem.ButtonViewHolder>(grid, CellKind.RESULT_LIGHT, CellKind.RESULT_ADDITIONAL) {

    override val type = ViewIds.gridButtonsItem
    override val layoutRes = LayoutIds.itemGridButtons

    override fun createViewHolder(v: View) = ButtonViewHolder(v, buttonState)

    override fun bindGrid(holder: ButtonViewHolder, grid: GridModel, numbers: List<GridNumberModel>, secondaryNumbers: List<GridNumberModel>?) {
        holder.bindGrid(grid, numbers, secondaryNumbers, matching)
    }

    override fun partialBind(holder: ButtonViewHolder, grid: GridModel, numbers: List<GridNumberModel>, secondaryNumbers: List<GridNumberModel>?, payloads: List<Any>) {
        // forceUpdate takes priority over the other keys. Otherwise favoriteUpdate and
        // shuffleUpdate are each applied on their own, so a payload list holding both refreshes
        // both buttons without redrawing the grid.
        if ("forceUpdate" in payloads) holder.bindGrid(grid, numbers, secondaryNumbers, matching)
        else {
            if ("favoriteUpdate" in payloads) {
                holder.updateFavorite(grid)
            }
            if ("shuffleUpdate" in payloads) {
                holder.updateShuffle(grid)
            }
        }
    }

    /**
     * Each flag says whether that button is shown. For example, SPEEDY shows delete and shuffle,
     * PREPARATION shows edit and delete, and HISTORY_DETAILS_MULTI_CHANCE shows none.
     */
    enum class ButtonState(val favorite: Boolean, val edit: Boolean, val delete: Boolean, val shuffle: Boolean) {

        PREPARATION(false, true, true, false),
        SUMMARY(true, false, false, false),
        SPEEDY(false, false, true, true),
        HISTORY_DETAILS(true, false, false, false),
        HISTORY_DETAILS_MULTI_CHANCE(false, false, false, false)
    }

    open class ButtonViewHolder(view: View, buttonState: ButtonState) : GridViewHolder(view, view.findViewById(ViewIds.gridPrice)!!, view.findViewById(ViewIds.gridView)!!) {

        private val favoriteButton: MaterialButton = view.findViewById(ViewIds.favoriteButton)!!
        private val editButton: MaterialButton = view.findViewById(ViewIds.editButton)!!
        private val deleteButton: MaterialButton = view.findViewById(ViewIds.deleteButton)!!
        private val shuffleButton: MaterialButton = view.findViewById(ViewIds.shuffleButton)!!

        init {
            // Favorite is hidden with INVISIBLE so it keeps its space in the row, while the other
            // buttons use GONE and collapse.
            favoriteButton.visibility = if (buttonState.favorite) View.VISIBLE else View.INVISIBLE
            editButton.visibility = if (buttonState.edit) View.VISIBLE else View.GONE
            deleteButton.visibility = if (buttonState.delete) View.VISIBLE else View.GONE
            if (buttonState.shuffle) {
                shuffleButton.visibility = View.VISIBLE
                // The Lottie shuffle icon is loaded only when shuffle is shown. In the other
                // branch the icon is cleared, so updateShuffle has nothing to animate.
                TintedLottieDrawable().loadLottieAsset(shuffleButton.context, ShakeIconIds.shuffleIcon, shuffleButton.iconSetter())
            } else {
                shuffleButton.visibility = View.GONE
                shuffleButton.icon = null
            }
        }

        override fun bindGrid(grid: GridModel, numbers: List<GridNumberModel>, secondaryNumbers: List<GridNumberModel>?, matching: Boolean) {
            super.bindGrid(grid, numbers, secondaryNumbers, matching)
            updateFavorite(grid)
            updateShuffle(grid)
        }

        fun updateFavorite(grid: GridModel) {
            // A disabled grid keeps the favorite button visible but not clickable, and the
            // selected state mirrors grid.favorite.
            favoriteButton.isEnabled = !grid.disabled
            favoriteButton.isSelected = grid.favorite
        }

        /**
         * Loops the shuffle animation while grid.flashInProgress is true. The safe cast makes this
         * do nothing when the icon is null or is not a LottieDrawable.
         */
        fun updateShuffle(grid: GridModel) {
            (shuffleButton.icon as? LottieDrawable?)?.setLooping(grid.flashInProgress)
        }

        /**
         * Returns all four buttons in a fixed order, including the hidden ones.
         */
        fun getButtons(): List<View> = listOf(favoriteButton, editButton, deleteButton, shuffleButton)
    }

    internal class ButtonDiffCallback : GridDiffCallback<GridItem<*>>() {
        override fun isSameContent(oldGrid: GridModel, newGrid: GridModel): Boolean {
            return oldGrid.favorite == newGrid.favorite &&
                    oldGrid.flashInProgress == newGrid.flashInProgress
        }

        override fun forceUpdatePayload() = "forceUpdate"
        override fun changePayload(oldGrid: GridModel, newGrid: GridModel): Any {
            val favoriteChange = oldGrid.favorite != newGrid.favorite
            val flashChange = oldGrid.flashInProgress != newGrid.flashInProgress
            // Only a change to exactly one field gets a targeted payload. For example, favorite
            // going from true to false with flashInProgress unchanged gives favoriteUpdate, while
            // both changing or neither changing falls back to forceUpdate.
            return if (favoriteChange && !flashChange) "favoriteUpdate"
            else if (flashChange && !favoriteChange) "shuffleUpdate"
            else forceUpdatePayload()
        }
    }

    companion object {
        internal fun createDiffCallback(): GridDiffCallback<GridItem<*>> = ButtonDiffCallback()
    }
}
