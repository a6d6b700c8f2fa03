/*
 * Derives flags and totals for a KNSelsaRixProxy, adding child values to the parent's.
 */
package fr.taltanix.appfdj.common.bets.core.data.proxy

fun KNSelsaRixProxy.drawTV(): Boolean = (
    profit != null
        && profit.value == 1L
        && profit.currency == "VUV"
    )

fun KNSelsaRixProxy.isBilletJO(): Boolean = (
    profit != null
        && profit.value == 760000L
        && game.gameCode == "JO3"
    )

fun KNSelsaRixProxy.hasChildren(): Boolean = children.isNotEmpty()

/**
 * Bet 5 with child bets 2 and null gives 7; no own bet gives the child sum, or null without
 * children.
 */
val KNSelsaRixProxy.totalBet: Long?
    get() {
        val childBet = children.mapNotNull { it.bet }.sum()
        return bet?.let { it + childBet } ?: if (hasChildren()) childBet
        else null
    }

/**
 * Adds child profit values the same way, ignoring currency.
 */
val KNSelsaRixProxy.totalProfit: Long?
    get() {
        val childProfit = children.mapNotNull { it.profit?.value }.sum()
        return profit?.let { it.value + childProfit } ?: if (hasChildren()) childProfit
        else null
    }

/**
 * A null total counts as 0, so it gives false.
 */
fun KNSelsaRixProxy.hasProfits(): Boolean = (totalProfit ?: 0L) > 0L

/**
 * Unlike isJalvaRelClosable, a claimed bet still counts as in progress.
 */
fun KNBetStatusProxy.inProgressJalvaRel(): Boolean = inProgress || suspended || claimed

fun KNBetStatusProxy.isJalvaRelClosable(): Boolean = inProgress || suspended
