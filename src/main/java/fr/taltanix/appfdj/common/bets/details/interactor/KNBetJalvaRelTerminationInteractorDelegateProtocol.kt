package fr.taltanix.appfdj.common.bets.details.interactor

import fr.taltanix.appfdj.common.bets.details.model.KNBetJalvaRelDeleteModelProtocol

/**
 * Callbacks invoked by the interactor on its main coroutine scope, so implementations receive them
 * on that scope.
 */
interface KNBetJalvaRelTerminationInteractorDelegateProtocol {

    /**
     * Initialisation par le interactor.
     *
     * @param mineTiaModel modèle
     */
    fun init(mineTiaModel: KNBetJalvaRelDeleteModelProtocol)

    /**
     * Aller sur l'ecran de terminaison de l'abonnement.
     */
    fun goToTermination(action: KNMineTiaAction.KNBetJalvaRelDeleteAction.KNRouting.KNDelete)


    /**
     * Aller sur l'ecran de cancel.
     */
    fun goToCancel()
}
