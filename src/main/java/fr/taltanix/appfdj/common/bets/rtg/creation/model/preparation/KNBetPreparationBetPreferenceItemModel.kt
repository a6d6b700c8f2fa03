/*
 * Exposes a bet preference choice's label and selected flag through its protocol, returning the
 * constructor values unchanged on every read.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

internal class KNBetPreparationBetPreferenceItemModel(
	private val label: String,
	private val selected: Boolean,
) : KNBetPreparationBetPreferenceItemModelProtocol {
	override val betPreparationBetPreferenceItemLabel: String
		get() = label
	override val betPreparationBetPreferenceItemSelected: Boolean
		get() = selected
}
