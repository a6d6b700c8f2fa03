/*
 * Declares the callbacks a classic bet interactor uses to report to its owner: model
 * initialisation and updates, errors, a help layer, navigation to other screens, logout and exit,
 * plus one suspending fetch of the last bet. The task and handler classes here reach it through
 * interactor.delegate?.get(), so a call is skipped when either step yields null.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation

import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBetRecapDemat
import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationEnum
import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNBetPreparationProxy
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetPreparationClassicModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNLastBetWrapper
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.model.common.KNExplanationModel
import fr.taltanix.appfdj.common.core.model.error.KNErrorModelProtocol

/**
 * Delegate of the classic bet interactor
 */
interface KNBetClassicInteractorDelegateProtocol {
    /**
     * Receives the triggering action, the current model and the list of update kinds that changed.
     */
    fun init(betClassicAction: KNBetAction, betClassicModel: KNBetPreparationClassicModelProtocol, betClassicUpdates: List<KNBetClassicModelUpdateEnum>)
    fun update(betClassicAction: KNBetAction, betClassicModel: KNBetPreparationClassicModelProtocol, betClassicUpdates: List<KNBetClassicModelUpdateEnum>)
    /**
     * The config error handler and both replay error tasks pass interactor.pendingAction as the
     * action.
     */
    fun error(betClassicAction: KNBetAction, model: KNErrorModelProtocol)
    fun displayHelpLayer(betClassicExplanationId: KNBetExplanationEnum, betClassicExplanation: List<KNExplanationModel>)
    fun goToFlash()
    fun goToFlashMultiple()
    fun goToFavorites(nbPlayedGrids: Int)
    fun goToRecap(betMode: KNBetModeEnum, betProxy: KNBetPreparationProxy)
    fun goToAuthentication(successAction: KNBetAction)
    fun logout()
    fun goToRalsaVia(betClassic: KNBetRecapDemat)
    fun exit()
    /**
     * Suspends the caller; the nullable return lets an implementation report no last bet.
     */
    suspend fun fetchLastBet(): KNLastBetWrapper?
}
