/*
 * Contract for a recap rule-acceptance line: its label text, the routing to the rule, and whether
 * it is checked.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.recap

import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction

interface KNBetRecapJalvaRelRuleModelProtocol {

    val betRecapJalvaRelRuleRouting: KNBetAction.KNRouting.KNRule

    val betRecapJalvaRelRuleValue: String

    val isBetRecapJalvaRelRuleSelected: Boolean
}
