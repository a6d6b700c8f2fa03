/*
 * Holds flags for the bet-entry options a menu offers, each enabled by default.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.proxy

data class KNBetMenuProperties(
    val flashAvailable: Boolean = true,
    val flashMultipleAvailable: Boolean = true,
    val favoritesAvailable: Boolean = true,
    val lastBetAvailable: Boolean = true
)
