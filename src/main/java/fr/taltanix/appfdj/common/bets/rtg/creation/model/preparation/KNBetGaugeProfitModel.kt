/*
 * Immutable holder of a gauge's profit amount, kept as a display string.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

data class KNBetGaugeProfitModel(override val betGaugeProfitAmount: String) : KNBetGaugeProfitModelProtocol
