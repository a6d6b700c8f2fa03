package app.bet.display

import app.banner.LocalizedText
import app.bet.click.GridsInfoUIModel
import bet.BetResIds

class GridStateFactory() {
    fun createGridState(
        nbGrid: Int,
        isCollapse: Boolean
    ): GridsInfoUIModel {
        // Counts of 0 and 1 share the singular wording. Only counts above 1 depend on the collapse
        // state, and only they make the grids toggleable.
        val gridCount = when (nbGrid) {
            0, 1 -> LocalizedText.Res.FormattedRes(BetResIds.gridCountSingle, nbGrid)
            else -> if (isCollapse) {
                LocalizedText.Res.FormattedRes(BetResIds.gridCountCollapsed, nbGrid)
            } else {
                LocalizedText.Res.FormattedRes(BetResIds.gridCountExpanded, nbGrid)
            }
        }

        return GridsInfoUIModel(
            gridsCount = gridCount,
            isToggleable = nbGrid > 1
        )
    }
}
