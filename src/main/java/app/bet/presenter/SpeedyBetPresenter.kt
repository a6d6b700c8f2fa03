/*
 * Connects a bet-preparation screen to a speedy-bet interactor in both directions. View events
 * such as clicks, toggles and help requests arrive with untyped payloads, are cast to the matching
 * proxy types and are passed as KNBetAction values to interactor.manageAction. The interactor then
 * calls back through the delegate methods (init, update, error, exit, goToRecap, goToRalsaVia,
 * displayHelpLayer). These map its models on the calling thread and post the resulting view calls
 * on the main dispatcher through the shared coroutineScope. attachView must run before any event,
 * because it creates the interactor that every handler uses.
 */
package app.bet.presenter

import app.bet.mapper3.toNumberModels
import app.bet.mapper3.toTotalBetModel
import app.bet.mapper3.toBetOptionModel
import app.bet.mapper3.toGridItems
import app.bet.mapper3.toPlayBetButtonUpdate
import app.bet.mapper3.toPreferenceModel
import app.bet.mapping.BetMapper
import app.bet.mapping.BetRecapMapper
import app.help.HelpLayerMapper
import app.mapper.GenericErrorModelFactory
import app.mapper.toErrorModel
import app.time.TimestampedValue
import app.ui.binding.BasePresenter
import app.ui.common.ValueHolder
import bets.mapper.toPreparationModel
import bet.view2.SpeedyGridView
import bet.view2.SpeedyPreparationView
import core.dispatchers.CoroutineDispatchers
import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBetRecapDemat
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetBallProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetGridProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetJokerPlusProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetStakeProxy
import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationEnum
import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNBetPreparationProxy
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation.KNBetSpeedyInteractor
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation.KNBetSpeedyInteractorDelegateProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation.KNBetSpeedyInteractorProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation.KNBetSpeedyModelUpdateEnum
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetPreparationSpeedyModelProtocol
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.model.common.KNExplanationModel
import fr.taltanix.appfdj.common.core.model.error.KNErrorModelProtocol
import fr.taltanix.appfdj.common.di.KNDIModuleProtocol
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel
import fr.taltanix.domain.bet.data.model.bet.Bet
import ui.grid.item.ButtonItem
import grid.mapping.toGridModels
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ralsavia.usecase.AddRalsaViaUseCase

class SpeedyBetPresenter(
    private val diModuleProtocol: KNDIModuleProtocol,
    private val dispatcherProvider: CoroutineDispatchers,
    private val currentDateProvider: TimestampedValue,
    private val coroutineScope: CoroutineScope,
    private val betToCommonMapper: BetMapper,
    private val commonToBetMapper: BetRecapMapper,
    private val errorMapper: GenericErrorModelFactory,
    private val addRalsaViaUseCase: AddRalsaViaUseCase
) : BasePresenter<SpeedyPreparationView>(), SpeedyGridView,
    KNBetSpeedyInteractorDelegateProtocol {
    /**
     * Set only in attachView, so calling any handler before the first attach throws
     * UninitializedPropertyAccessException. Each attach replaces it with a fresh interactor.
     */
    private lateinit var interactor: KNBetSpeedyInteractorProtocol

    override fun onGridFlash(data: Any) {
        // The payload must really be a KNBetGridProxy. Any other type throws ClassCastException
        // here, and the same cast rule holds for the other untyped handlers.
        interactor.manageAction(KNBetAction.KNGridAction.Flash(data as KNBetGridProxy))
    }

    override fun showError(model: ErrorModel) {
        // Only errors that carry retryData do anything here: the stored action is sent back to the
        // interactor to be replayed, and an error without it is dropped.
        model.retryData?.let { retryData ->
            if (model is ErrorModel.High) view?.onStop2()
            interactor.manageAction(retryData as KNBetAction)
        }
    }

    override fun onHelpLayerRequested(id: Any) {
        interactor.manageAction(KNBetAction.KNOpenHelpLayer(id as KNBetExplanationEnum))
    }

    override fun onScreenOpened() {
        // With no view attached, neither action is sent.
        view?.let { screenView ->
            screenView.onStop2()
            // The preference is sent before KNScreenView, so the interactor has it when the
            // screen-view action is handled.
            interactor.manageAction(KNBetAction.InitWithPreference(screenView.getBetPreference()))
            interactor.manageAction(KNBetAction.KNScreenView)
        }
    }

    override fun onPlayClick() {
        interactor.manageAction(KNBetAction.KNPlayButtonAction.Click)
    }

    override fun displayHelpLayer(betSpeedyExplanationId: KNBetExplanationEnum, betSpeedyExplanation: List<KNExplanationModel>) {
        view?.let { screenView ->
            val helpModels = HelpLayerMapper.toHelpLayerModels(
                explanations = betSpeedyExplanation,
                gameType = screenView.gameType
            )
            // The help models are built on the calling thread. Only the view call is moved to the
            // main dispatcher.
            coroutineScope.launch(dispatcherProvider.mainDispatcher) {
                screenView.showExplanation(helpModels)
            }
        }
    }


    override fun onEditBet() {
        view?.onStop2()
        // Edit is sent without a bet, and KNScreenView follows it, in the same order
        // onScreenOpened uses.
        interactor.manageAction(KNBetAction.Edit())
        interactor.manageAction(KNBetAction.KNScreenView)
    }


    override fun error(betSpeedyAction: KNBetAction, model: KNErrorModelProtocol) {
        val error = model.toErrorModel(betSpeedyAction)
        // The view is read inside the coroutine, so if it has been detached by the time this runs,
        // the error is silently not shown.
        coroutineScope.launch(dispatcherProvider.mainDispatcher) {
            view?.showError(error)
        }
    }

    override fun exit() {
        coroutineScope.launch(dispatcherProvider.mainDispatcher) {
            view?.exit()
        }
    }

    override fun onToggleAllGridsOption() {
        interactor.manageAction(KNBetAction.KNGridAction.ToggleOptionForAllGrids)
    }

    override fun goToRalsaVia(betSpeedy: KNBetRecapDemat) {
        // The try covers the mapping and the launch call. Failures in execute or showRalsaVia
        // happen later inside the coroutine, so this catch never sees them.
        try {
            val bet = commonToBetMapper.map(betSpeedy)
            coroutineScope.launch(dispatcherProvider.mainDispatcher) {
                addRalsaViaUseCase.execute(bet)
                view?.openBet(bet.externalId)
            }
        } catch (e: Exception) {
            val errorModel = errorMapper.buildGenericError()
            coroutineScope.launch(dispatcherProvider.mainDispatcher) {
                view?.showError(errorModel)
            }
        }
    }

    override fun goToRecap(betMode: KNBetModeEnum, betProxy: KNBetPreparationProxy) {
        coroutineScope.launch(dispatcherProvider.mainDispatcher) {
            view?.goToRecap(betMode, betProxy)
        }
    }

    override fun onGridRemove(data: Any) {
        interactor.manageAction(KNBetAction.KNGridAction.Remove(data as KNBetGridProxy))
    }

    override fun onJokerToggle(gameData: Any) {
        interactor.manageAction(KNBetAction.KNJokerPlusAction.KNToggleJoker(gameData as KNBetJokerPlusProxy))
    }

    override fun init(betSpeedyAction: KNBetAction, betSpeedyModel: KNBetPreparationSpeedyModelProtocol, betSpeedyUpdates: List<KNBetSpeedyModelUpdateEnum>) {
        // Each flag is true when its part is absent from the update list, so that part must be
        // blanked. For example, updates of [MY_SELECTION] leave the label alone, but call
        // showGrids(emptyList()) and showJokerPlus(null).
        val emptyMySelection = !betSpeedyUpdates.contains(KNBetSpeedyModelUpdateEnum.MY_SELECTION)
        val emptySpeedyGrids = !betSpeedyUpdates.contains(KNBetSpeedyModelUpdateEnum.RECAP_GRIDS)
        val emptyJokerPlus = !betSpeedyUpdates.contains(KNBetSpeedyModelUpdateEnum.JOKER_PLUS)

        // This clearing coroutine is launched before the one in updateSpeedy, which then shows
        // only the parts that are listed.
        coroutineScope.launch(dispatcherProvider.mainDispatcher) {
            view?.let { screenView ->
                if (emptyMySelection) screenView.showSpeedyLabel(null)
                if (emptySpeedyGrids) screenView.showGrids(emptyList())
                if (emptyJokerPlus) screenView.showJokerPlus(null)
            }
        }

        updateSpeedy(betSpeedyModel, betSpeedyUpdates)
    }

    override fun onJokerStakeToggle(gameData: Any, stakeData: Any) {
        interactor.manageAction(
            KNBetAction.KNJokerPlusAction.KNToggleStake(
                gameData as KNBetJokerPlusProxy,
                stakeData as KNBetStakeProxy
            )
        )
    }


    override fun detachView() {
        // super.detachView runs first, then the interactor stops calling this presenter back.
        super.detachView()
        interactor.detach()
    }


    override fun attachView(view: SpeedyPreparationView) {
        // The base class stores the view first, so callbacks triggered by the attach below already
        // find a view.
        super.attachView(view)
        // A new interactor is built from the DI module and the view's gameType, and attach
        // registers this presenter as its delegate.
        interactor = KNBetSpeedyInteractor(diModuleProtocol.get(), view.gameType)
            .apply {
                attach(this@SpeedyBetPresenter)
            }
    }


    override fun onChangeBetPreference() {
        interactor.manageAction(KNBetAction.KNChangeBetPreference)
    }

    override fun showSpeedyGameData(gameData: Any) {
        interactor.manageAction(KNBetAction.KNJokerPlusAction.KNToggleOption(gameData as KNBetJokerPlusProxy))
    }

    override fun onEditFromBet(bet: Bet) {
        // The domain Bet is converted to the interactor's proxy form before Edit is sent.
        interactor.manageAction(KNBetAction.Edit(betToCommonMapper.toBetProxy(bet)))
    }

    override fun onGridFlashGroup(gridId: Any) {
        interactor.manageAction(KNBetAction.KNGridAction.FlashGroup(gridId as KNBetBallProxy))
    }

    /**
     * The action is ignored; only the model and the list of updated parts matter.
     */
    override fun update(betSpeedyAction: KNBetAction, betSpeedyModel: KNBetPreparationSpeedyModelProtocol, betSpeedyUpdates: List<KNBetSpeedyModelUpdateEnum>) {
        updateSpeedy(betSpeedyModel, betSpeedyUpdates)
    }

    override fun hideSpeedyGrid() {
        interactor.manageAction(KNBetAction.KNGridAction.AddFlash)
    }

    // Only the parts listed in betSpeedyUpdates are mapped and pushed to the view
    private fun updateSpeedy(protocol: KNBetPreparationSpeedyModelProtocol, betSpeedyUpdates: List<KNBetSpeedyModelUpdateEnum>) {
        // A null holder means the part is not listed and the view is not touched. A holder
        // wrapping null means the part is listed and the view is told to show null. For example,
        // ADD_GRID listed with betPreparationSpeedyAddGrid null gives ValueHolder(null) and
        // showSpeedyHint(null).
        val speedyLabel = if (betSpeedyUpdates.contains(KNBetSpeedyModelUpdateEnum.MY_SELECTION)) ValueHolder(protocol.betPreparationSpeedyGridsPrefix) else null
        val speedyDescription = if (betSpeedyUpdates.contains(KNBetSpeedyModelUpdateEnum.DESCRIPTION)) ValueHolder(protocol.betPreparationSpeedyDescription) else null
        val speedyFlashSelector = if (betSpeedyUpdates.contains(KNBetSpeedyModelUpdateEnum.FLASH_SELECTOR)) ValueHolder(protocol.betPreparationSpeedySelector.toNumberModels()) else null
        val speedyHint = if (betSpeedyUpdates.contains(KNBetSpeedyModelUpdateEnum.ADD_GRID)) ValueHolder(protocol.betPreparationSpeedyAddGrid?.validationLabelValue) else null
        val speedyBetPreference = if (betSpeedyUpdates.contains(KNBetSpeedyModelUpdateEnum.BET_PREFERENCE)) ValueHolder(protocol.betPreparationSpeedyBetPreference?.toPreferenceModel()) else null
        val speedyJokerPlus = if (betSpeedyUpdates.contains(KNBetSpeedyModelUpdateEnum.JOKER_PLUS)) ValueHolder(protocol.betPreparationSpeedyJokerPlus?.toPreparationModel()) else null
        // The game type comes from the interactor, which was built with the view's gameType in
        // attachView.
        val speedyOption = if (betSpeedyUpdates.contains(KNBetSpeedyModelUpdateEnum.OPTION)) ValueHolder(protocol.betPreparationSpeedyOption?.toBetOptionModel(interactor.gameType)) else null
        val speedyGrids = if (betSpeedyUpdates.contains(KNBetSpeedyModelUpdateEnum.RECAP_GRIDS)) ValueHolder(protocol.betPreparationSpeedyGrids.toGridModels().toGridItems(ButtonItem.ButtonState.SPEEDY)) else null
        val speedyGridsMention = if (betSpeedyUpdates.contains(KNBetSpeedyModelUpdateEnum.GRIDS_MENTION)) ValueHolder(protocol.betPreparationSpeedyGridsMention) else null
        val speedyPlay = if (betSpeedyUpdates.contains(KNBetSpeedyModelUpdateEnum.PLAY_BET)) ValueHolder(protocol.betPreparationSpeedyPlay.toPlayBetButtonUpdate()) else null
        val speedyTotal = if (betSpeedyUpdates.contains(KNBetSpeedyModelUpdateEnum.TOTAL_BET)) ValueHolder(protocol.betPreparationSpeedyTotalBet.toTotalBetModel()) else null

        // All mapping above runs on the calling thread. Only the view calls are posted to the main
        // dispatcher.
        coroutineScope.launch(dispatcherProvider.mainDispatcher) {
            view?.let { screenView ->
                screenView.onStart2()
                speedyLabel?.let { screenView.showSpeedyLabel(it.value) }
                speedyDescription?.let { screenView.showDescription(it.value) }
                speedyFlashSelector?.let { screenView.showSpeedyGrid(it.value) }
                // Unlike the other parts, a null preference model is not forwarded, so
                // showGameMode is skipped even when BET_PREFERENCE is listed.
                speedyBetPreference?.value?.let { screenView.showGameMode(it) }
                speedyGridsMention?.let { screenView.setPlayButtonLabel(it.value) }
                speedyPlay?.let { screenView.showPlayButton(it.value) }
                speedyTotal?.let { screenView.showTotal(it.value) }
                speedyGrids?.let { screenView.showGrids(it.value) }
                speedyJokerPlus?.let { screenView.showJokerPlus(it.value) }
                speedyOption?.let { screenView.showBetOption(it.value) }
                speedyHint?.let { screenView.showSpeedyHint(it.value) }
                // Always receives the whole model, whichever parts were listed.
                screenView.showSpeedyBet(protocol)
            }
        }
    }
}
