/*
 * Defines the callbacks an interactor uses to reach its host screen. They cover navigation to
 * other screens, dialers, mail and replays, along with logout, help display and exit. Model
 * delivery goes through `init` for the first load and `update` for later changes. Each of these
 * passes the triggering action, the full model and the list of changed parts. Failures go through
 * `error`, which also carries the action that failed.
 */
package fr.taltanix.appfdj.common.bets.details.interactor

import fr.taltanix.appfdj.common.bets.core.data.proxy.KNSelsaRixProxy
import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaModelProtocol
import fr.taltanix.appfdj.common.bets.details.worker.KNMineTiaDrawProxy
import fr.taltanix.appfdj.common.bets.details.worker.KNMineTiaProxy
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.model.common.KNExplanationModel
import fr.taltanix.appfdj.common.core.model.error.KNErrorModelProtocol
import fr.taltanix.appfdj.common.draws.core.data.proxy.KNDrawResultProxy

interface KNMineTiaInteractorDelegateProtocol {
    fun logout()
    fun displayHelpLayer(mineTiaExplanation: List<KNExplanationModel>)
    fun exit()
    fun goToMineTia(history: KNSelsaRixProxy, draw: KNMineTiaDrawProxy)
    fun goToDrawDetails(draw: KNDrawResultProxy)
    fun goToEmail(mail: String)
    fun goToDialer(phone: String)
    fun goToRewatchBingo(url: String, wagerID: String)
    fun goToReplayBingo(url: String, gameID: String)
    fun goToReplayIlliko(url: String, gameCode: String, offerCode: String, provider: String)
    fun goToReplayRTG(mode: KNBetModeEnum, id: Long)
    fun goToTerminationJalvaRel(bet: KNMineTiaProxy)
    /**
     * mineTiaUpdates lists which parts of the model changed.
     */
    fun init(
        mineTiaAction: KNMineTiaAction,
        mineTiaModel: KNMineTiaModelProtocol,
        mineTiaUpdates: List<KNMineTiaModelUpdateEnum>
    )
    fun update(
        mineTiaAction: KNMineTiaAction,
        mineTiaModel: KNMineTiaModelProtocol,
        mineTiaUpdates: List<KNMineTiaModelUpdateEnum>
    )
    /**
     * In the deep interactor, this receives the init action with a generic high-priority error
     * model.
     */
    fun error(mineTiaAction: KNMineTiaAction, mineTiaErrorModel: KNErrorModelProtocol)
}
