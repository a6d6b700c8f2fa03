/*
 * Returns every closed multichances section, in declaration order: DESCRIPTION,
 * MULTICHANCES_PACKS, LEGAL_MENTION.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation

class KNBetMultichancesClosedModelUpdateSequencer: KNBetMultichancesClosedModelUpdateSequencerProtocol {

    override fun init(): List<KNBetMultichancesClosedModelUpdateEnum> =
        KNBetMultichancesClosedModelUpdateEnum.values().filter { it.init() == true }
}
