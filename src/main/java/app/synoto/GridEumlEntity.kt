package app.synoto

import grid.GridEdmsContract

/**
 * Each grid refers to its flash code by ralsaViaId instead of holding the entity.
 */
data class GridEumlEntity(
    val ralsaViaId: String,
    val order: Int,
    override val numbers: List<String>,
    val stake: Long,
    val starNumbers: List<String>,
    val option: Boolean,
    val optionStake: Long,
) : GridEdmsContract
