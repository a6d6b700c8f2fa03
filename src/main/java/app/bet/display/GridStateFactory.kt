/*
 * Turns a grid count into the grid summary's label and toggle flag: 0 or 1 grids use the
 * single-grid string, while larger counts use the collapsed or expanded string depending on
 * isCollapse.
 */
package app.bet.display

import app.banner.TextUIModel
import app.bet.click.GridsInfoUIModel
import bet.BetResIds

class GridStateFactory() {
    fun createGridState(
        nbGrid: Int,
        isCollapse: Boolean
    ): GridsInfoUIModel {
        val gridCount = when (nbGrid) {
            0, 1 -> TextUIModel.Res.FormattedRes(BetResIds.gridCountSingle, nbGrid)
            else -> if (isCollapse) {
                TextUIModel.Res.FormattedRes(BetResIds.gridCountCollapsed, nbGrid)
            } else {
                TextUIModel.Res.FormattedRes(BetResIds.gridCountExpanded, nbGrid)
            }
        }

        // showToggle is true only from 2 grids upward, which is the same range in which isCollapse
        // is read.
        return GridsInfoUIModel(
            descriptionNbGrid = gridCount,
            showToggle = nbGrid > 1
        )
    }
}
