/*
 * Exposes the group-game toggle for bet preparation: fixed French labels, a title and an
 * explanation key. The selected state comes from the boolean given at construction, which cannot
 * change afterwards.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationEnum

internal class KNBetPreparationGroupGameModel(private val groupGame: Boolean) :
    KNBetPreparationGroupGameModelProtocol {

    // ------------------------------------------------------------------------------------------
    // Properties
    // ------------------------------------------------------------------------------------------
    override val betPreparationGroupGameExplanation =
        KNBetExplanationEnum.GROUP_GAME

    override val betPreparationGroupGameTextOff: String = "Non"
    override val betPreparationGroupGameTextOn: String = "Oui"
    override val betPreparationGroupGameTitle: String = "Jeu en groupe"

    /**
     * Returns the constructor flag on every access; the model holds no other state.
     */
    override val isBetPreparationGroupGameSelected
        get() = groupGame
}
