/*
 * Turns history interactor callbacks into view state and navigation events. Both init and update
 * go through applyUpdate. It rebuilds a Ready HistoryModel from two sections, bets and security
 * info. A section is recomputed only on init or when historyUpdates names it; otherwise it is
 * carried over from the current Ready state. onUpdate puts the screen into Loading, the goTo
 * methods post redirection events through postConsumable, and logout hands off to the auth
 * manager.
 */
package history.presenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.f0_2
import app.auth2.ProxyAuthManager
import app.ext.postConsumable
import app.model.GameHistoryModel
import app.serialization.JsonMapper
import bet.history.mapper.GameHistoryMapper
import bet.history.mapper.HistoryBetsMapper
import fr.taltanix.appfdj.common.bets.core.data.proxy.KNSelsaRixProxy
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.history.interactor.KNHistoryAction
import fr.taltanix.appfdj.common.history.interactor.KNHistoryInteractorDelegateProtocol
import fr.taltanix.appfdj.common.history.interactor.KNHistoryModelUpdateEnum
import fr.taltanix.appfdj.common.history.model.KNHistoryModelProtocol
import fr.taltanix.apps.maitre.models.ConsumableEvent
import fr.taltanix.apps.maitre.ui.base.model.DiffModel
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel
import fr.taltanix.apps.maitre.ui.base.model.TextModel
import fr.taltanix.apps.maitre.ui.base.model.UiModel
import fr.taltanix.history.model.HistoryModel
import fr.taltanix.history.model.HistoryRedirection
import app.lifecycle.viewmodel.BaseLifecycleViewModel.ViewUpdateListener

/**
 * The LiveData holders are passed in from outside, so the presenter writes state and events into
 * objects it does not create, and it keeps no other state of its own.
 */
class HistoryPresenter(
    private val uiState: MutableLiveData<UiModel<HistoryModel>>,
    private val redirectionEvents: MutableLiveData<ConsumableEvent<HistoryRedirection>>,
    private val errorEvents: MutableLiveData<ConsumableEvent<ErrorModel.Transient>>,
    private val authManager: ProxyAuthManager,
    private val gameHistoryUseCase: JsonMapper,
    private val gameHistoryMapper: GameHistoryMapper,
) : ViewUpdateListener, KNHistoryInteractorDelegateProtocol {

    override fun onUpdate() {
        // This is assigned through value, which LiveData allows only on the main thread. Replacing
        // a Ready state with Loading means a following non-init update finds no previous model, so
        // unchanged sections reset to an empty DiffModel.
        uiState.value = UiModel.Loading()
    }

    override fun init(
        historyAction: KNHistoryAction,
        historyModel: KNHistoryModelProtocol,
        historyUpdates: List<KNHistoryModelUpdateEnum>
    ) {
        // Passing true forces both sections to be rebuilt, whatever historyUpdates contains.
        applyUpdate(historyAction, historyModel, historyUpdates, true)
    }

    override fun update(
        historyAction: KNHistoryAction,
        historyModel: KNHistoryModelProtocol,
        historyUpdates: List<KNHistoryModelUpdateEnum>
    ) {
        // Passing false lets applyUpdate keep any section not named in historyUpdates.
        applyUpdate(historyAction, historyModel, historyUpdates, false)
    }

    /**
     * Apply new model.
     *
     * @param historyAction Action used to map the bets
     * @param historyModel New data to apply
     * @param historyUpdates Parts of the model that changed
     * @param init True if model is initialisation of the view
     */
    private fun applyUpdate(
        historyAction: KNHistoryAction,
        historyModel: KNHistoryModelProtocol,
        historyUpdates: List<KNHistoryModelUpdateEnum>,
        init: Boolean
    ) {
        f0_2.b(uiState) {
            // This is null when the current state is not Ready, for example Loading or Error.
            // Sections that did not change then fall back to an empty DiffModel instead of old
            // data.
            val model = (it as? UiModel.Ready<HistoryModel>)?.model
            // For example, an update with [BETS] recomputes bets here and keeps securityInfo from
            // the previous model, while an update with [SECURITY_INFO] does the opposite.
            val betsDiff = if (init || historyUpdates.contains(KNHistoryModelUpdateEnum.BETS)) {
                // A null historyBets passes null to createParcelable, so a listed change with no
                // bets clears the section rather than keeping the old one.
                DiffModel.createParcelable(
                    historyModel.historyBets?.let { bets ->
                        HistoryBetsMapper.toSolviVexModel(
                            bets,
                            historyAction
                        )
                    }
                )
            } else {
                if (model != null && !init) {
                    model.bets
                } else {
                    DiffModel()
                }
            }
            val securityInfoDiff =
                if (init || historyUpdates.contains(KNHistoryModelUpdateEnum.SECURITY_INFO)) {
                    // The same rule applies as for bets: a null historySecurityInfo passes null
                    // instead of reusing the previous text.
                    DiffModel.createParcelable(
                        historyModel.historySecurityInfo
                            ?.let {
                                TextModel(it, emptyList())
                            }
                    )
                } else {
                    if (model != null && !init) {
                        model.securityInfo
                    } else {
                        DiffModel()
                    }
                }

            // A new Ready value is built on every call, combining both sections, even when neither
            // of them changed.
            UiModel.Ready(
                HistoryModel(
                    bets = betsDiff,
                    securityInfo = securityInfoDiff
                )
            )
        }
    }

    /**
     * Illiko bets carry their history as JSON in bet.json. It is parsed and mapped here, on the
     * calling thread, before anything is posted; a history that can't be read posts nothing. Every
     * other game type redirects with the raw summary.
     */
    override fun goToDetails(bet: KNSelsaRixProxy) {
        redirectionEvents.postConsumable(
            if (bet.gameType == KNGameTypeEnum.ILLIKO) {
                val gameHistory: GameHistoryModel = gameHistoryUseCase.parse(bet.json) ?: return
                HistoryRedirection.BetIllikoDetails(gameHistoryMapper.map(gameHistory))
            } else {
                HistoryRedirection.Details(bet)
            }
        )
    }

    /**
     * This and the next three methods each wrap their argument, if any, in a HistoryRedirection
     * and post it through postConsumable. They do not touch uiState.
     */
    override fun goToIllikoGame(url: String) {
        redirectionEvents.postConsumable(
            HistoryRedirection.IllikoGame(url)
        )
    }

    override fun goToBingoRoom(url: String) {
        redirectionEvents.postConsumable(
            HistoryRedirection.BingoRoom(url)
        )
    }

    override fun goToMoreTerminated() {
        redirectionEvents.postConsumable(
            HistoryRedirection.MoreTerminated
        )
    }

    override fun goToServiceClient(number: String) {
        redirectionEvents.postConsumable(
            HistoryRedirection.ServiceClient(number)
        )
    }

    override fun logout() {
        // Only the auth manager is called here. No redirection is posted, unlike
        // SolviVexPresenter.logout.
        authManager.logout()
    }
}
