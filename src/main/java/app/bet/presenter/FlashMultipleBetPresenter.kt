package app.bet.presenter

import app.help.toHelpLayerModels
import app.pack.model.BetNumbersModel
import app.ui.binding.BasePresenter
import app.ui.common.ValueHolder
import bet.view2.GridDetailView
import bet.view2.ListHostView
import core.dispatchers.CoroutineDispatchers
import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationEnum
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation.KNBetFlashMultipleAction
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation.KNBetFlashMultipleInteractor
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation.KNBetFlashMultipleInteractorDelegateProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation.KNBetFlashMultipleInteractorProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation.KNBetFlashMultipleModelUpdateEnum
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetFlashMultipleModelProtocol
import fr.taltanix.appfdj.common.core.data.game.proxy.KNCount
import fr.taltanix.appfdj.common.core.model.common.KNExplanationModel
import fr.taltanix.appfdj.common.di.KNDIModuleProtocol
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Presenter to manage bet flash multiple (creation and selection)
 *
 * @property diModule dependency injection manager
 * @property dispatcherProvider provide thread
 * @property coroutineScope coroutines manager
 *
 * @constructor
 * by default is used dependency [diModule] injector
 */
class FlashMultipleBetPresenter(
    private val diModule: KNDIModuleProtocol,
    private val dispatcherProvider: CoroutineDispatchers,
    private val coroutineScope: CoroutineScope
) : BasePresenter<GridDetailView>(), ListHostView,
    KNBetFlashMultipleInteractorDelegateProtocol {

    /**
     * Set only in attachView. Any action or callback before the first attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var interactor: KNBetFlashMultipleInteractorProtocol

    /**
     * action on number select
     *
     * @param data number selected
     */
    override fun onGridItemSelected(data: Any) {
        // Selection data must be a KNCount. Any other type throws ClassCastException.
        interactor.manageAction(KNBetFlashMultipleAction.KNSelect(
            count = data as KNCount
        ))
    }

    /**
     * action on play button selected
     */
    override fun validateGrids() {
        interactor.manageAction(KNBetFlashMultipleAction.KNPlay)
    }

    /**
     * Open help layer
     *
     * @param data help layer type
     */
    override fun requestExplanation(data: Any) {
        // Help layer data must be a KNBetExplanationEnum. Any other type throws
        // ClassCastException.
        interactor.manageAction(KNBetFlashMultipleAction.KNOpenHelpLayer(data as KNBetExplanationEnum))
    }

    /**
     * launch on start
     */
    override fun start() {
        // The view is stopped first, then the interactor is sent back to its initial state with
        // KNInit.
        view?.onStop2()
        interactor.manageAction(KNBetFlashMultipleAction.KNInit)
    }

    /**
     * display explanations about number selected
     *
     * @param flashMultipleExplanation explanation data
     */
    override fun displayHelpLayer(flashMultipleExplanation: List<KNExplanationModel>) {

        view?.let {
            // Models are mapped on the calling thread, using the view's gameType. Only the display
            // call moves to the main dispatcher, on the view read here.
            val data = flashMultipleExplanation.toHelpLayerModels(checkNotNull(it.getGameType()) { "gameType must not be null" })
            coroutineScope.launch(dispatcherProvider.mainDispatcher) {
                it.showExplanation(data)
            }
        }
    }

    /**
     * first bet flash creation
     *
     * @param betFlashMultipleAction bet flash action
     * @param betFlashMultipleModel flash bet model
     * @param betFlashMultipleUpdates model updated (title, number, ...)
     */
    override fun init(
        betFlashMultipleAction: KNBetFlashMultipleAction,
        betFlashMultipleModel: KNBetFlashMultipleModelProtocol,
        betFlashMultipleUpdates: List<KNBetFlashMultipleModelUpdateEnum>
    ) {
        // The first creation is drawn exactly like any later update.
        update(betFlashMultipleAction, betFlashMultipleModel, betFlashMultipleUpdates)
    }

    /**
     * On successful bet creation
     *
     * @param count [KNCount] created
     */
    override fun success(count: KNCount) {
        // The view is read inside the coroutine, so nothing is shown if it was detached meanwhile.
        coroutineScope.launch(dispatcherProvider.mainDispatcher) {
            view?.showDetailCount(count)
        }
    }

    /**
     * Update bet flash model
     *
     * @param betFlashMultipleAction bet flash action
     * @param betFlashMultipleModel flash bet model
     * @param betFlashMultipleUpdates model updated (title, number, ...)
     */
    override fun update(
        betFlashMultipleAction: KNBetFlashMultipleAction,
        betFlashMultipleModel: KNBetFlashMultipleModelProtocol,
        betFlashMultipleUpdates: List<KNBetFlashMultipleModelUpdateEnum>
    ) {

        // A MY_SELECTION update carries the title and explanation together as one pair.
        val helpView: ValueHolder<Pair<String, KNBetExplanationEnum>>? = when (betFlashMultipleUpdates.contains(KNBetFlashMultipleModelUpdateEnum.MY_SELECTION)) {
            true -> ValueHolder(betFlashMultipleModel.title to betFlashMultipleModel.explanation)
            false -> null
        }

        // Numbers and amounts are always sent together in a single BetNumbersModel.
        val numbers: ValueHolder<BetNumbersModel>? = when (betFlashMultipleUpdates.contains(KNBetFlashMultipleModelUpdateEnum.FLASH_SELECTOR)) {
            true -> ValueHolder(BetNumbersModel(betFlashMultipleModel.numbers, betFlashMultipleModel.amounts))
            false -> null
        }

        // A null holder leaves that part as it is on screen. Only listed parts are redrawn.
        val play: ValueHolder<String?>? = when (betFlashMultipleUpdates.contains(KNBetFlashMultipleModelUpdateEnum.PLAY_BET)) {
            true -> ValueHolder(betFlashMultipleModel.play)
            false -> null
        }


        // The view is read inside the coroutine, so a view detached before it runs gets nothing.
        // reset is called last, after the listed parts are shown.
        coroutineScope.launch(dispatcherProvider.mainDispatcher) {
            view?.let {

                helpView?.let {  h ->
                    h.value.also { helpView ->
                        it.showDetail(helpView.first, helpView.second)
                    }
                }

                numbers?.let { n ->
                    n.value.also { numbers ->
                        it.showNumbers(numbers)
                    }
                }

                play?.let { p ->
                    p.value.also { play ->
                        it.showDetailLabel(play)
                    }
                }

                // reset game and admin bloc
                it.onStart2()
            }
        }
    }

    /**
     * attaching view
     *
     * @param view bet flash view
     */
    override fun attachView(view: GridDetailView) {
        super.attachView(view)
        // A new interactor is built on every attach, bound to this view's gameType. The view is
        // attached first so callbacks sent while attaching find it set.
        interactor = KNBetFlashMultipleInteractor(
            diModule.get(),
            checkNotNull(view.getGameType()) { "gameType must not be null" }
        ).also { it.attach(this) }
    }

    /**
     * detaching view
     */
    override fun detachView() {
        // The view is detached first, then the interactor is released.
        super.detachView()
        interactor.detach()
    }

}
