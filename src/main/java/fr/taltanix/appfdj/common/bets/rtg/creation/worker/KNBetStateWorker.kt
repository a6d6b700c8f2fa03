/*
 * Keeps the bet-preparation state for one game type and one mode, and caches it in the store under
 * that pair. Each action first passes through actionMustBeRejected. Accepted actions run through
 * updateState, which sends the cached state through the grid, number, per-grid update,
 * subscription, Joker+ and group-game reducers in that order. It then sets the click flags,
 * recomputes the total price and validity, and writes the result back. The reset methods clear the
 * other modes' cached states for the game type and store a freshly built state, either empty,
 * limited to one draw mask, or rebuilt from a bet recap.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.worker

import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBetRecapDemat
import fr.taltanix.appfdj.common.bets.rtg.core.data.api.toBetJokerPlus
import fr.taltanix.appfdj.common.bets.rtg.core.data.api.toGamblingConfig
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProperties
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetStateConfigProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.amount
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.durationsValid
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.getGridsSelectedNumbers
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.nextId
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.periodsValid
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.selectLast
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.selectedDurationSum
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.selectedPeriodSum
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.toggleFavorite
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.valid
import fr.taltanix.appfdj.common.bets.rtg.core.store.KNBetPreferenceStoreProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetGridWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.data.KNBetPageEnum
import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNBetPreparationProxy
import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.isClassicPreparationValid
import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.isSpeedyPreparationValid
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetOptionsCompatibilityEnum
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.extractIncompatibilities
import fr.taltanix.appfdj.common.bets.rtg.creation.store.KNBetStorePersistenceEnum
import fr.taltanix.appfdj.common.bets.rtg.creation.store.KNBetStoreProtocol
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.KNBetPreferenceEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.utils.KNDeviceHelperProtocol

/**
 * Every store read and write uses the constructor's gameType and mode, so one instance only ever
 * touches its own slot plus the other modes it clears. The open class and protected members let
 * subclasses replace initState or reuse the store and properties.
 */
open class KNBetStateWorker(
    protected val gameType: KNGameTypeEnum,
    protected val mode: KNBetModeEnum,
    protected val store: KNBetStoreProtocol,
    private val betPreferenceStore: KNBetPreferenceStoreProtocol,
    private val gridReducer: KNBetGridStateWorkerProtocol,
    private val subscriptionReducer: KNBetSubscriptionStateWorkerProtocol,
    private val numberReducer: KNBetNumberStateWorkerProtocol,
    private val jokerPlusReducer: KNBetJokerPlusStateWorkerProtocol,
    private val groupGameReducer: KNBetGroupGameStateWorkerProtocol,
    protected val betConfigProperties: KNBetProperties,
    private val betGridWorker: KNBetGridWorkerProtocol,
    private val deviceHelper: KNDeviceHelperProtocol
) : KNBetStateWorkerProtocol {

    /**
     * Returns true to drop an action before updateState runs. Subscription, number and grid
     * actions are judged by their own reducer. Play clicks and bet validation are judged here.
     * Actions that can switch an option on are rejected when that option is incompatible with the
     * current bet.
     */
    override fun actionMustBeRejected(
        oldState: KNBetPreparationProxy,
        action: KNBetAction,
        betConfig: KNBetStateConfigProxy
    ): Boolean {
        return when (action) {
            is KNBetAction.KNSubscriptionAction -> {
                subscriptionReducer.actionMustBeRejected(action, oldState)
            }
            is KNBetAction.KNNumberAction -> {
                numberReducer.actionMustBeRejected(action, oldState, betConfig)
            }
            is KNBetAction.KNGridAction -> {
                gridReducer.actionMustBeRejected(action, oldState)
            }
            is KNBetAction.KNPlayButtonAction.Click -> {
                // The order matters: the mode-specific preparation check runs first, then any
                // selected grid accepts the click. For example, in CLASSIC mode with a valid
                // preparation and no selected grid the click is accepted, while in FAVORITES mode
                // the same state is rejected.
                return when {
                    !oldState.isClassicPreparationValid() && mode == KNBetModeEnum.CLASSIC ->  {
                        return true
                    }
                    !oldState.isSpeedyPreparationValid() && mode == KNBetModeEnum.SPEEDY -> {
                        return true
                    }
                    oldState.bet.grids.any { it.selected } -> false
                    //Favorites mode needs at least one selected grid
                    mode == KNBetModeEnum.FAVORITES -> true
                    else -> false
                }
            }
            is KNBetAction.KNValidateBet -> {
                // Rejects an invalid preparation. It also rejects a second validation while both
                // the request flag and the in-progress flag are set, so one bet is not sent twice.
                !oldState.valid || (oldState.betRequestInProgress && oldState.betInProgress)
            }
            else -> {
                val mayRejectIncompatibilitiesWithActivatingAction = when(action){
                    is KNBetAction.KNJokerPlusAction,
                    is KNBetAction.KNGridAction.ToggleOption,
                    is KNBetAction.KNGridAction.ToggleOptionForAllGrids,
                    is KNBetAction.KNGridAction.ToggleOptionForSelectedGrid,
                    is KNBetAction.KNGridAction.ToggleOptionByGridIndex,
                    is KNBetAction.KNGroupGameAction.GroupGame -> true
                    else -> false
                }
                if (mayRejectIncompatibilitiesWithActivatingAction){
                    // Only the first enum entry that claims the action as its activation is
                    // checked; later entries are ignored.
                    val activatingAction = KNBetOptionsCompatibilityEnum.values().firstOrNull { it.activationAction(action) }
                    if (activatingAction != null){
                        // A non-empty incompatibility list rejects the action, and a null list
                        // counts as no incompatibility.
                        activatingAction.extractIncompatibilities(
                            gameType,
                            oldState.bet
                        )?.any() ?: false
                    } else {
                        false
                    }
                } else {
                    false
                }
            }
        }
    }

    /**
     * Clears the current mode as well, unlike the resets, which keep the current mode's slot.
     */
    override fun clearStates() {
        KNBetModeEnum.values().forEach{
            store.clear(gameType, it)
        }
    }

    /**
     * The saved preference is read once and feeds both the subscription and the state's own
     * betPreference. Each new preparation gets a fresh lowercase random UUID as its request id.
     */
    open fun initState(betConfig: KNBetStateConfigProxy, maxGrids: Int): KNBetPreparationProxy {
        val betPreference = betPreferenceStore.getBetPreference()
        return KNBetPreparationProxy(
            bet = KNBetProxy(
                gameType = gameType,
                grids = gridReducer.init(),
                subscription = subscriptionReducer.init(
                    betPreference = betPreference,
                    betConfig = betConfig,
                ),
                jokerPlus = jokerPlusReducer.init(),
            ),
            betPreference = betPreference,
            maxGrids = maxGrids,
            betRequestUUID = deviceHelper.randomUUID().lowercase(),
        )

    }

    override fun fetchState(betConfig: KNBetStateConfigProxy, maxGrids: Int?): KNBetPreparationProxy {
        // A cached state always wins, so maxGrids only matters when nothing is stored; a null
        // maxGrids falls back to the configured maximum.
        return store.get(gameType, mode) ?: initState(betConfig, maxGrids ?: betConfigProperties.maxGrids)
    }

    override fun resetState(betConfig: KNBetStateConfigProxy): KNBetPreparationProxy {
        val newState = initState(betConfig,betConfigProperties.maxGrids)
        // Leaves the new state as the only cached mode for this game type.
        KNBetModeEnum.values().forEach { if (mode != it) store.clear(gameType, it) }
        store.addOrReplace(gameType, mode, newState)
        return newState
    }

    /**
     * Same result as resetState, except the subscription is rebuilt with a single selected draw
     * mask.
     */
    override fun resetStateWithPeriod(drawMasks: Int, betConfig: KNBetStateConfigProxy): KNBetPreparationProxy {
        KNBetModeEnum.values().forEach { if (mode != it) store.clear(gameType, it) }
        val newState = initState(betConfig, betConfigProperties.maxGrids)
        // The subscription replacement re-reads the stored preference rather than reusing the one
        // initState already loaded.
        val betPreference = betPreferenceStore.getBetPreference()
        val newStateForSpecificPeriod = newState.copy(
            bet = newState.bet.copy(
                subscription = subscriptionReducer.init(
                    betPreference = betPreference,
                    betConfig = betConfig,
                    selectedDrawMasks = listOf(drawMasks),
                )
            )
        )
        store.addOrReplace(gameType, mode, newStateForSpecificPeriod)
        return newStateForSpecificPeriod
    }

    override suspend fun updateBetPreference(
        betPreference: KNBetPreferenceEnum,
        betConfig: KNBetStateConfigProxy,
        state: KNBetPreparationProxy
    ): KNBetPreparationProxy {
        // Replaces the subscription with one built for the new preference, and clears
        // pageJustUpdated and isLastBet on the bet.
        val newState = state.copy(
            bet = state.bet.copy(
                subscription = subscriptionReducer.init(
                    betPreference = betPreference,
                    betConfig = betConfig,
                ),
                pageJustUpdated = false,
                isLastBet = false,
            ), betPreference = betPreference
        )
        // This write must come before the updateState call below, because updateState reloads its
        // starting state from the store and would otherwise see the old subscription.
        store.addOrReplace(
            gameType = newState.gameType,
            mode = mode,
            state = newState
        )
        // Persists the choice so later calls to initState start from it.
        betPreferenceStore.updateBetPreference(newState.betPreference)
        return updateState(KNBetAction.KNChangeBetPreference, betConfig)
    }

    /**
     * Marks the grids that match stored favorites, comparing them with the numbers currently
     * selected. The result is returned without being cached, so callers must store it themselves,
     * for example through updateState(state).
     */
    override suspend fun updateFavoritesState(state: KNBetPreparationProxy): KNBetPreparationProxy {
        val favoritesSelectedGrid = betGridWorker.fetchFavorites()
        val favoritesProxy = state.copy(
            bet = state.bet.copy(
                grids = state.bet.grids.toggleFavorite(
                                       gameType,
                                       favorites = favoritesSelectedGrid,
                                       state.bet.grids.getGridsSelectedNumbers()),
            )
        )
        return favoritesProxy
    }

    override suspend fun updateState(
        action: KNBetAction,
        betConfig: KNBetStateConfigProxy,
        fromPrepaScreen: Boolean
    ): KNBetPreparationProxy {
        // The starting point is always the cached state (or a fresh one), never a state passed in
        // by the caller.
        var state = gridReducer.manageAction(action, fetchState(betConfig))
        //Editing from the preparation screen: select the last grid, or start a new one when none remains
        if (action is KNBetAction.Edit && fromPrepaScreen){
            state = if(state.bet.grids.isEmpty()){
                state.copy(bet = state.bet.copy(grids = gridReducer.init()))
            } else {
                state.copy(bet = state.bet.copy(grids = state.bet.grids.selectLast()))
            }
        }

        state = numberReducer.manageAction(action, state)

        //update grids
        val grids = state.bet.grids.map { grid -> betGridWorker.update(grid, betConfig) }
        state = state.copy(bet = state.bet.copy(grids = grids))

        // Reducer order is fixed: later reducers see the grids and subscription already changed by
        // earlier ones.
        state = subscriptionReducer.manageAction(action, state, betConfig)

        state = jokerPlusReducer.manageAction(action, state)

        state = groupGameReducer.manageAction(action, state)

        //Retrieve if user want to play his bet or just come here from a favorites/last bet
        val betValidated = action is KNBetAction.KNValidateBet ||
                action is KNBetAction.KNValidateBetSendedToServer
        // The flags are recomputed from this action alone, so they reset on the next action. An
        // idle validation sets betValidateClicked but not betInProgress.
        state = state.copy(
            lastBetActionClicked = (action is KNBetAction.KNLastBetAction.Click),
            betValidateClicked = (betValidated ||
                    action is KNBetAction.KNValidateBetIdle),
            betInProgress = betValidated,
        )

        val JokerPlusPrice = state.bet.jokerPlus.amount()
        val subscription = state.bet.subscription
        // The grid amounts plus the Joker+ price are multiplied by the selected period and
        // duration sums. For example, two grids at 2 and a Joker+ at 1, with a period sum of 3 and
        // a duration sum of 1, give (2 + 2 + 1) × 3 × 1 = 15.
        val totalBetPrice = (state.bet.grids.sumOf { it.amount } + JokerPlusPrice) *
                subscription.selectedPeriodSum() * subscription.selectedDurationSum()

        state = state.copy(
            bet = state.bet.copy(
                amount = totalBetPrice,
            ),
            valid = subscription.periodsValid(gameType) && subscription.durationsValid() &&
                    state.bet.grids.valid() && (!subscription.jalvaRel || subscription.jalvaRelValid),
        )

        //update cache
        store.addOrReplace(gameType, mode, state)

        return state
    }

    /**
     * Stores the given state unchanged, with no price or validity recomputation.
     */
    override fun updateState(state: KNBetPreparationProxy): KNBetPreparationProxy {
        store.addOrReplace(gameType, mode, state)
        return state
    }

    /**
     * Appends the recap's grids to the current grids whose valid flag is true, then selects the
     * last grid.
     */
    override fun updateState(bet: KNBetRecapDemat, betConfig: KNBetStateConfigProxy): KNBetPreparationProxy {
        var state = fetchState(betConfig)
        // When the recap cannot be converted, the reducer's initial grids are appended instead.
        val newGridList = bet.betDetail.toGamblingConfig(
            gameType = gameType,
            betConfig = betConfig,
            betGridWorker = betGridWorker,
        ) ?: gridReducer.init()

        // Grids whose valid is not true are dropped, and the rest are renumbered from index 0 so
        // the appended grids follow on without gaps.
        val gridsAfterRemove = state.bet.grids.filter { it.valid == true }.mapIndexed{ index, grid ->  grid.copy(index = index) }.toMutableList()
        val newNbIndex = gridsAfterRemove.nextId()
        val remainingMax = gridsAfterRemove.size
        // For example, with two kept grids and three recap grids, the new grids get indexes 2, 3
        // and 4, and ids nextId, nextId + 1 and nextId + 2.
        val listItemsAdditionnal = newGridList.mapIndexed { index, grid ->
            betGridWorker.toGamblingConfig(id = newNbIndex + index, index = index + remainingMax, grid = grid)
        }
        gridsAfterRemove.addAll(listItemsAdditionnal)
        val newGrids = gridsAfterRemove.selectLast()
        // Adds the converted grids' amounts directly to the previous total; the valid flag is left
        // as it was.
        val additionalAmount = state.bet.amount + newGridList.sumOf { it.amount }
        state = state.copy(
            bet = state.bet.copy(
                grids = newGrids,
                amount = additionalAmount,
            )
        )
        updateState(state)

        return state
    }

    /**
     * A null recap behaves exactly like the plain resetState. Otherwise the whole preparation is
     * rebuilt from the recap's preference, draw masks, grids and Joker+ selection.
     */
    override fun resetState(bet: KNBetRecapDemat?, betConfig: KNBetStateConfigProxy): KNBetPreparationProxy{

        if(bet == null){
            return resetState(
                betConfig = betConfig
            )
        } else {
            KNBetModeEnum.values().forEach { if (mode != it) store.clear(gameType, it) }
            val preference = bet.preference
            val subscription = subscriptionReducer.init(
                betPreference = preference,
                betConfig = betConfig,
                selectedDrawMasks = bet.betDetail.drawMasks
            )
            val grids = bet.betDetail.toGamblingConfig(
                gameType = gameType,
                betConfig = betConfig,
                betGridWorker = betGridWorker,
            )
                ?: gridReducer.init()
            // Restores the recap's Joker+ selection when it has one, and otherwise starts from the
            // reducer's default.
            val jokerPlus = bet.betDetail.jokerPlus?.toBetJokerPlus()
                ?.let { jokerPlusReducer.initWithSelection(it) } ?: jokerPlusReducer.init()
            // The pre-multiplier sum; the same period and duration multiplication as in
            // updateState is applied when the bet is built.
            val additionalAmount = grids.sumOf { it.amount } + jokerPlus.amount()

            val newState =
                KNBetPreparationProxy(
                    bet = KNBetProxy(
                        gameType = gameType,
                        grids = grids.selectLast(),
                        subscription = subscription,
                        amount = additionalAmount * subscription.selectedPeriodSum() * subscription.selectedDurationSum(),
                        jokerPlus = jokerPlus,
                    ),
                    betPreference = preference,
                    valid = subscription.periodsValid(gameType) && subscription.durationsValid() && grids.valid(),
                    maxGrids = betConfigProperties.maxGrids,
                    betRequestUUID = deviceHelper.randomUUID().lowercase(),
                )
            // As in the other resets, only the current mode stays cached once the other modes have
            // been cleared.
            store.addOrReplace(gameType, mode, newState)
            return newState
        }
    }

    /**
     * Read-only bundle of game type, mode, page and store persistence kind.
     */
    data class KNArgs(
        val gameType: KNGameTypeEnum,
        val mode: KNBetModeEnum,
        val page: KNBetPageEnum,
        val storeType: KNBetStorePersistenceEnum,
    )

    /**
     * Holds the same four fields as KNArgs, but as var properties that can be changed after
     * construction.
     */
    data class KNFavArgs(
        var gameType: KNGameTypeEnum,
        var mode: KNBetModeEnum,
        var page: KNBetPageEnum,
        var storeType: KNBetStorePersistenceEnum,
    )
}
