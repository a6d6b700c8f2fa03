/*
 * Lists the callbacks that the open multichances interactor sends to its UI. Init and update both
 * carry the triggering action, the pack model and a list of sections to redraw. Help explanations,
 * navigation to the recap with a bet mode and a preparation proxy, and action-tied error reporting
 * complete the set. Unlike the closed variant, it has no exit or web view callback.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation

import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNBetPreparationProxy
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetPackOpenModelProtocol
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.model.common.KNExplanationModel
import fr.taltanix.appfdj.common.core.model.error.KNErrorModelProtocol

interface KNBetMultichancesOpenInteractorDelegateProtocol {

    // UI Update

    fun init(
        openMultichancesAction: KNBetAction,
        model: KNBetPackOpenModelProtocol,
        openMultichancesUpdates: List<KNBetMultichancesOpenModelUpdateEnum>
    )

    /**
     * Takes the same arguments as init. The list type matches the sequencer's update result, so
     * that output can be passed through unchanged.
     */
    fun update(
        openMultichancesAction: KNBetAction,
        model: KNBetPackOpenModelProtocol,
        openMultichancesUpdates: List<KNBetMultichancesOpenModelUpdateEnum>
    )

    // Display

    fun displayHelpLayer(multichancesOpenExplanation: List<KNExplanationModel>)

    // Navigation

    fun goToRecap(betMode: KNBetModeEnum, betProxy: KNBetPreparationProxy)

    // Error

    fun error(multichancesOpenAction: KNBetAction, model: KNErrorModelProtocol)
}
