/*
 * Declares the callbacks a bet recap interactor uses to report back to its delegate. Model state
 * arrives through init and update, failures through error, and navigation requests through the
 * go-to methods, such as confirmation, authentication, bet limits, history or a webview. The error
 * handler in this package reaches the delegate through interactor.delegate?.get() and calls it
 * from the interactor's main coroutine scope.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.recap

import fr.taltanix.appfdj.common.bets.core.data.proxy.KNSelsaRixProxy
import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNCaldaRioProxyWrapper
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction
import fr.taltanix.appfdj.common.bets.rtg.creation.model.recap.KNBetRecapModelProtocol
import fr.taltanix.appfdj.common.core.model.common.KNExplanationModel
import fr.taltanix.appfdj.common.core.model.error.KNErrorModelProtocol

interface KNBetRecapInteractorDelegateProtocol {

    /**
     * init and update take the same arguments; betRecapAction is the action being handled (the
     * interactor's pendingAction on errors).
     */
    fun init(
        betRecapAction: KNBetAction,
        betRecapModel: KNBetRecapModelProtocol,
        recapUpdates: List<KNBetRecapModelUpdateEnum>,
    )

    fun update(
        betRecapAction: KNBetAction,
        betRecapModel: KNBetRecapModelProtocol,
        recapUpdates: List<KNBetRecapModelUpdateEnum>,
    )

    fun displayHelpLayer(betRecapExplanation: List<KNExplanationModel>)
    /**
     * The config error handler passes a fixed API-config error model here.
     */
    fun error(betRecapAction: KNBetAction, errorModel: KNErrorModelProtocol)
    fun goToConfirm(bet: KNCaldaRioProxyWrapper)
    fun exit()
    fun goToPreparation()
    fun goToAuthentication(betRecapAction: KNBetAction)
    fun goToBetLimitReached(url: String)
    fun goToCreditInitializer()
    fun goToBetLimitInitializer()
    fun refreshPurse()
    fun goToBetHistory()
    fun goToJalvaRelHistory(selsaRix: KNSelsaRixProxy)
    fun goToWebview(url: String)
    fun logout()
}
