/*
 * Lists the callbacks that the closed multichances interactor sends to its UI. One init passes the
 * action, the model and the sections to draw. The others show help explanations, exit, open a web
 * view or a pack detail, and report an error tied to the action. There is no update callback, so
 * the sections can only be drawn through init.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetPackMultichancesProxy
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetPreparationMultichancesModelProtocol
import fr.taltanix.appfdj.common.core.model.common.KNExplanationModel
import fr.taltanix.appfdj.common.core.model.error.KNErrorModelProtocol

interface KNBetMultichancesClosedInteractorDelegateProtocol {

    // UI Update

    fun init(
        multichancesClosedAction: KNBetAction,
        model: KNBetPreparationMultichancesModelProtocol,
        closedMultichancesUpdates: List<KNBetMultichancesClosedModelUpdateEnum>
    )

    // Display

    fun displayHelpLayer(multichancesClosedExplanation: List<KNExplanationModel>)

    // Navigation

    fun exit()
    /**
     * The url is nullable, so an implementation must cope with a missing address.
     */
    fun goToWebview(url: String?)
    fun goToDetail(pack: KNBetPackMultichancesProxy)

    // Error

    fun error(multichancesClosedAction: KNBetAction, model: KNErrorModelProtocol)
}
