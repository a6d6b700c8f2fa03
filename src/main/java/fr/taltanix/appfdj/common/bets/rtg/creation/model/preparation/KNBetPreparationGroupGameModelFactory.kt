/*
 * Creates a new group-game model from the given flag on each call. The factory keeps no state of
 * its own, so one instance can serve any number of requests.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

internal class KNBetPreparationGroupGameModelFactory :
    KNBetPreparationGroupGameModelFactoryProtocol {

    // ------------------------------------------------------------------------------------------
    // Creation
    // ------------------------------------------------------------------------------------------
    override fun getBetPreparationGroupGame(groupGame: Boolean): KNBetPreparationGroupGameModelProtocol =
        KNBetPreparationGroupGameModel(groupGame)
}
