/*
 * Contract for picking the closed multichances sections to draw at start.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation

interface KNBetMultichancesClosedModelUpdateSequencerProtocol {

    fun init(): List<KNBetMultichancesClosedModelUpdateEnum>
}
