/*
 * Converts each demat Joker+ entry into a bet Joker+ entry, keeping list order.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.api

/**
 * Récupérer les [KNBetJokerPlus] depuis [KNBetDematJokerPlus].
 */
internal fun List<KNBetDematJokerPlus>.toBetJokerPlus(): List<KNBetJokerPlus> {
    // A null stake becomes 0.
    return map { KNBetJokerPlus(it.plusMinus, KNStake(it.stake ?: 0)) }
}
