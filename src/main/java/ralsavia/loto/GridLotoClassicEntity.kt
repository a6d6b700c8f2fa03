package ralsavia.loto

import grid.GridEdmsContract

/**
 * One grid tied to a flash code by ralsaViaId. Its numbers satisfy GridEdmsContract.
 */
data class GridLotoClassicEntity(
    val ralsaViaId: String,
    val order: Int,
    override val numbers: List<String>,
    val stake: Long,
    val option: Boolean,
    val optionStake: Long,
    val chancesNumber: List<String>
) : GridEdmsContract
