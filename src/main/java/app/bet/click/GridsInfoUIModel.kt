/*
 * Holds the grid-count description text and whether a toggle should be shown.
 */
package app.bet.click

import app.banner.TextUIModel

data class GridsInfoUIModel(
    val descriptionNbGrid: TextUIModel,
    val showToggle: Boolean
)
