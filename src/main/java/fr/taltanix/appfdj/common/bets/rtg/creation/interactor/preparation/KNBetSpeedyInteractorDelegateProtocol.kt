/*
 * Lists the callbacks that the speedy interactor sends to its UI. Init and update carry the
 * action, the speedy model and the sections to refresh. A help layer is shown under an explanation
 * id. Navigation covers exit, a route that carries a KNBetRecapDemat, and the recap with a bet
 * mode and a preparation proxy. Errors are reported together with the action that caused them.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation

import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBetRecapDemat
import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationEnum
import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNBetPreparationProxy
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetPreparationSpeedyModelProtocol
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.model.common.KNExplanationModel
import fr.taltanix.appfdj.common.core.model.error.KNErrorModelProtocol

interface KNBetSpeedyInteractorDelegateProtocol {

    // UI Update

    fun init(
        action: KNBetAction,
        model: KNBetPreparationSpeedyModelProtocol,
        updates: List<KNBetSpeedyModelUpdateEnum>
    )

    /**
     * Shares init's signature, so one handler shape can serve both the first draw and later
     * refreshes.
     */
    fun update(
        action: KNBetAction,
        model: KNBetPreparationSpeedyModelProtocol,
        updates: List<KNBetSpeedyModelUpdateEnum>
    )

    // Display

    fun displayHelpLayer(
        id: KNBetExplanationEnum,
        explanation: List<KNExplanationModel>
    )

    // Navigation

    fun exit()
    fun goToRalsaVia(betSpeedy: KNBetRecapDemat)
    /**
     * The proxy argument is named oldState, yet it is the only preparation data passed to the
     * recap.
     */
    fun goToRecap(betMode: KNBetModeEnum, oldState: KNBetPreparationProxy)

    // Error
    fun error(action: KNBetAction, error: KNErrorModelProtocol)
}
