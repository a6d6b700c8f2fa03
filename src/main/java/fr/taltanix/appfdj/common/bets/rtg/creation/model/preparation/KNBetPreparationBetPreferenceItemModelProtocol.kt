/*
 * Describes one bet-preference choice shown to the user: its label and whether it is selected.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

interface KNBetPreparationBetPreferenceItemModelProtocol {

    val betPreparationBetPreferenceItemLabel: String

    val betPreparationBetPreferenceItemSelected: Boolean

}
