/*
 * Declares how callers obtain a group-game preparation model from a selected-or-not flag, keeping
 * the implementing class internal.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

interface KNBetPreparationGroupGameModelFactoryProtocol {

    // ------------------------------------------------------------------------------------------
    // Creation
    // ------------------------------------------------------------------------------------------
    fun getBetPreparationGroupGame(groupGame: Boolean): KNBetPreparationGroupGameModelProtocol
}
