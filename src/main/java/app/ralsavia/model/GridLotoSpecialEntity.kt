/*
 * One stored special loto grid with its numbers, stake, chance numbers and order.
 */
package app.ralsavia.model

import grid.GridEdmsContract

data class GridLotoSpecialEntity(
    val ralsaViaId: String,
    val order: Int,
    override val numbers: List<String>,
    val stake: Long,
    val chancesNumber: List<String>
) : GridEdmsContract
