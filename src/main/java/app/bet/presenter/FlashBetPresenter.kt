package app.bet.presenter

import app.bet.mapper3.toNumberModels
import app.bet.mapper3.toPlayBetButtonUpdateWithState
import app.pack.model.FlashBallModel
import app.ui.binding.BasePresenter
import app.ui.common.ValueHolder
import bet.view2.BetPlayView
import bet.view2.GridSelectionView
import core.dispatchers.CoroutineDispatchers
import fr.taltanix.apps.maitre.bet.model.PlayBetButtonUpdate
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetBallProxy
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation.KNBetFlashAction
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation.KNBetFlashInteractor
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation.KNBetFlashInteractorDelegateProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation.KNBetFlashInteractorProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation.KNBetFlashModelUpdateEnum
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetFlashModelProtocol
import fr.taltanix.appfdj.common.core.data.game.proxy.KNCount
import fr.taltanix.appfdj.common.di.KNDIModuleProtocol
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Presenter to manage bet flash (creation and selection)
 *
 *
 * Constructor
 *
 * @param diModule dependency injection module
 * @param dispatcherProvider provide thread
 * @param coroutineScope coroutines manager
 */
class FlashBetPresenter(
    private val diModule: KNDIModuleProtocol,
    private val dispatcherProvider: CoroutineDispatchers,
    private val coroutineScope: CoroutineScope
) : BasePresenter<BetPlayView>(), GridSelectionView,
    KNBetFlashInteractorDelegateProtocol {

    /**
     * Set only in attachView. Any action or callback before the first attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var interactor: KNBetFlashInteractorProtocol

    // GridSelectionView

    /**
     * launch on one grid number selecton
     *
     * @param gridId number selected
     */
    override fun onGridItemClick(gridId: Any) {
        // The grid id must be a KNBetBallProxy. Any other type throws ClassCastException here.
        interactor.manageAction(KNBetFlashAction.KNSelect(ball = gridId as KNBetBallProxy))
    }

    /**
     * launch on start
     */
    override fun start() {
        // The view is stopped first, then the interactor is sent to its initial state with
        // KNInit, which draws the whole sheet.
        view?.onStop2()
        interactor.manageAction(KNBetFlashAction.KNInit)
    }

    /**
     * launch on play selected
     */
    override fun validate() {
        interactor.manageAction(KNBetFlashAction.KNPlay)
    }

    // KNBetFlashInteractorDelegate

    /**
     * first bet flash creation
     *
     * @param betFlashAction bet flash action
     * @param betFlashModel flash bet model
     * @param betFlashUpdates model updated (title, number, ...)
     */
    override fun init(
        betFlashAction: KNBetFlashAction,
        betFlashModel: KNBetFlashModelProtocol,
        betFlashUpdates: List<KNBetFlashModelUpdateEnum>
    ) {
        // The first creation is drawn exactly like any later update.
        update(betFlashAction, betFlashModel, betFlashUpdates)
    }

    /**
     * Update bet flash model
     *
     * @param betFlashAction bet flash action
     * @param betFlashModel flash bet model
     * @param betFlashUpdates model updated (title, number, ...)
     */
    override fun update(
        betFlashAction: KNBetFlashAction,
        betFlashModel: KNBetFlashModelProtocol,
        betFlashUpdates: List<KNBetFlashModelUpdateEnum>
    ) {

        // Only the parts named in betFlashUpdates are wrapped. A null holder means that part is
        // left as it is on screen.
        val title: ValueHolder<String>? = when (betFlashUpdates.contains(KNBetFlashModelUpdateEnum.TITLE)) {
            true -> ValueHolder(betFlashModel.betFlashTitle)
            false -> null
        }

        val subtitle: ValueHolder<String>? = when (betFlashUpdates.contains(KNBetFlashModelUpdateEnum.DESCRIPTION)) {
            true -> ValueHolder(betFlashModel.betFlashSubTitle)
            false -> null
        }

        val grids: ValueHolder<List<FlashBallModel>>? = when (betFlashUpdates.contains(
            KNBetFlashModelUpdateEnum.FLASH_SELECTOR)) {
            true -> ValueHolder(betFlashModel.betFlashSelector.toNumberModels())
            false -> null
        }

        // Like the other parts, the play button is only rebuilt when PLAY_BET is listed.
        var play: ValueHolder<PlayBetButtonUpdate>? = null
        if (betFlashUpdates.contains(KNBetFlashModelUpdateEnum.PLAY_BET)) {
            play = ValueHolder(betFlashModel.betFlashPlay.toPlayBetButtonUpdateWithState())
        }

        // The view is read once, at call time. The launched block draws on that instance even if
        // it is detached before the block runs.
        view?.let {
            // View calls run on the main dispatcher, whatever thread the interactor calls back on.
            coroutineScope.launch(dispatcherProvider.mainDispatcher) {
                // reset game and admin bloc
                it.onStart2()

                title?.let { t ->
                    t.value.also { title ->
                        it.showTitle(title)
                    }
                }

                // Grids are shown before the subtitle. The show calls run in this order after the
                // reset.
                grids?.let { g ->
                    g.value.also { gridsUpdate ->
                        it.showGrids(gridsUpdate)
                    }
                }
                subtitle?.let { s ->
                    s.value.also { subtitle ->
                        it.showSubtitle(subtitle)
                    }
                }

                play?.let { p ->
                    p.value.also { playButton ->
                        it.updatePlayButton(playButton)
                    }
                }
            }

        }
    }

    /**
     * On successful bet creation
     *
     * @param count [KNCount] created
     */
    override fun success(count: KNCount) {
        // The view is read inside the coroutine, so nothing is shown if it was detached meanwhile.
        coroutineScope.launch(dispatcherProvider.mainDispatcher) {
            view?.showPlayCount(count)
        }
    }

    /**
     * attaching view
     *
     * @param view bet flash view
     */
    override fun attachView(view: BetPlayView) {
        // The view is attached before the interactor. Any init or update the new interactor sends
        // while attaching then finds it set.
        super.attachView(view)
        // A new interactor is built on every attach, bound to this view's gameType.
        this.interactor = KNBetFlashInteractor(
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
