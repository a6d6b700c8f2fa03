package app.keno.ralsavia

import grid.GridEdmsContract

/**
 * Grid linked to its flash code by ralsaViaId; equality covers all seven fields.
 */
data class GridKenoEntity(
        val ralsaViaId: String,
        val order: Int,
        override val numbers: List<String>,
        val stake: Long,
        val option: Boolean,
        val optionStake: Long,
        val capped: Boolean
) : GridEdmsContract
