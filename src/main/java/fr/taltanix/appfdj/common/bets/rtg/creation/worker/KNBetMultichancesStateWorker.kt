/*
 * Keeps the bet-preparation state for a game that can use multichances packs, building on the
 * generic bet state worker. resetState builds a fresh state through the base initState, attaches
 * the pack list to the bet, clears the stored state of every other bet mode for this game type and
 * then saves the new state under this worker's own mode. updateState reads the stored state with
 * fetchState, applies the pack-related action, sets the animation flags and writes the result back
 * to the store. Choosing packs and parts is handed to betMultichancesWorker, which this class owns
 * next to the base worker's dependencies.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.worker

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetPackMultichancesProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProperties
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetStateConfigProxy
import fr.taltanix.appfdj.common.bets.rtg.core.store.KNBetPreferenceStoreProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetGridWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetMultichancesWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNBetPreparationProxy
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction
import fr.taltanix.appfdj.common.bets.rtg.creation.store.KNBetStoreProtocol
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.utils.KNDeviceHelperProtocol

class KNBetMultichancesStateWorker(
    gameType: KNGameTypeEnum,
    mode: KNBetModeEnum,
    store: KNBetStoreProtocol,
    betPreferenceStore: KNBetPreferenceStoreProtocol,
    gridReducer: KNBetGridStateWorkerProtocol,
    subscriptionReducer: KNBetSubscriptionStateWorkerProtocol,
    numberReducer: KNBetNumberStateWorkerProtocol,
    jokerPlusReducer: KNBetJokerPlusStateWorkerProtocol,
    groupGameReducer: KNBetGroupGameStateWorkerProtocol,
    betConfigProperties: KNBetProperties,
    betGridWorker: KNBetGridWorkerProtocol,
    deviceHelper: KNDeviceHelperProtocol,
    private val betMultichancesWorker: KNBetMultichancesWorkerProtocol
) : KNBetStateWorker(
    gameType = gameType,
    mode = mode,
    store = store,
    betPreferenceStore = betPreferenceStore,
    gridReducer = gridReducer,
    subscriptionReducer = subscriptionReducer,
    numberReducer = numberReducer,
    jokerPlusReducer = jokerPlusReducer,
    groupGameReducer = groupGameReducer,
    betConfigProperties = betConfigProperties,
    betGridWorker = betGridWorker,
    deviceHelper = deviceHelper
), KNBetMultichancesStateWorkerProtocol {

    // MARK: Funcs
    override fun resetState(
        betConfig: KNBetStateConfigProxy,
        multichancesConfig: List<KNBetPackMultichancesProxy>
    ): KNBetPreparationProxy = initState(
        betConfig = betConfig,
        maxGrids = betConfigProperties.maxGrids,
        multichancesConfig = multichancesConfig
    ).also { newState ->
        KNBetModeEnum.values().forEach { mode ->
            if (this.mode != mode)
                // Inside this loop the lambda's mode shadows the worker's mode, so the comparison
                // needs this.mode; every mode except the worker's own is cleared for this game
                // type.
                store.clear(gameType, mode)
        }
        // Saving comes after the clearing, so after a reset the store holds a state for this game
        // type under this worker's mode only.
        store.addOrReplace(gameType, this.mode, newState)
    }

    /**
     * The flow is fetchState, then the multichances step, then the flags, then the store write. On
     * a play-button click where the worker finds a pack, every grid's repeatCount becomes
     * pack.totalBoards, amount becomes the value of the first selected part times partAmount
     * (value 3 with partAmount 2 gives 6), and useMultichances is set. If getPack returns null, or
     * the action is not handled here, the old state goes through unchanged. first throws
     * NoSuchElementException if the pack has no selected part.
     */
    override suspend fun updateState(
        action: KNBetAction,
        betConfig: KNBetStateConfigProxy,
        fromPrepaScreen: Boolean
    ): KNBetPreparationProxy =
        fetchState(betConfig)
            .let { oldState -> getMultichancesState(action, oldState) }
            .let { tmpState ->
                val validatePressed = action is KNBetAction.KNValidateBet
                // copy sets both flags on every call, so any action other than the two validate
                // actions sets them back to false. KNValidateBetIdle animates the screen only, and
                // KNValidateBet animates both the screen and the button.
                tmpState.copy(
                    animateScreen = validatePressed || action is KNBetAction.KNValidateBetIdle,
                    animateButton = validatePressed
                )
            }
            .also { newState -> store.addOrReplace(gameType, mode, newState) }


    /**
     * Overload of the base initState that passes maxGrids through and only replaces
     * bet.multichances with the given list, keeping the rest of the base state.
     */
    fun initState(
        betConfig: KNBetStateConfigProxy,
        maxGrids: Int,
        multichancesConfig: List<KNBetPackMultichancesProxy>
    ): KNBetPreparationProxy =
        super
            .initState(betConfig, maxGrids)
            .let { state ->
                state.copy(
                    bet = state
                        .bet
                        .copy(multichances = multichancesConfig)
                )
            }

    // MARK: - Action

    private fun getMultichancesState(action: KNBetAction, old: KNBetPreparationProxy): KNBetPreparationProxy =
        when (action) {
            is KNBetAction.KNMultichancesAction.Open -> {
                // The pack is matched by action.pack.id, and the worker returns the whole updated
                // pack list.
                val newMultichances = betMultichancesWorker.selectPack(
                    multichances = old.bet.multichances,
                    packId = action.pack.id
                )
                // Only the multichances list changes here; grids and amount stay as they are until
                // the play button is clicked.
                old.copy(bet = old.bet.copy(multichances = newMultichances))
            }
            is KNBetAction.KNMultichancesAction.SelectPart -> {
                // The selected part is worked out by the multichances worker from the current list
                // and action.part.
                val newMultichances = betMultichancesWorker.selectPart(
                    multichances = old.bet.multichances,
                    part = action.part
                )
                // As with opening a pack, this writes only the new list back into the bet.
                old.copy(bet = old.bet.copy(multichances = newMultichances))
            }
            is KNBetAction.KNPlayButtonAction.Click ->
                betMultichancesWorker.getPack(old.bet.multichances)
                    ?.let { pack ->
                        old.copy(
                            bet = old.bet.copy(
                                grids = old.bet.grids.map { it.copy(repeatCount = pack.totalBoards) },
                                amount = pack.parts.first { it.selected }.value * pack.partAmount
                            ),
                            useMultichances = true
                        )
                    }
                    ?: old
            else -> old
        }

}
