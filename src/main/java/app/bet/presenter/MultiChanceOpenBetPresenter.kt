package app.bet.presenter

import app.bet.mapper.toMultichancesPackGridsModel
import app.bet.mapper.toPackOpenPartsModel
import app.bet.mapper.toPartModels
import app.help.toHelpLayerModels
import app.mapper.toErrorModel
import app.ui.binding.BasePresenter
import app.ui.common.ValueHolder
import bet.view2.LabelView
import bet.view2.PartView
import core.dispatchers.CoroutineDispatchers
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetPackMultichancesPartProxy
import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationEnum
import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNBetPreparationProxy
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation.KNBetMultichancesOpenInteractor
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation.KNBetMultichancesOpenInteractorDelegateProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation.KNBetMultichancesOpenInteractorProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation.KNBetMultichancesOpenModelUpdateEnum
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetPackOpenModelProtocol
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.model.common.KNExplanationModel
import fr.taltanix.appfdj.common.core.model.error.KNErrorModelProtocol
import fr.taltanix.appfdj.common.di.KNDIModuleProtocol
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MultiChanceOpenBetPresenter(
    private val diModuleProtocol: KNDIModuleProtocol,
    private val dispatcherProvider: CoroutineDispatchers,
    private val coroutineScope: CoroutineScope,
) : BasePresenter<LabelView>(), PartView,
    KNBetMultichancesOpenInteractorDelegateProtocol {

    /**
     * Assigned in attachView, so any action before the first attachView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var interactor: KNBetMultichancesOpenInteractorProtocol

    override fun error(multichancesOpenAction: KNBetAction, model: KNErrorModelProtocol) {
        val errorModel = model.toErrorModel(multichancesOpenAction)
        coroutineScope.launch(dispatcherProvider.mainDispatcher) {
            view?.showError(errorModel)
        }
    }

    // Replays the action attached to the error, if any
    override fun manageError(model: ErrorModel) {
        // Errors that carry no action are ignored, and a High error never reaches the view's
        // onStop.
        val action = model.action ?: return
        if (model is ErrorModel.High) {
            view?.onStop()
        }
        // Throws ClassCastException if the action held by the error is not a KNBetAction.
        interactor.manageAction(action as KNBetAction)
    }

    override fun goToRecap(betMode: KNBetModeEnum, betProxy: KNBetPreparationProxy) {
        coroutineScope.launch(dispatcherProvider.mainDispatcher) {
            view?.clearLabels()
        }
    }

    override fun init(
        openMultichancesAction: KNBetAction,
        model: KNBetPackOpenModelProtocol,
        openMultichancesUpdates: List<KNBetMultichancesOpenModelUpdateEnum>,
    ) {
        // The first render goes through the same path as later updates.
        update(openMultichancesAction, model, openMultichancesUpdates)
    }

    override fun update(
        openMultichancesAction: KNBetAction,
        model: KNBetPackOpenModelProtocol,
        openMultichancesUpdates: List<KNBetMultichancesOpenModelUpdateEnum>,
    ) {
        val toolbar = model.betPackOpenGridsDetail
        val grids = model.betPackOpenNbGrids.toMultichancesPackGridsModel()
        // Sections missing from openMultichancesUpdates stay null and are not redrawn, while the
        // toolbar and grids are always redrawn.
        val parts = if(KNBetMultichancesOpenModelUpdateEnum.DESCRIPTION in openMultichancesUpdates)
            ValueHolder(model.toPackOpenPartsModel())
        else null
        val selection = if(KNBetMultichancesOpenModelUpdateEnum.MULTICHANCES_SELECTION in openMultichancesUpdates)
            ValueHolder(model.betPackOpenSelection)
        else null
        val labels = if(KNBetMultichancesOpenModelUpdateEnum.MULTICHANCES_PARTS in openMultichancesUpdates)
            ValueHolder(model.betPackOpenParts.toPartModels())
        else null
        val button = if(KNBetMultichancesOpenModelUpdateEnum.PLAY_BET in openMultichancesUpdates)
            ValueHolder(model.betPackOpenPlay)
        else null
        // Models are built on the calling thread, and only the view calls run on the main
        // dispatcher.
        coroutineScope.launch(dispatcherProvider.mainDispatcher) {
            view?.run {
                setToolbar(toolbar)
                displayGrids(grids)
                parts?.run { showDescription(value) }
                selection?.run { displaySelection(value) }
                labels?.run { showLabels(value) }
                button?.run { displayButton(value) }
                // Runs after every update and matches the onStop issued in onInit, onEditClicked
                // and for High errors.
                onStart()
            }
        }
    }

    override fun selectPart(part: Any) {
        // The part must be a KNBetPackMultichancesPartProxy, otherwise the cast throws.
        interactor.manageAction(KNBetAction.KNMultichancesAction.SelectPart(part as KNBetPackMultichancesPartProxy))
    }

    override fun onInit() {
        view?.onStop()
        // Init is sent before the screen view action.
        interactor.manageAction(KNBetAction.Init)
        interactor.manageAction(KNBetAction.KNScreenView)
    }

    override fun onPlayClicked() {
        interactor.manageAction(KNBetAction.KNPlayButtonAction.Click)
    }

    override fun onEditClicked() {
        view?.onStop()
        interactor.manageAction(KNBetAction.Edit())
        interactor.manageAction(KNBetAction.KNScreenView)
    }

    override fun attachView(view: LabelView) {
        super.attachView(view)

        // A new interactor is built for each attach and is released in detachView.
        interactor = KNBetMultichancesOpenInteractor(
            diModuleProtocol.get(),
            view.gameType,
        )
        // Registers this presenter as the delegate, so init, update and error calls come back
        // here.
        interactor.attach(this)
    }

    override fun detachView() {
        super.detachView()
        interactor.detach()
    }

    override fun displayHelpLayer(multichancesOpenExplanation: List<KNExplanationModel>) {
        view?.also { view ->
            val helpLayers = multichancesOpenExplanation.toHelpLayerModels(view.gameType)
            // The launched block uses the view captured when this method was called, not the
            // current one.
            coroutineScope.launch(dispatcherProvider.mainDispatcher) {
                view.showHelpLayer(helpLayers)
            }
        }
    }

    override fun openHelpLayer(id: Any) {
        interactor.manageAction(KNBetAction.KNOpenHelpLayer(id as KNBetExplanationEnum))
    }
}
