/*
 * Holds the configuration limits and option codes for one bet type as an immutable value object,
 * nesting its menu settings in a separate properties object.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.proxy

import fr.taltanix.appfdj.common.core.data.game.proxy.KNCount

/**
 * Every parameter has a default, so a no-argument instance has empty code lists, zero counts and
 * amounts, subscription off and a default menu; as a data class it compares by value and can be
 * changed through copy.
 */
data class KNBetProperties(
    val code : List<String> = emptyList(),
    val codeRaffle : List<String> = emptyList(),
    val codeMyMillion : List<String> = emptyList(),
    val codeJokerPlus : List<String> = emptyList(),
    val maxNumbers : KNCount = KNCount(0, 0),
    val minNumbers : KNCount = KNCount(0, 0),
    val maxGrids : Int = 0,
    val minGridPrice : Int = 0,
    val raffleAmount : Int = 0,
    val nbRaffle: Int = 0,
    val maxDurations : Int = 0,
    val durations : List<Int> = emptyList(),
    val availablePeriods : Int = 0,
    val subscriptionAvailable : Boolean = false,
    val menu : KNBetMenuProperties = KNBetMenuProperties()
)
