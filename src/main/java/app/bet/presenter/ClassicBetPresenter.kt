/*
 * Connects a bet-preparation view to a KNBetClassicInteractor. Taps and menu choices from the view
 * are cast to proxy types and sent to interactor.manageAction as KNBetAction values. The
 * interactor answers through init, update, error, displayHelpLayer and the goTo methods. Incoming
 * models are mapped on the calling thread, and only the view calls are posted to the main
 * dispatcher through coroutineScope. attachView must run before any action method, because it
 * creates the lateinit interactor. Three fields are shared across calls: currentGrid, editPending
 * and lastShakeTime. Updates set currentGrid, and flash, reset and shake read it. Edit actions set
 * editPending, and the next applied update consumes it. lastShakeTime throttles shake handling.
 */
package app.bet.presenter

import auth.AuthManager
import app.grid.ball.CellKind
import app.ui.binding.BasePresenter
import bet.view2.BetView
import bet.view2.BetPreparationView
import app.time.TimestampedValue
import core.dispatchers.CoroutineDispatchers
import app.mapper.GenericErrorModelFactory
import app.mapper.toErrorModel
import app.ralsavia.usecase.AddRalsaViaUseCase
import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBetRecapDemat
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetBallProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetGridCreationType
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetGridProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetJokerPlusProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetStakeProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNMaskProxy
import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationEnum
import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNBetPreparationProxy
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation.KNBetClassicInteractor
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation.KNBetClassicInteractorDelegateProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation.KNBetClassicInteractorProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation.KNBetClassicModelUpdateEnum
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetPreparationClassicModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetPreparationGridModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetStakesSelectorModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNLastBetWrapper
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.KNBetPreferenceEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.proxy.KNCount
import fr.taltanix.appfdj.common.core.model.common.KNExplanationModel
import fr.taltanix.appfdj.common.core.model.error.KNErrorModelProtocol
import fr.taltanix.appfdj.common.di.KNDIModuleProtocol
import fr.taltanix.apps.maitre.bet.model.ActionModel
import fr.taltanix.apps.maitre.bet.model.PlayBetButtonUpdate
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel
import fr.taltanix.domain.bet.data.model.bet.Bet
import mapper.toRenroVan
import grid.mapping.toGridItems
import grid.mapping.toGridModels
import app.help.HelpLayerMapper
import app.ui.common.ValueHolder
import bets.mapper.toPreparationModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import bet.detail.usecase.GetLastBetUseCase
import app.bet.mapper3.toActionModel
import app.bet.mapper3.toKNBetAction
import app.bet.mapper3.toBetOptionModel
import app.bet.mapper3.toPreferenceModel
import mapper.toGaugeModel
import mapper.toGridHeaderModel
import mapper.toGroupGameModel
import mapper.toMenuGridModels
import mapper.toMoreInfoModel
import app.bet.mapper3.toGridItems
import app.bet.mapper3.toShakeNFlashModel
import mapper.toStakeSelectorModel
import mapper.toDurationsModel
import mapper.toPeriodsModel
import app.bet.mapper3.toTotalBetModel
import app.bet.mapping.BetMapper
import app.bet.mapping.BetRecapMapper
import app.pack.model.GridMenuType
import ui.grid.item.ButtonItem
import bet.detail.model.Result2
import app.storage2.BetShakeSettings
import timber.log.Timber

/**
 * Classic bet presenter.
 */
class ClassicBetPresenter(
    /**
     * Dependency injection module
     */
    private val diModuleProtocol: KNDIModuleProtocol,
    /**
     * Auth manager.
     */
    private val authManager: AuthManager,
    private val dispatcherProvider: CoroutineDispatchers,
    private val currentDateProvider: TimestampedValue,
    private val shakeDataSource: BetShakeSettings,
    private val coroutineScope: CoroutineScope,
    /**
     * The last bet use case.
     */
    private val getLastBetUseCase: GetLastBetUseCase,
    /**
     * The bet to common mapper.
     */
    private val betToCommonMapper: BetMapper,
    private val commonToBetMapper: BetRecapMapper,
    /**
     * The UI error mapper.
     */
    private val errorMapper: GenericErrorModelFactory,
    /**
     * The use case saving a flash code.
     */
    private val addRalsaViaUseCase: AddRalsaViaUseCase,
) : BasePresenter<BetPreparationView>(), BetView, KNBetClassicInteractorDelegateProtocol {

    /**
     * The preparation interactor.
     */
    private lateinit var interactor: KNBetClassicInteractorProtocol

    /**
     * The current grid
     */
    private var currentGrid: KNBetGridProxy? = null

    /**
     * Whether the edit mode must be left on the next update
     */
    private var editPending = false
    /**
     * Time in milliseconds of the last accepted shake. It starts at 0, so the first shake always
     * passes the two-second check in onShakeDetected.
     */
    private var lastShakeTime: Long = 0

    /**
     * Update view with the model from the interactor.
     *
     * @param betClassicAction the action from the interactor.
     * @param betClassicModel the model from the interactor.
     */
    override fun update(
        betClassicAction: KNBetAction,
        betClassicModel: KNBetPreparationClassicModelProtocol,
        betClassicUpdates: List<KNBetClassicModelUpdateEnum>
    ) {
        // Unlike init, this never posts an empty cart first; only the parts listed in
        // betClassicUpdates are redrawn.
        applyUpdates(
            betClassicAction,
            betClassicModel,
            betClassicUpdates
        )
    }

    /**
     * Init view with the model from the interactor.
     *
     * @param betClassicAction the action from the interactor.
     * @param betClassicModel the model from the interactor.
     */
    override fun init(
        betClassicAction: KNBetAction,
        betClassicModel: KNBetPreparationClassicModelProtocol,
        betClassicUpdates: List<KNBetClassicModelUpdateEnum>
    ) {

        // In some case we must not clear the grid recap
        if (!betClassicUpdates.contains(KNBetClassicModelUpdateEnum.RECAP_GRIDS)) {
            // When RECAP_GRIDS is listed, applyUpdates posts the new recap itself. The empty cart
            // is therefore posted only when no recap will replace it.
            coroutineScope.launch(dispatcherProvider.mainDispatcher) {
                view?.showCart(emptyList())
            }
        }
        // This runs after the clear has been launched, so both view jobs are queued on the main
        // dispatcher in that order.
        applyUpdates(betClassicAction, betClassicModel, betClassicUpdates)
    }

    /**
     * Apply the updates of the model from the interactor to the view.
     *
     * @param betPreparationClassicAction the action from the interactor.
     * @param betPreparationClassicModel the model from the interactor.
     */
    private fun applyUpdates(
        betPreparationClassicAction: KNBetAction,
        betPreparationClassicModel: KNBetPreparationClassicModelProtocol,
        betPreparationClassicUpdates: List<KNBetClassicModelUpdateEnum>
    ) {
        // Update the grid if needed
        if (betPreparationClassicUpdates.contains(KNBetClassicModelUpdateEnum.CURRENT_GRID)) {
            // updateCurrentGrid maps the grid and launches its own main-dispatcher job, separate
            // from the one posted at the end of this method.
            updateCurrentGrid(betPreparationClassicAction, betPreparationClassicModel)
        }
        // Each prepared value follows the same pattern. A null ValueHolder means the part was not
        // in the update list, so the view is left as is. A ValueHolder holding null means the part
        // was listed but is empty, so the view is told to show nothing. Mapping runs here, and only
        // the view calls run on the main dispatcher.
        val prepareMenuGrid = if (betPreparationClassicUpdates.contains(KNBetClassicModelUpdateEnum.MENU_GRID)) {
            ValueHolder(toMenuGridModels(betPreparationClassicModel.betPreparationClassicCurrentGridMenu))
        } else null
        val prepareRecapGrids = if (betPreparationClassicUpdates.contains(KNBetClassicModelUpdateEnum.RECAP_GRIDS)) {
            // orEmpty turns missing additional grids into an empty list. A listed RECAP_GRIDS with
            // no grids therefore shows an empty cart rather than passing null.
            val recapModels = betPreparationClassicModel.betPreparationClassicAdditionalGrids.orEmpty().toGridModels()
            // Recap rows are built with the PREPARATION button state, which sets them apart from
            // grids shown elsewhere.
            ValueHolder(recapModels.toGridItems(ButtonItem.ButtonState.PREPARATION))
        } else null
        val prepareAddGrid = if (betPreparationClassicUpdates.contains(KNBetClassicModelUpdateEnum.ADD_GRID)) {
            ValueHolder(betPreparationClassicModel.betPreparationClassicAddGrid)
        } else null
        val prepareOption = if (betPreparationClassicUpdates.contains(KNBetClassicModelUpdateEnum.OPTION)) {
            val option = betPreparationClassicModel.betPreparationClassicOption?.let {
                // The option mapping needs the interactor's game type, so this line relies on
                // attachView having created the interactor.
                it.toBetOptionModel(interactor.gameType)
            }
            ValueHolder(option)
        } else null
        val prepareJokerPlus = if (betPreparationClassicUpdates.contains(KNBetClassicModelUpdateEnum.JOKER_PLUS)) {
            ValueHolder(betPreparationClassicModel.betPreparationClassicJokerPlus?.let {
                it.toPreparationModel()
            })
        } else null
        val prepareSubscription =
            if (betPreparationClassicUpdates.contains(KNBetClassicModelUpdateEnum.SUBSCRIPTION)) {
                ValueHolder(
                    betPreparationClassicModel.betPreparationClassicSubscription?.let {
                        // Both subscription views come from the same object. A null subscription
                        // sends null to both showDurations and showPeriods at 280.
                        toDurationsModel(it) to toPeriodsModel(it)
                    }
                )
            } else null
        val prepareGauge = if (betPreparationClassicUpdates.contains(KNBetClassicModelUpdateEnum.GAUGE)) {
            ValueHolder(betPreparationClassicModel.betPreparationClassicGauge?.let {
                toGaugeModel(
                    it
                )
            }
            )
        } else null
        val prepareGroupGame = if (betPreparationClassicUpdates.contains(KNBetClassicModelUpdateEnum.GROUP_GAME)) {
            ValueHolder(betPreparationClassicModel.betPreparationClassicGroupGame?.let {
                toGroupGameModel(
                    it
                )
            })
        } else null
        val prepareBetPreference =
            if (betPreparationClassicUpdates.contains(KNBetClassicModelUpdateEnum.BET_PREFERENCE)) {
                ValueHolder(betPreparationClassicModel.betPreparationClassicBetPreference?.let {
                    it.toPreferenceModel()
                })
            } else null
        val prepareTotalBet = if (betPreparationClassicUpdates.contains(KNBetClassicModelUpdateEnum.TOTAL_BET)) {
            // A null total leaves prepareTotalBet as a ValueHolder holding null, which the view
            // block at 292 skips.
            ValueHolder(betPreparationClassicModel.betPreparationClassicTotalBet?.toTotalBetModel())
        } else null
        val preparePlayBet = if (betPreparationClassicUpdates.contains(KNBetClassicModelUpdateEnum.PLAY_BET)) {
            val play = betPreparationClassicModel.betPreparationClassicPlay
            ValueHolder(
                play?.let {
                    // The view gets only the label value and its disabled flag, not the whole play
                    // model.
                    PlayBetButtonUpdate(
                        it.validationLabelValue,
                        it.validationLabelDisabled,
                    )
                }
            )
        } else null
        // editPending is read and reset before the launch, so exactly one update consumes it. For
        // example, editGrid sets it to true and the interactor calls update: this update posts
        // updateSpaceVisibility(false), and the next update sees false.
        val wasEditPending = editPending
        editPending = false
        coroutineScope.launch(dispatcherProvider.mainDispatcher) {
            // If the view was detached before this job runs, every prepared part is dropped and
            // nothing is drawn.
            val view = view ?: return@launch
            // onStart2 is called on every applied update, before any part is shown. error() makes
            // the same call after a failed Edit.
            view.onStart2()
            // Clear edit before drawing new grids
            if (wasEditPending) {
                // Edit mode is left before the grid actions and cart are drawn, so new grids are
                // not drawn in edit layout.
                view.updateSpaceVisibility(false)
            }
            if (prepareMenuGrid != null) {
                view.showGridActions(prepareMenuGrid.value)
            }
            // Update the summary
            if (prepareRecapGrids != null) {
                view.showCart(prepareRecapGrids.value)
            }
            if (prepareOption != null) {
                view.showBetOption(prepareOption.value)
            }
            if (prepareGauge != null) {
                view.showGauge(prepareGauge.value)
            }
            if (prepareJokerPlus != null) {
                view.showJokerPlus(prepareJokerPlus.value)
            }
            // Add grid button
            if (prepareAddGrid != null) {
                view.showNewGridButton(prepareAddGrid.value)
            }
            if (prepareSubscription != null) {
                val subscription = prepareSubscription.value
                view.showDurations(subscription?.first)
                view.showPeriods(subscription?.second)
            }
            if (prepareGroupGame != null) {
                view.showGroupGame(prepareGroupGame.value)
            }
            if (prepareBetPreference != null) {
                // Unlike the other parts, a listed but null bet preference is skipped rather than
                // passed to the view. The total and the play button are skipped the same way.
                prepareBetPreference.value?.let { view.showGameMode(it) }
            }
            if (prepareTotalBet != null) {
                prepareTotalBet.value?.let { view.showTotalBet(it) }
            }
            if (preparePlayBet != null) {
                preparePlayBet.value?.let { view.showPlayButtonLabel(it) }
            }
            // While shake-and-flash is enabled, showLoading is called after every applied update,
            // whatever parts were listed.
            if (shakeDataSource.isShakeEnabled) {
                view.showLoading()
            }
            // The full interactor model is handed to the view last, after all the per-part calls.
            view.updateUIModel(betPreparationClassicModel)
        }
    }

    /**
     * Like the other view callbacks taking Any, this casts data to the expected proxy type; a
     * value of another type throws ClassCastException. Setting editPending makes the update that
     * follows the Edit leave edit mode.
     */
    override fun editGrid(data: Any) {
        editPending = true
        interactor.manageAction(
            KNBetAction.KNGridAction.Edit(
                grid = data as KNBetGridProxy
            )
        )
    }

    /**
     * Removal does not set editPending, so the following update keeps the current edit state.
     */
    override fun deleteGrid(data: Any) {
        interactor.manageAction(KNBetAction.KNGridAction.Remove(grid = data as KNBetGridProxy))
    }

    /**
     * Period and duration clicks (see selectDuration) both carry a KNMaskProxy; only the action
     * type tells them apart.
     */
    override fun selectPeriod(data: Any) {
        interactor.manageAction(
            KNBetAction.KNSubscriptionAction.KNPeriodClick(mask = data as KNMaskProxy)
        )
    }

    override fun onGroupGameSelectionChanged() {
        interactor.manageAction(KNBetAction.KNGroupGameAction.GroupGame)
    }

    /**
     * The three Joker+ callbacks all send the same jokerPlus proxy and differ only in the action
     * variant. The stake variant also carries a KNBetStakeProxy.
     */
    override fun toggleJokerPlusOption(gameData: Any) {
        interactor.manageAction(
            KNBetAction.KNJokerPlusAction.KNToggleOption(jokerPlus = gameData as KNBetJokerPlusProxy)
        )
    }

    override fun toggleJokerPlusGame(gameData: Any) {
        interactor.manageAction(
            KNBetAction.KNJokerPlusAction.KNToggleJoker(jokerPlus = gameData as KNBetJokerPlusProxy)
        )
    }

    override fun toggleJokerPlusStake(gameData: Any, stakeData: Any) {
        interactor.manageAction(
            KNBetAction.KNJokerPlusAction.KNToggleStake(
                jokerPlus = gameData as KNBetJokerPlusProxy,
                stake = stakeData as KNBetStakeProxy
            )
        )
    }

    override fun toggleOption() {
        // No grid is passed; the interactor applies the toggle to its own selected grid.
        interactor.manageAction(KNBetAction.KNGridAction.ToggleOptionForSelectedGrid)
    }

    override fun changeGameMode() {
        interactor.manageAction(KNBetAction.KNChangeBetPreference)
    }

    override fun play() {
        interactor.manageAction(KNBetAction.KNPlayButtonAction.Click)
    }

    /**
     * If no view is attached when the interactor asks for help, the request is dropped.
     */
    override fun displayHelpLayer(
        betClassicExplanationId: KNBetExplanationEnum,
        betClassicExplanation: List<KNExplanationModel>
    ) {
        val view = view ?: return
        // Shake-and-flash help goes to a dedicated sheet. isAlreadyShown becomes true only when
        // the view reports that the sheet was displayed, and that flag switches onShakeDetected
        // from showing help to performing the flash.
        if (betClassicExplanationId == KNBetExplanationEnum.SHAKE_N_FLASH) {
            val shakeModel = betClassicExplanation.toShakeNFlashModel()
            coroutineScope.launch(dispatcherProvider.mainDispatcher) {
                if (view.showShakeNFlashSheet(shakeModel)) {
                    // It has been displayed by the view, remember it
                    shakeDataSource.isAlreadyShown = true
                }
            }
        } else {
            // Mapping uses the view's game type and runs on the calling thread; only the display
            // is posted.
            val models = HelpLayerMapper.toHelpLayerModels(betClassicExplanation, view.gameType)
            coroutineScope.launch(dispatcherProvider.mainDispatcher) {
                view.showExplanation(models)
            }
        }
    }

    override fun onBallClick(data: Any) {
        val ball = data as KNBetBallProxy
        interactor.manageAction(KNBetAction.KNNumberAction.Click(ball = ball))
    }

    /**
     * toKNBetAction may return null, and then nothing is forwarded. This receives back the
     * ActionModel that goToAuthentication built from a KNBetAction.
     */
    override fun onActionAuthorized(successAction: ActionModel) {
        successAction.toKNBetAction()?.let { action ->
            interactor.manageAction(action)
        }
    }

    override fun onActionCancelled() {
        // Tells the interactor that the authentication it asked for through goToAuthentication was
        // abandoned.
        interactor.manageAction(KNBetAction.KNAuthenticationCancelled)
    }

    override fun selectStake(data: Any) {
        interactor.manageAction(
            KNBetAction.KNGridAction.Stake(
                stake = data as KNBetStakeProxy
            )
        )
    }

    /**
     * Two actions are sent in order: the edit of the recap bet as a FAVORITE grid, then a
     * screen-view notice. editPending makes the resulting update leave edit mode.
     */
    override fun onRecapBet(bet: KNBetRecapDemat) {
        editPending = true
        interactor.manageAction(
            KNBetAction.EditWithBet(
                bet = bet,
                creationType = KNBetGridCreationType.FAVORITE
            )
        )
        interactor.manageAction(KNBetAction.KNScreenView)
    }

    /**
     * The domain Bet is mapped to the common proxy before the interactor sees it. Unlike
     * onRecapBet, this does not set editPending.
     */
    override fun restoreBet(bet: Bet) {
        // Map the bet
        val betProxy = betToCommonMapper.toBetProxy(bet)
        interactor.manageAction(KNBetAction.Edit(bet = betProxy))
    }

    /**
     * The console value is passed unchanged to the view's grid count.
     */
    override fun goToFavorites(console: Int) {
        coroutineScope.launch(dispatcherProvider.mainDispatcher) {
            view?.showGridCount(console)
        }
    }

    override fun goToFlash() {
        coroutineScope.launch(dispatcherProvider.mainDispatcher) {
            view?.resetPreparation()
        }
    }

    override fun goToFlashMultiple() {
        coroutineScope.launch(dispatcherProvider.mainDispatcher) {
            view?.hideLoading()
        }
    }

    override fun logout() {
        authManager.logout()
    }

    override fun onGridAction(action: GridMenuType) {
        when (action) {
            // FLASH_MULTIPLE opens the multiple flash flow; its count comes back through
            // onCountChanged.
            GridMenuType.FLASH_MULTIPLE -> interactor.manageAction(
                KNBetAction.KNOpenFlashMultiple
            )

            GridMenuType.FLASH -> {
                // Keno flashes through a screen-level action. Other games flash the current grid,
                // so nothing happens until updateCurrentGrid has stored a grid.
                if (view?.gameType == KNGameTypeEnum.KENO) {
                    interactor.manageAction(KNBetAction.KNOpenFlash)
                } else {
                    currentGrid?.let { currentGrid ->
                        interactor.manageAction(KNBetAction.KNGridAction.Flash(grid = currentGrid))
                    }
                }
            }

            GridMenuType.LAST_BET -> {
                interactor.manageAction(KNBetAction.KNLastBetAction.Click)
            }

            GridMenuType.FAVORITES -> {
                interactor.manageAction(KNBetAction.KNOpenFavorites)
            }

            else -> {}
        }
    }

    override suspend fun fetchLastBet(): KNLastBetWrapper {
        // With no view, a game type that has no bet mapping, or a failed fetch, the result reports
        // an API error; a successful fetch without a bet reports no last bet.
        val view = view ?: return KNLastBetWrapper(apiError = true)
        // runCatching makes any exception thrown by toRenroVan count as an unmappable game type
        // and report an API error.
        val mappedGameType = runCatching { view.gameType.toRenroVan() }.getOrNull() ?: return KNLastBetWrapper(apiError = true)
        // Only Result2.Success can give a bet or noLastBet. Every other result becomes apiError.
        return when (val lastBetResult = getLastBetUseCase.getLastBet(mappedGameType)) {
            is Result2.Success -> {
                val lastBet = lastBetResult.value
                // If there is no last bet
                if (lastBet == null) {
                    KNLastBetWrapper(noLastBet = true)
                } else {
                    KNLastBetWrapper(
                        bet = betToCommonMapper.toRecapDemat(
                            lastBet,
                            true
                        ),
                    )
                }
            }

            else -> {
                KNLastBetWrapper(apiError = true)
            }
        }
    }

    /**
     * This is a no-op until a grid has been drawn, because currentGrid is set only inside
     * updateCurrentGrid's view job.
     */
    override fun resetGrid() {
        currentGrid?.let {
            interactor.manageAction(KNBetAction.KNGridAction.Reset(grid = it))
        }
    }

    override fun onCountChanged(count: KNCount) {
        // The count travels with a FlashMultiple action, which updateCurrentGrid treats as a flash
        // when the next grid arrives.
        interactor.manageAction(KNBetAction.KNGridAction.FlashMultiple(count))
    }

    override fun showRecap() {
        // Adding the grid to the recap sets editPending, so the next applied update leaves edit
        // mode before drawing.
        editPending = true
        interactor.manageAction(KNBetAction.KNGridAction.Add)
    }

    /**
     * Only the mapping is inside the try: a mapping exception shows the generic error straight
     * away on the calling thread. Saving and navigating run in order inside the main-dispatcher
     * job.
     */
    override fun goToRalsaVia(betClassic: KNBetRecapDemat) {
        try {
            // Map the bet
            val bet = commonToBetMapper.map(betClassic)
            coroutineScope.launch(dispatcherProvider.mainDispatcher) {
                // Save the flash code
                addRalsaViaUseCase.execute(bet)
                // Show the flash code
                view?.goToGridDetail(bet.externalId)
            }
        } catch (e: Exception) {
            view?.showError(errorMapper.buildGenericError())
        }
    }

    override fun goToRecap(betMode: KNBetModeEnum, betProxy: KNBetPreparationProxy) {
        coroutineScope.launch(dispatcherProvider.mainDispatcher) {
            view?.goToRecap(betMode, betProxy)
        }
    }

    override fun goToAuthentication(successAction: KNBetAction) {
        // The interactor action is converted to an ActionModel for the view. After authentication
        // the view returns it through onActionAuthorized.
        val action: ActionModel = successAction.toActionModel()
        coroutineScope.launch(dispatcherProvider.mainDispatcher) {
            view?.onSuccessAction(action)
        }
    }

    override fun error(betClassicAction: KNBetAction, model: KNErrorModelProtocol) {
        // The failing action is passed to the mapper together with the error.
        val errorModel = model.toErrorModel(betClassicAction)
        coroutineScope.launch(dispatcherProvider.mainDispatcher) {
            view?.showError(errorModel)
            when {
                // A failed Edit still gets onStart2, the same call applyUpdates makes before
                // drawing. Any other failing action only shows the error.
                betClassicAction is KNBetAction.Edit && view != null -> view?.onStart2()
                else -> Unit
            }
        }
    }

    override fun exit() {
        coroutineScope.launch(dispatcherProvider.mainDispatcher) {
            view?.exit()
        }
    }

    override fun showHelp(id: Any) {
        // id is cast to KNBetExplanationEnum. The interactor answers through displayHelpLayer.
        interactor.manageAction(KNBetAction.KNOpenHelpLayer(id as KNBetExplanationEnum))
    }

    override fun refreshConfig(bet: KNBetProxy?) {
        // onStop2 is called directly on the calling thread. A new Edit with the given bet, which
        // may be null, and a screen-view notice follow in that order.
        view?.onStop2()
        interactor.manageAction(KNBetAction.Edit(bet = bet))
        interactor.manageAction(KNBetAction.KNScreenView)
    }

    /**
     * Attach the view to the presenter.
     *
     * @param view The view to attach.
     */
    override fun attachView(view: BetPreparationView) {
        // super.attachView runs first so view is set. The shared state is then reset, so a grid or
        // edit flag from an earlier attachment is not reused.
        super.attachView(view)
        currentGrid = null
        editPending = false
        // Create the interactor.
        val betInteractor = KNBetClassicInteractor(
            diProxyWrapper = diModuleProtocol.get(),
            gameType = view.gameType
        )
        // Attach the presenter to the interactor.
        betInteractor.attach(this)
        // The interactor is assigned only after attach(this). Every method that calls interactor
        // requires attachView to have run, or Kotlin throws UninitializedPropertyAccessException.
        interactor = betInteractor
    }

    override fun detachView() {
        // Clearing the state here means a later shake, reset or flash before the next grid update
        // does nothing grid-related.
        super.detachView()
        currentGrid = null
        editPending = false
        // Detach from the interactor.
        interactor.detach()
    }

    override fun onError(model: ErrorModel) {
        // Errors without retry data end here. Otherwise the retry data is cast to KNBetAction and
        // sent again.
        val action = model.retryData ?: return
        if (model is ErrorModel.High) {
            // High-level errors also call onStop2 before the retry.
            view?.onStop2()
        }
        interactor.manageAction(action as KNBetAction)
    }

    override fun selectDuration(data: Any) {
        interactor.manageAction(
            KNBetAction.KNSubscriptionAction.KNDurationClick(mask = data as KNMaskProxy)
        )
    }

    override fun loadBet(
        bet: KNBetRecapDemat?,
        replayId: Long,
        drawMask: Int
    ) {
        // Without a view nothing is loaded. The preference branch below also needs view.betPref.
        val view = view ?: return
        view.onStop2()
        // The branches are checked in priority order. For example, replayId 0, drawMask 4 and a
        // non-null bet give InitWithPeriod, and the bet is ignored. Only when replayId ≤ 0,
        // drawMask ≤ 0 and bet is null does the view's preference apply.
        when {
            replayId > 0L -> interactor.manageAction(KNBetAction.KNReplay(id = replayId))
            drawMask > 0 -> interactor.manageAction(KNBetAction.InitWithPeriod(periodDrawMasks = drawMask))
            bet != null -> {
                // Where the bet was placed chooses the grid origin: an ONLINE bet becomes
                // FLASH_HISTORY, and a RETAIL bet becomes FLASH_RECEIPT.
                val creationType = when (bet.preference) {
                    KNBetPreferenceEnum.ONLINE -> KNBetGridCreationType.FLASH_HISTORY
                    KNBetPreferenceEnum.RETAIL -> KNBetGridCreationType.FLASH_RECEIPT
                }
                interactor.manageAction(
                    KNBetAction.InitWithDemat(
                        bet = bet,
                        creationType = creationType
                    )
                )
            }

            else -> interactor.manageAction(
                KNBetAction.InitWithPreference(betPreference = view.betPref)
            )
        }
        // The screen-view notice follows whichever init branch ran.
        interactor.manageAction(KNBetAction.KNScreenView)
    }

    override fun applyShake(activated: Boolean) {
        // This only reports the activation state to the interactor; the enabled flag itself is
        // read from shakeDataSource.
        interactor.manageAction(KNBetAction.KNTraceShakeNFlashActivated(activated))
    }

    override fun onShakeDetected() {
        if (!(shakeDataSource.isShakeEnabled)) {
            Timber.tag("ClassicBetPresenter").i("Shaking and flash disabled by user")
            return
        }
        // Ensure two consecutive calls are not too near
        val now = System.currentTimeMillis()
        // Shakes up to 2000 ms after the last accepted one are ignored, and ignored shakes do not
        // move lastShakeTime. For example, with an accepted shake at 10000, one at 11500 (gap
        // 1500) is dropped and one at 12100 (gap 2100) is accepted.
        if (now - lastShakeTime <= 2 * 1000) {
            Timber.tag("ClassicBetPresenter").i("Shaking and flash ignoring because time between last is too short")
            return
        }
        // The timestamp is stored before the view check, so a shake that arrives with no view
        // still starts a new two-second window.
        lastShakeTime = now
        val view = view ?: return
        // Immediately remove our little hint
        view.showError()
        // Explain shake and flash until its help has been shown
        if (shakeDataSource.isAlreadyShown) {
            when (view.gameType) {
                KNGameTypeEnum.KENO -> interactor.manageAction(KNBetAction.KNOpenShakeNFlash)
                else -> currentGrid?.let { grid ->
                    interactor.manageAction(KNBetAction.KNGridAction.ShakeNFlash(grid))
                }
            }
        } else {
            interactor.manageAction(
                KNBetAction.KNOpenHelpLayer(id = KNBetExplanationEnum.SHAKE_N_FLASH)
            )
        }
    }

    /**
     * Update the current grid with new data.
     *
     * @param betPreparationClassicAction the action from the interactor.
     * @param betPreparationClassicModel the model from the interactor.
     */
    private fun updateCurrentGrid(
        betPreparationClassicAction: KNBetAction,
        betPreparationClassicModel: KNBetPreparationClassicModelProtocol
    ) {
        // Get the grid.
        val preparationGrid: KNBetPreparationGridModelProtocol = betPreparationClassicModel.betPreparationClassicCurrentGrid ?: return
        // Get the numbers.
        val numbers =
            preparationGrid.numbers.toGridItems(
                betPreparationClassicModel.gameType,
                CellKind.BET
            )

        // Whether the grid comes from a flash
        val isFlash = betPreparationClassicAction is KNBetAction.KNGridAction.Flash
            || betPreparationClassicAction is KNBetAction.KNGridAction.FlashMultiple

        // Stakes
        val stakeSelector = preparationGrid.stakeSelector?.let { it: KNBetStakesSelectorModelProtocol ->
            toStakeSelectorModel(it)
        }
        // Header and hint models are mapped on the calling thread, together with the numbers and
        // stakes above, so the view job only displays them.
        val gridHeader = toGridHeaderModel(preparationGrid)
        val moreInfo = toMoreInfoModel(preparationGrid)
        coroutineScope.launch(dispatcherProvider.mainDispatcher) {
            val view = view ?: return@launch
            // Save the grid for flash
            currentGrid = preparationGrid.grid
            view.showResetGridButton(gridHeader)
            view.showHintBar(moreInfo)
            // A grid without a stake selector passes null, so the view is told to show no stakes.
            view.showStake(stakeSelector)

            // Display the grid itself
            view.showNumbers(
                numbers,
                isFlash
            )
        }
    }

    companion object
}
