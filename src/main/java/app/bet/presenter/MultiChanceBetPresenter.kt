/*
 * Connects a multichances view to a closed-multichances interactor. View events and retry data
 * become KNBetAction values sent to interactor.manageAction, and the interactor's delegate
 * callbacks (init, error, exit, navigation, help layer) are mapped to view models and given to the
 * view on the main dispatcher. attachView must run before any other call, because it creates the
 * lateinit interactor and registers this presenter as its delegate. Starting or resuming the view
 * calls onStop2, then requests Init and KNScreenView, and the later init callback fills the view
 * and calls onStart2.
 */
package app.bet.presenter

import app.bet.mapper3.toMultichancesMention
import app.bet.mapper3.toMultichancesModel
import app.bet.mapper3.toPackClosedModels
import app.help.HelpLayerMapper
import app.mapper.toErrorModel
import app.ui.binding.BasePresenter
import bet.view2.MultichancesView
import bet.view2.PackView
import core.dispatchers.CoroutineDispatchers
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetPackMultichancesProxy
import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationEnum
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation.KNBetMultichancesClosedInteractor
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation.KNBetMultichancesClosedInteractorDelegateProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation.KNBetMultichancesClosedInteractorProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation.KNBetMultichancesClosedModelUpdateEnum
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetPreparationMultichancesModelProtocol
import fr.taltanix.appfdj.common.core.model.common.KNExplanationModel
import fr.taltanix.appfdj.common.core.model.error.KNErrorModelProtocol
import fr.taltanix.appfdj.common.di.KNDIModuleProtocol
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MultiChanceBetPresenter(
    private val diModuleProtocol: KNDIModuleProtocol,
    private val dispatcherProvider: CoroutineDispatchers,
    private val coroutineScope: CoroutineScope
) : BasePresenter<MultichancesView>(), PackView,
    KNBetMultichancesClosedInteractorDelegateProtocol {


    /**
     * Built in attachView from the view's gameType; any use before attachView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var interactor: KNBetMultichancesClosedInteractorProtocol

    override fun handleError(model: ErrorModel) {
        // Errors without retryData are ignored. The retry data is the KNBetAction that error()
        // passed to toErrorModel, so it is cast back and sent again to the interactor.
        model.retryData?.let {
            // A High error first calls onStop2, as onViewStart does, before retrying.
            if (model is ErrorModel.High) {
                view?.onStop2()
            }
            interactor.manageAction(it as KNBetAction)
        }
    }

    override fun onActionClick(data: Any) {
        interactor.manageAction(KNBetAction.KNOpenHelpLayer(data as KNBetExplanationEnum))
    }

    /**
     * The order matters: onStop2 runs first, then Init asks the interactor for data, and
     * KNScreenView follows it.
     */
    override fun onViewStart(){
        view?.onStop2()
        interactor.manageAction(KNBetAction.Init)
        interactor.manageAction(KNBetAction.KNScreenView)
    }

    override fun displayHelpLayer(multichancesClosedExplanation: List<KNExplanationModel>) {
        // With no view attached, the explanations are dropped. Mapping runs on the calling thread
        // and only showExplanation moves to the main dispatcher.
        view?.let { _view ->
            val helpLayerModels = HelpLayerMapper.toHelpLayerModels(multichancesClosedExplanation, _view.gameType)
            coroutineScope.launch(dispatcherProvider.mainDispatcher) {
                _view.showExplanation(helpLayerModels)
            }
        }
    }

    override fun onViewResume() {
        // Resuming repeats the whole start sequence, so Init is requested again on every resume.
        onViewStart()
    }

    override fun error(multichancesClosedAction: KNBetAction, model: KNErrorModelProtocol) {
        val errorModel = model.toErrorModel(multichancesClosedAction)
        // The view is read inside the coroutine, so an error reported after detachView is not
        // shown.
        coroutineScope.launch(dispatcherProvider.mainDispatcher) {
            view?.showError(errorModel)
        }
    }

    override fun exit() {
        coroutineScope.launch(dispatcherProvider.mainDispatcher) {
            view?.exit()
        }
    }

    override fun goToDetail(pack: KNBetPackMultichancesProxy){
        coroutineScope.launch(dispatcherProvider.mainDispatcher) {
            view?.goToDetail(pack)
        }
    }

    override fun goToWebview(url: String?) {
        coroutineScope.launch(dispatcherProvider.mainDispatcher) {
            // A null url opens nothing.
            url?.let { view?.openUrl(it) }
        }
    }

    override fun init(
        multichancesClosedAction: KNBetAction,
        model: KNBetPreparationMultichancesModelProtocol,
        closedMultichancesUpdates: List<KNBetMultichancesClosedModelUpdateEnum>
    ) {
        // All mapping is done before the switch to the main dispatcher, which leaves only the view
        // calls on the main thread.
        val multichances = model.toMultichancesModel()
        val mentions = model.betPreparationMultichancesLegalMentions.toMultichancesMention()
        val packs = model.betPreparationMultichancesPacks.toPackClosedModels()
        val selection = model.betPreparationMultichancesSelection
        val title = model.betPreparationMultichancesTitle

        coroutineScope.launch(dispatcherProvider.mainDispatcher) {
            view?.apply {
                showActionButton(multichances)
                showHeader(title)
                showPacks(packs)
                showSubtitle(selection)
                showMultichancesModel(mentions)
                // onStart2 is called last, after every section has been given its data.
                onStart2()
            }
        }
    }

    override fun attachView(view: MultichancesView) {
        super.attachView(view)

        // Each attach creates a new interactor, so state from an earlier attachment is not kept.
        val interactor = KNBetMultichancesClosedInteractor(diModuleProtocol.get(), view.gameType)
        interactor.attach(this)
        this.interactor = interactor
    }

    override fun detachView() {
        super.detachView()
        // super.detachView runs before the interactor is detached.
        interactor.detach()
    }

    override fun openRouting(data: Any) {
        // Only a KNBetAction.KNRouting is accepted; any other type fails the cast.
        interactor.manageAction(data as KNBetAction.KNRouting)
    }

    override fun onPackSelected(pack: Any) {
        interactor.manageAction(KNBetAction.KNMultichancesAction.Open(pack as KNBetPackMultichancesProxy))
    }
}
