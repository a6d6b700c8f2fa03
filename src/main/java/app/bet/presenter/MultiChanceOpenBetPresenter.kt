/*
 * Presenter that connects a LabelView to a multichance open interactor. View events such as part
 * clicks, validation, explanation clicks and error retries become KNBetAction values passed to
 * interactor.manageAction. The interactor answers through the delegate callbacks init, update,
 * error, goToRecap and displayHelpLayer. These map models on the calling thread and post the view
 * calls to the main dispatcher through coroutineScope. attachView must run before any action
 * method, because it creates the interactor.
 */
package app.bet.presenter

import app.bet.mapper3.toMultichancesPackGridsModel
import app.bet.mapper3.toPackOpenPartsModel
import app.bet.mapper3.toPartModels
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
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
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
     * Set only in attachView, so calling start, restore or any click handler earlier throws
     * UninitializedPropertyAccessException; each attach replaces it with a fresh interactor.
     */
    private lateinit var interactor: KNBetMultichancesOpenInteractorProtocol

    override fun error(multichancesOpenAction: KNBetAction, model: KNErrorModelProtocol) {
        // The failing action is carried into the error model so that onError can later replay it
        // from retryData.
        val errorModel = model.toErrorModel(multichancesOpenAction)
        coroutineScope.launch(dispatcherProvider.mainDispatcher) {
            view?.showError(errorModel)
        }
    }

    // Replays the action attached to the error, if any
    override fun onError(model: ErrorModel) {
        // Errors that carry no action are ignored, and a High error never reaches the view's
        // onStop2.
        val action = model.retryData ?: return
        if (model is ErrorModel.High) {
            view?.onStop2()
        }
        // The retry data is cast back to KNBetAction; any other type throws ClassCastException
        // here.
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
        // The first render goes through the same path as later updates, so the update list alone
        // decides which optional sections appear.
        update(openMultichancesAction, model, openMultichancesUpdates)
    }

    override fun update(
        openMultichancesAction: KNBetAction,
        model: KNBetPackOpenModelProtocol,
        openMultichancesUpdates: List<KNBetMultichancesOpenModelUpdateEnum>,
    ) {
        // Toolbar and grid count are shown on every update, while the four sections below are
        // shown only when their enum is in the list; for example, with only PLAY_BET the view gets
        // primary label, pack content, validation label and onStart2.
        val toolbar = model.getBetPackOpenGridsDetail()
        val grids = model.getBetPackOpenNbGrids().toMultichancesPackGridsModel()
        val parts = if(KNBetMultichancesOpenModelUpdateEnum.DESCRIPTION in openMultichancesUpdates)
            // A null holder means the section was not requested and the view leaves it untouched,
            // which keeps that case apart from a wrapped value.
            ValueHolder(model.toPackOpenPartsModel())
        else null
        val selection = if(KNBetMultichancesOpenModelUpdateEnum.MULTICHANCES_SELECTION in openMultichancesUpdates)
            ValueHolder(model.getBetPackOpenSelection())
        else null
        val labels = if(KNBetMultichancesOpenModelUpdateEnum.MULTICHANCES_PARTS in openMultichancesUpdates)
            ValueHolder(model.getBetPackOpenParts().toPartModels())
        else null
        val button = if(KNBetMultichancesOpenModelUpdateEnum.PLAY_BET in openMultichancesUpdates)
            ValueHolder(model.getBetPackOpenPlay())
        else null
        // Models are built before the launch, but view is read only when the coroutine runs, so a
        // view detached in between receives nothing.
        coroutineScope.launch(dispatcherProvider.mainDispatcher) {
            view?.run {
                showPrimaryLabel(toolbar)
                showPackContent(grids)
                parts?.run { showPartsDetail(value) }
                selection?.run { showSecondaryLabel(value) }
                labels?.run { showLabels(value) }
                button?.run { showValidationLabel(value) }
                // Runs after every update and matches the onStop2 issued in start, restore
                // and for High errors.
                onStart2()
            }
        }
    }

    override fun onPackPartClick(part: Any) {
        // The click payload must be a KNBetPackMultichancesPartProxy, otherwise the cast throws.
        interactor.manageAction(KNBetAction.KNMultichancesAction.SelectPart(part as KNBetPackMultichancesPartProxy))
    }

    override fun start() {
        view?.onStop2()
        // Init is sent before KNScreenView; restore sends Edit in its place.
        interactor.manageAction(KNBetAction.Init)
        interactor.manageAction(KNBetAction.KNScreenView)
    }

    override fun onValidationClick() {
        interactor.manageAction(KNBetAction.KNPlayButtonAction.Click)
    }

    override fun restore() {
        view?.onStop2()
        interactor.manageAction(KNBetAction.Edit())
        interactor.manageAction(KNBetAction.KNScreenView)
    }

    override fun attachView(view: LabelView) {
        super.attachView(view)

        interactor = KNBetMultichancesOpenInteractor(
            diModuleProtocol.get(),
            view.getGameType() ?: KNGameTypeEnum.UNKNOWN,
        )
        interactor.attach(this)
    }

    override fun detachView() {
        super.detachView()
        // The base class drops the view first, then the interactor stops calling back into this
        // presenter.
        interactor.detach()
    }

    override fun displayHelpLayer(multichancesOpenExplanation: List<KNExplanationModel>) {
        // The view is captured here, so showExplanations runs on that instance even if it is
        // detached before the coroutine starts.
        view?.also { view ->
            val helpLayers = multichancesOpenExplanation.toHelpLayerModels(view.getGameType() ?: KNGameTypeEnum.UNKNOWN)
            coroutineScope.launch(dispatcherProvider.mainDispatcher) {
                view.showExplanations(helpLayers)
            }
        }
    }

    override fun onExplanationClick(id: Any) {
        // The id must be a KNBetExplanationEnum, otherwise the cast throws.
        interactor.manageAction(KNBetAction.KNOpenHelpLayer(id as KNBetExplanationEnum))
    }
}
