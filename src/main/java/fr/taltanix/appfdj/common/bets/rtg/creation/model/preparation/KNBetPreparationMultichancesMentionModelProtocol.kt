/*
 * Describes the Multichances legal mention as display text plus a rule routing action.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction

interface KNBetPreparationMultichancesMentionModelProtocol {
    val betPreparationMultichancesMentionRouting: KNBetAction.KNRouting.KNRule
    val betPreparationMultichancesMentionValue: String
}
