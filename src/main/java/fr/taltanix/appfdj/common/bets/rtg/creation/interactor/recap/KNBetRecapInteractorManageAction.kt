/*
 * Routes each recap-screen action to its handling. The bet state is fetched and traced first. The
 * action then does one of these: navigates through the delegate; restarts or validates the bet via
 * init and validateBet; sets the state idle with idleState before handing off to authentication,
 * credit or bet-limit flows; reports an abandoned flow through actionCancelled; or forwards option
 * toggles to betOptions. Any other action goes through betStateWorker.updateState and
 * dispatchUpdate. The delegate is fetched anew at each use, and a null result skips that call.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.recap

import fr.taltanix.appfdj.common.bets.core.data.proxy.KNSelsaRixProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetGridCreationType
import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.applyCreationType
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction
import fr.taltanix.appfdj.common.bets.rtg.creation.model.KNBetErrorHelper
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetConfigWrapper

internal suspend fun KNBetRecapInteractor.manageAction(
    betConfigWrapper: KNBetConfigWrapper,
    action: KNBetAction
) {
    val betConfig = betConfigWrapper.betConfig
    // This snapshot is passed to every state-using branch; only the flash branch below replaces it
    // with a recomputed state.
    val currentState = betStateWorker.fetchState(betConfig)
    // Tracing runs before the when, so every action, including no-op ones like KNScreenView, is
    // traced with its pre-handling state.
    betTrackingWorker.trace(action, currentState)
    val drawAnnouncesConfig = betConfigWrapper.drawAnnouncesConfig
    when (action) {
        is KNBetAction.KNRouting.KNWebview -> {
            delegate?.get()?.goToWebview(action.url)
        }
        is KNBetAction.KNRouting.KNRule -> {
            // Rule actions open their URL through the same webview route as KNWebview.
            delegate?.get()?.goToWebview(action.url)
        }
        is KNBetAction.Init -> {
            init(action, currentState, betConfig, drawAnnouncesConfig)
        }
        is KNBetAction.InitAddFlashFrontSuccess -> {
            // start again from a bet without grids
            betStateWorker.updateState(currentState.copy(bet = currentState.bet.copy(grids = emptyList())))
            // The flash numbers are applied as a grid action only after the grids were cleared
            // above.
            val addFlashFrontSuccessAction = KNBetAction.KNGridAction.AddFlashFrontSuccess(
                action.classicNumbers,
                action.specialNumbers
            )
            // The result is tagged FLASH_HOME and passed to init in place of currentState.
            val updatedState = betStateWorker.updateState(addFlashFrontSuccessAction, betConfig).applyCreationType(
                KNBetGridCreationType.FLASH_HOME
            )
            init(action, updatedState, betConfig, drawAnnouncesConfig)
        }
        is KNBetAction.KNValidateBet -> {
            validateBet(action, currentState, betConfig, drawAnnouncesConfig)
        }
        is KNBetAction.KNOpenHelpLayer -> {
            delegate?.get()?.displayHelpLayer(betExplanationHelper.getExplanation(action.id, gameType))
        }
        is KNBetAction.KNOpenAuthentication -> {
            // The state is made idle before logout and routing; the authentication route gets a
            // fresh KNValidateBet.
            idleState(action, currentState, betConfig, drawAnnouncesConfig)
            delegate?.get()?.logout()
            delegate?.get()?.goToAuthentication(KNBetAction.KNValidateBet())
        }
        is KNBetAction.KNAuthenticationCancelled -> {
            logger.logDebug(tag, "action authentication cancelled")
            // Each cancellation branch passes the action that opened its flow and an error
            // specific to that flow, such as authenticationValidateBetCancelled here.
            actionCancelled(
                KNBetAction.KNOpenAuthentication,
                currentState,
                betConfig,
                drawAnnouncesConfig,
                KNBetErrorHelper.authenticationValidateBetCancelled
            )
        }
        is KNBetAction.KNCredit.KNInit -> {
            idleState(action, currentState, betConfig, drawAnnouncesConfig)
            delegate?.get()?.goToCreditInitializer()
        }
        is KNBetAction.KNCredit.KNCancelled -> {
            logger.logDebug(tag, "action credit cancelled")
            actionCancelled(
                KNBetAction.KNCredit.KNInit,
                currentState,
                betConfig,
                drawAnnouncesConfig,
                KNBetErrorHelper.accountNotEnoughBetRetryable
            )
        }
        is KNBetAction.KNBetLimit.KNInit -> {
            idleState(action, currentState, betConfig, drawAnnouncesConfig)
            delegate?.get()?.goToBetLimitInitializer()
        }
        is KNBetAction.KNBetLimit.KNReached -> {
            // Unlike the other bet-limit branches, this one leaves the state as it is and passes
            // the catalog's account webapp limits.
            delegate?.get()?.goToBetLimitReached(catalogWorker.get().account.webapp.limits)
        }
        is KNBetAction.KNBetLimit.KNCancelled -> {
            logger.logDebug(tag, "action bet limit cancelled")
            actionCancelled(
                KNBetAction.KNBetLimit.KNInit,
                currentState,
                betConfig,
                drawAnnouncesConfig,
                KNBetErrorHelper.accountBetLimitRequired
            )
        }
        is KNBetAction.KNValidateBetCancelled -> {
            // Only pending actions are cleared; the bet state is not touched.
            clearActions()
        }
        is KNBetAction.KNScreenView -> {
            // nothing to do
        }
        is KNBetAction.KNBack -> {
            // Going back is refused while a bet request is in progress, and the delegate gets
            // validationInProgress tied to this KNBack.
            if(currentState.betRequestInProgress) {
                delegate?.get()?.error(action, KNBetErrorHelper.validationInProgress)
            } else {
                delegate?.get()?.goToPreparation()
            }
        }
        is KNBetAction.Exit -> {
            delegate?.get()?.exit()
        }
        is KNBetAction.KNJalvaRelHistory -> {
            // The summary has id -1, with only game and jalvaRel set.
            delegate?.get()?.goToJalvaRelHistory(
                KNSelsaRixProxy(
                    id = -1,
                    gameType = gameType,
                    isJalvaRel = true
                )
            )
        }
        is KNBetAction.KNBetHistory -> {
            delegate?.get()?.goToBetHistory()
        }
        is KNBetAction.KNGridAction.ToggleOption -> {
            // All four option toggles go to betOptions with only the action and the draw announces
            // config.
            betOptions(action, drawAnnouncesConfig)
        }
        is KNBetAction.KNGridAction.ToggleOptionForSelectedGrid -> {
            betOptions(action, drawAnnouncesConfig)
        }
        is KNBetAction.KNGridAction.ToggleOptionForAllGrids -> {
            betOptions(action, drawAnnouncesConfig)
        }
        is KNBetAction.KNGridAction.ToggleOptionByGridIndex -> {
            betOptions(action, drawAnnouncesConfig)
        }
        else -> {
            logger.logDebug(tag, "action $action")
            // The state worker computes the next state, and dispatchUpdate receives both the prior
            // and the next state.
            val nextState = betStateWorker.updateState(action, betConfig)
            logger.logDebug(tag, "update $action")
            dispatchUpdate(action, currentState, nextState, betConfig, drawAnnouncesConfig)
        }
    }
}
