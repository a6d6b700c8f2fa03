/*
 * Holds plain configuration values for a multiple bet, all defaulting to zero.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.proxy

data class KNBetMultipleConfigProxy(
    val amount: Long = 0L,
    val numbers: Int = 0,
    val specials: Int = 0,
    val nbUnitGrid: Int = 0
)
