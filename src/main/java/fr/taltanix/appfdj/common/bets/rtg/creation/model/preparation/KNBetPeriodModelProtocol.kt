/*
 * Contract for a single period row: its display strings, the mask that backs it and its disabled
 * and selected flags. The jackpot strings and the description are nullable.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNMaskProxy

interface KNBetPeriodModelProtocol {
	val betPeriodDescription: String?
	val betPeriodJackpot: String?
	val betPeriodJackpotLegalMentionExponent: String?
	val betPeriodJackpotPrefix: String?
	val betPeriodValue: String
	val mask: KNMaskProxy
	val isBetPeriodDisabled: Boolean
	val isBetPeriodJackpotSMJG: Boolean
	val isBetPeriodSelected: Boolean
}
