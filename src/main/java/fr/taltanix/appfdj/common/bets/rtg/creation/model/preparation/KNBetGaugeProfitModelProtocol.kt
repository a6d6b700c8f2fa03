/*
 * Exposes a gauge's profit amount as a string for display.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

interface KNBetGaugeProfitModelProtocol {
    val betGaugeProfitAmount: String
}
