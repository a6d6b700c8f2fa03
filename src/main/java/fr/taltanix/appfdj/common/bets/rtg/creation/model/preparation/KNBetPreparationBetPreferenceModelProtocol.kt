/*
 * Defines a bet-preference block as its list of selectable choices plus a title.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

interface KNBetPreparationBetPreferenceModelProtocol {

    val betPreparationBetPreferenceItems: List<KNBetPreparationBetPreferenceItemModelProtocol>

    val betPreparationBetPreferenceTitle: String
}
