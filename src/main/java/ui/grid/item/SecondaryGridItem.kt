/*
 * Extends the button grid row with a second number grid and its label. The holder lets the base
 * class bind the main grid first, then shows or hides the secondary section depending on whether
 * secondary numbers were supplied. The button state passed to the item is forwarded to each holder
 * it creates.
 */
package ui.grid.item

import android.view.View

import androidx.core.view.isGone
import androidx.core.view.isVisible

import fr.taltanix.apps.maitre.ui.grid.model.GridModel

import app.grid.ball.GridNumberModel

import ui.binding.PriceGridBinding

import resources.ViewIds
import resources.LayoutIds

internal class SecondaryGridItem(
    grid: GridModel,
    buttonState: ButtonState,
) : ButtonItem(grid, buttonState) {

    override val type: Int = ViewIds.secondaryGridItem
    override val layoutRes: Int = LayoutIds.secondaryGridItem

    override fun createViewHolder(view: View): SecondaryGridHolder = SecondaryGridHolder(view, buttonState)

    class SecondaryGridHolder(
        itemView: View,
        buttonState: ButtonState,
    ) : ButtonViewHolder(itemView, buttonState) {

        private val binding = PriceGridBinding.bind(itemView)

        override fun bindGrid(
            grid: GridModel,
            numbers: List<GridNumberModel>,
            secondaryNumbers: List<GridNumberModel>?,
            matching: Boolean,
        ) {
            // The base binding runs first, so the secondary section is applied on top of the
            // shared grid state.
            super.bindGrid(grid, numbers, secondaryNumbers, matching)
            bindSecondary(grid, secondaryNumbers, matching)
        }

        // Label and grid always change visibility together, so a label never appears without its
        // balls.
        private fun bindSecondary(grid: GridModel, secondaryNumbers: List<GridNumberModel>?, matching: Boolean) {
            val secondaryGrid = binding.rightGrid
            val secondaryLabel = binding.summaryText

            // Null means the grid has no secondary numbers; GONE removes both views from the
            // layout instead of leaving empty space.
            if (secondaryNumbers == null) {
                secondaryGrid.isGone = true
                secondaryLabel.isGone = true
            } else {
                secondaryGrid.isVisible = true
                secondaryLabel.isVisible = true
                // The label text comes from the grid model, not from the numbers list.
                secondaryLabel.text = grid.secondaryNumbersPrefix
                secondaryGrid.setBallModels(secondaryNumbers, matching)
            }
        }
    }
}
