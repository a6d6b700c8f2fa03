/*
 * Contract for the period-selection section: an explanation key, one row model per period, a title
 * and an optional warning.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationEnum

interface KNBetPeriodsModelProtocol {
	val betPeriodsExplanation: KNBetExplanationEnum
	val betPeriodsSelector: List<KNBetPeriodModelProtocol>
	val betPeriodsTitle: String
	val betPeriodsWarning: String?
}
