/*
 * Holds an optional title, profit, description and details, plus a required list of grid items of
 * any type.
 */
package app.summary

import fr.taltanix.design.core.model.ProfitModel
import ui.grid.item.GridItem

data class GridDetails(val title: String?,
                       val profit: ProfitModel?,
                       val description: String?,
                       val details: String?,
                       val grids: List<GridItem<*>>)
