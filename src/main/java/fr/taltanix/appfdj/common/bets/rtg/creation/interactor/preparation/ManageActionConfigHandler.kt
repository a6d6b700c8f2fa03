/*
 * Handles one bet-screen action once a bet configuration is available. An instance is used as a
 * callback that takes the configuration wrapper. It launches a coroutine on the interactor's main
 * scope and traces the action against the worker's previous state. If the game is closed, it
 * switches to the game-closed handling; otherwise it routes the action by type to the matching
 * interactor method or delegate call. Actions without a dedicated branch go to the classic-mode
 * worker, which may reject them or compute a new state.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.isGameClosed
import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationEnum
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction.KNAuthenticationCancelled
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction.KNChangeBetPreference
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction.KNGridAction
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction.KNGroupGameAction
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction.KNJokerPlusAction
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction.KNLastBetAction
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction.KNOpenFavorites
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction.KNOpenFlash
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction.KNOpenFlashMultiple
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction.KNOpenHelpLayer
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction.KNOpenShakeNFlash
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction.KNPlayButtonAction
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction.KNScreenView
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction.KNTraceShakeNFlashActivated
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetConfigWrapper
import kotlinx.coroutines.launch

/**
 * The action is fixed at construction, so each instance handles exactly that one action whenever
 * it is invoked with a configuration.
 */
class ManageActionConfigHandler(private val interactor: KNBetClassicInteractor, private val action: KNBetAction) : (KNBetConfigWrapper) -> Unit {
    override fun invoke(it: KNBetConfigWrapper) {
        interactor.mainCoroutineScope.launch {
            // Tracing happens before the closed-game check, so the action is traced even when the
            // game turns out to be closed and no other branch runs.
            interactor.betTrackingWorker.trace(action, interactor.betClassicModeWorker.oldState)
            val betConfig = it.betConfig
            if (betConfig.isGameClosed(interactor.gameType)) {
                // When the game is closed, the action itself is not processed. The closed-game
                // block runs in its own coroutine with the interactor's exception handler, so its
                // failures go to that handler.
                interactor.mainCoroutineScope.launch(interactor.exceptionHandler, block = manageActionGameClosed(interactor))
            } else {
                when (action) {
                    is KNBetAction.InitWithPreference, is KNBetAction.Init -> {
                        interactor.init(action)
                    }
                    is KNBetAction.InitWithDemat -> {
                        interactor.initWithDemat(action)
                    }
                    is KNBetAction.EditWithBet -> {
                        interactor.editWithBet(action)
                    }
                    is KNBetAction.InitWithPeriod -> {
                        interactor.initWithPeriod(action)
                    }
                    is KNBetAction.KNReplay -> {
                        interactor.replay(action)
                    }
                    is KNBetAction.Edit -> {
                        interactor.edit(action)
                    }
                    is KNLastBetAction.Click -> {
                        interactor.fetchLastBet(action)
                    }
                    is KNPlayButtonAction.Click -> {
                        interactor.play()
                    }
                    is KNGridAction.Flash -> {
                        interactor.flash(action)
                    }
                    is KNGridAction.ShakeNFlash -> {
                        // A shake-and-flash is rewrapped as a plain Flash on the same grid, so it
                        // follows exactly the flash path.
                        interactor.flash(KNGridAction.Flash(action.grid))
                    }
                    is KNGridAction.FlashMultiple -> {
                        interactor.flashMultiple(action)
                    }
                    is KNJokerPlusAction, is KNGridAction.ToggleOption, is KNGridAction.ToggleOptionForSelectedGrid, is KNGridAction.ToggleOptionForAllGrids, is KNGridAction.ToggleOptionByGridIndex, is KNGroupGameAction.GroupGame -> {
                        interactor.betOptions(action)
                    }
                    is KNOpenHelpLayer -> {
                        interactor.mainCoroutineScope.launch(interactor.exceptionHandler) {
                            // The delegate is called only when the reference still yields a
                            // target; otherwise the help layer is silently skipped.
                            interactor.delegate?.get()?.displayHelpLayer(action.id, interactor.betExplanationHelper.getExplanation(action.id, interactor.gameType))
                        }
                    }
                    is KNAuthenticationCancelled -> {
                        interactor.authenticationCancelled(action)
                    }
                    is KNOpenFavorites -> {
                        interactor.mainCoroutineScope.launch(interactor.exceptionHandler) {
                            // Only valid grids are counted. For example, a bet holding three grids
                            // of which two are valid passes 2.
                            interactor.delegate?.get()?.goToFavorites(interactor.betClassicModeWorker.oldState.bet.grids.filter { it.valid }.size)
                        }
                    }
                    is KNOpenFlashMultiple -> {
                        interactor.mainCoroutineScope.launch(interactor.exceptionHandler) {
                            interactor.delegate?.get()?.goToFlashMultiple()
                        }
                    }
                    is KNOpenFlash, is KNOpenShakeNFlash -> {
                        interactor.mainCoroutineScope.launch(interactor.exceptionHandler) {
                            interactor.delegate?.get()?.goToFlash()
                        }
                    }
                    is KNChangeBetPreference -> {
                        interactor.changeBetPreference(action)
                    }
                    is KNTraceShakeNFlashActivated, is KNScreenView -> {
                        // Nothing to do
                    }
                    else -> {
                        // return@launch ends the whole outer coroutine, so a rejected action has
                        // no effect beyond the trace already recorded.
                        if (interactor.betClassicModeWorker.actionMustBeRejected(action)) return@launch
                        // The first callback receives the old state, the new state and the
                        // configuration, and forwards them with the action to dispatchUpdate. The
                        // second callback takes no arguments and shows the ABO_PLUS explanation.
                        // Which callback fires is decided inside defaultAction.
                        interactor.betClassicModeWorker.defaultAction(
                            action,
                            { oldState, newState, betConfig ->
                                interactor.dispatchUpdate(action, betConfig, oldState, newState)
                            },
                            {
                                // Like the other delegate calls, the help layer is shown in a
                                // separate coroutine with the exception handler, so a failure
                                // there is routed to that handler.
                                interactor.mainCoroutineScope.launch(interactor.exceptionHandler) {
                                    val explanation = KNBetExplanationEnum.ABO_PLUS
                                    interactor.delegate?.get()?.displayHelpLayer(explanation, interactor.betExplanationHelper.getExplanation(explanation, interactor.gameType))
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}
