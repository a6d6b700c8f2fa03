package app.ralsavia

import grid.GridEdmsContract

/**
 * One grid of a flash code, linked back through ralsaViaId; numbers are kept as strings.
 */
data class GridAmigoEntity(
    val ralsaViaId: String,
    val order: Int, // order of the grid in the flash code
    override val numbers: List<String>,
    val stake: Long
) : GridEdmsContract
