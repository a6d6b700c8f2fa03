/*
 * Read-only contract for a jackpot display: a mention and an amount, both strings.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model

interface KNBetJokerPlusJackpotModelProtocol {
    val mention: String
    val amount: String
}
