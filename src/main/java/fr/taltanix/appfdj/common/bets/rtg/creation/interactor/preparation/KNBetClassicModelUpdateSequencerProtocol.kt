package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation

import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNBetPreparationProxy
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction

/**
 * Protocol définissant l'interface d'un séquenceur de changement d'états de modèle de paris simple
 *
 */
internal interface KNBetClassicModelUpdateSequencerProtocol {
    /**
     * Détermine l'ensemble des actions permettant de passer de [oldState] à [newState]
     *
     * @param oldState L'ancien état
     * @param newState Le nouvel état
     *
     * @return Ensembles des actions transformant [oldState] en [newState]
     *
     */
    fun init(
        oldState: KNBetPreparationProxy,
        newState: KNBetPreparationProxy
    ): List<KNBetClassicModelUpdateEnum>

    /**
     * Détermine l'ensemble des actions permettant de passer de [oldState] à [newState] selon l'action [KNBetAction]
     *
     * @param action Action déclenchant la mise à jour
     * @param oldState L'ancien état
     * @param newState Le nouvel état
     *
     * @return Ensembles des actions transformant [oldState] en [newState] selon l'action [KNBetAction]
     *
     */
    fun update(
        action: KNBetAction,
        oldState: KNBetPreparationProxy,
        newState: KNBetPreparationProxy
    ): List<KNBetClassicModelUpdateEnum>
}
