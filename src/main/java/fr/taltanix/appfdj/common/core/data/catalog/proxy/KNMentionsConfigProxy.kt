/*
 * Groups bet, draw and announce mentions; only the bets field is readable outside the class.
 */
package fr.taltanix.appfdj.common.core.data.catalog.proxy

data class KNMentionsConfigProxy(
    val bets: KNBetsMentionProxy = KNBetsMentionProxy(),

    private val draws: KNDrawsMentionProxy = KNDrawsMentionProxy(),

    private val announces: List<KNAnnouncesMentionProxy> = emptyList()
)
