/*
 * Handles each user action on a bet confirmation screen. It first fetches the game proxy for this
 * interactor's game type. On success it records a tracking event for the action, then turns the
 * action into a delegate call: screen setup, navigation or a help layer. On failure it logs the
 * error and reports a config error for that action. Dependencies come from the DI container, and
 * the model factory and tracking worker are built with the game type (and mode) as arguments.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.confirm

import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationHelperProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNCaldaRioProxyWrapper
import fr.taltanix.appfdj.common.bets.rtg.creation.model.KNBetErrorHelper
import fr.taltanix.appfdj.common.bets.rtg.creation.model.confirm.KNCaldaRioModelFactory
import fr.taltanix.appfdj.common.bets.rtg.creation.model.confirm.KNCaldaRioModelFactoryProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNCaldaRioTrackingWorker
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNCaldaRioTrackingWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNCaldaRioWorkerProtocol
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.KNBetPreferenceEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.proxy.KNGameProxy
import fr.taltanix.appfdj.common.core.di.common.KNDIProxyWrapper
import fr.taltanix.appfdj.common.core.interactor.KNAbstractUIInteractor
import fr.taltanix.appfdj.common.core.utils.KNResult
import kotlinx.coroutines.launch
import org.kodein.di.instance

/**
 * Holds the bet wrapper and bet mode shown on the screen; both are passed on to the model factory,
 * tracking and new-bet navigation.
 */
internal class KNCaldaRioInteractor(
    diProxyWrapper: KNDIProxyWrapper,
    override val gameType: KNGameTypeEnum,
    val bet: KNCaldaRioProxyWrapper,
    val mode: KNBetModeEnum,
) : KNAbstractUIInteractor<KNCaldaRioAction, KNCaldaRioInteractorDelegateProtocol>(
    diProxyWrapper
), KNCaldaRioInteractorProtocol {

    /**
     * Used as the log tag when the game config fetch fails.
     */
    override val tag = "KNCaldaRioInteractor"

    // MARK: - Private properties
    private val caldaRioModelFactory: KNCaldaRioModelFactoryProtocol by di.instance(
        arg = KNCaldaRioModelFactory.KNArgs(gameType)
    )
    private val caldaRioWorker: KNCaldaRioWorkerProtocol by di.instance()
    internal val betExplanationHelper: KNBetExplanationHelperProtocol by di.instance()
    /**
     * Built with both game type and mode, so tracked events carry the context of this bet.
     */
    private val caldaRioTrackingWorker: KNCaldaRioTrackingWorkerProtocol by di.instance(
        arg = KNCaldaRioTrackingWorker.KNArgs(gameType, mode)
    )

    /**
     * Every action, even a no-op, triggers a fresh game proxy fetch before anything else happens.
     */
    override fun manageAction(action: KNCaldaRioAction) {
        mainCoroutineScope.launch {
            when (val fetchConfigResult = caldaRioWorker.fetchGameProxy(gameType)) {
                is KNResult.KNSuccess -> {
                    // Tracking happens only after a successful fetch and before dispatch, so
                    // failed fetches produce no tracking event.
                    caldaRioTrackingWorker.trace(action, bet.bet)
                    when (action) {
                        is KNCaldaRioAction.Init -> init(action, fetchConfigResult.get())
                        is KNCaldaRioAction.KNRouting.KNNewBet -> newBet()
                        is KNCaldaRioAction.KNRouting.KNBetHistory -> openBetHistory()
                        is KNCaldaRioAction.KNOpenHelpLayer -> mainCoroutineScope.launch { delegate?.get()?.displayHelpLayer(betExplanationHelper.getExplanation(action.id, gameType)) }
                        is KNCaldaRioAction.KNRouting.KNOpenNewGame -> mainCoroutineScope.launch {
                            // Opens a new game from the action's proxy, not this interactor's game
                            // type.
                            delegate?.get()?.goToPlayRTG(
                                action.proxy.gameType,
                                action.proxy.mode,
                                action.proxy.preference
                            )
                        }

                        is KNCaldaRioAction.KNRouting.KNOpenNewIllikoGame -> mainCoroutineScope.launch {
                            delegate?.get()?.goToPlayIlliko(
                                action.proxy.gameType,
                                action.proxy.offerCode,
                                action.proxy.gameCode,
                                action.proxy.provider,
                                action.proxy.url
                            )
                        }

                        is KNCaldaRioAction.KNRouting.KNOpenNewBingoGame -> mainCoroutineScope.launch {
                            delegate?.get()?.goToPlayBingo(
                                action.proxy.gameType,
                                action.proxy.gameID,
                                action.proxy.url
                            )
                        }

                        is KNCaldaRioAction.KNScreenView -> Unit
                        // These actions do nothing beyond the tracking call above.
                        KNCaldaRioAction.KNOpenCappedGrids -> Unit

                        is KNCaldaRioAction.KNRouting.KNDaldeRel -> delegate?.get()?.goToGamePresentation(action.deeplink.gameType, action.deeplink.gameCode, action.deeplink.offerCode, action.deeplink.provider)
                        is KNCaldaRioAction.KNRouting.KNWebview -> delegate?.get()?.goToWebview(action.deeplink.url)
                        is KNCaldaRioAction.KNRouting.KNExternalUrl -> delegate?.get()?.goToExternalUrl(action.deeplink.url)
                        is KNCaldaRioAction.KNRouting.KNJalvaRelHistory -> delegate?.get()?.goToJalvaRelHistory()
                    }
                }
                is KNResult.KNFailure -> {
                    // The failing action is passed to the delegate with a fixed config error, so
                    // the screen can tell which action failed.
                    logger.logError(tag, "erreur config jeu", fetchConfigResult.error)
                    mainCoroutineScope.launch { delegate?.get()?.error(action, KNBetErrorHelper.apiConfig) }
                }
            }
        }
    }

    // MARK: - Private methods
    private fun init(action: KNCaldaRioAction.Init, game: KNGameProxy) {
        // Builds the screen model from the bet wrapper and the freshly fetched game proxy; nothing
        // is built when the fetch fails.
        mainCoroutineScope.launch {
            delegate?.get()?.init(
                action,
                caldaRioModelFactory.getCaldaRio(bet, game)
            )
        }
    }
    private fun newBet() {
        mainCoroutineScope.launch {
            // Restarts play with the same game type and mode, always with the online preference.
            delegate?.get()?.goToPlayRTG(gameType, mode, KNBetPreferenceEnum.ONLINE)
        }
    }
    private fun openBetHistory() {
        mainCoroutineScope.launch {
            // Calls the delegate only when it and its target are non-null; otherwise the request
            // is dropped.
            delegate?.get()?.goToBetHistory()
        }
    }
}
