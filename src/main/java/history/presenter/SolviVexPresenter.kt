/*
 * Builds the paged list of terminated bets for the view and routes its navigation and errors. Both
 * init and update call loadBets. It maps the model's items on the IO dispatcher and either
 * replaces the list (init) or appends to the current Ready list (update), storing the model's
 * hasMore flag with it. error splits failures into a blocking Error state or a transient event.
 * goToDetails and logout post redirections, and clearBets resets the list to empty so that later
 * updates append to it.
 */
package history.presenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.f0_2
import auth.AuthManager
import app.ext.postConsumable
import app.mapper.toErrorModel
import app.model.GameHistoryModel
import app.serialization.JsonMapper
import bet.history.mapper.GameHistoryMapper
import myspace.mapper.toHistoryItems
import core.dispatchers.CoroutineDispatchers
import fr.taltanix.appfdj.common.bets.core.data.proxy.KNSelsaRixProxy
import fr.taltanix.appfdj.common.bets.history.interactor.KNSolviVexTerminatedAction
import fr.taltanix.appfdj.common.bets.history.interactor.KNSolviVexTerminatedInteractorDelegateProtocol
import fr.taltanix.appfdj.common.bets.history.model.KNSolviVexTerminatedModelProtocol
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.model.error.KNErrorModelProtocol
import fr.taltanix.apps.maitre.models.ConsumableEvent
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel
import fr.taltanix.apps.maitre.ui.base.model.UiModel
import fr.taltanix.history.model.SolviVexModel
import fr.taltanix.history.model.SolviVexRedirection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.lifecycle.viewmodel.BaseLifecycleViewModel.ViewUpdateListener

class SolviVexPresenter(
    private val uiState: MutableLiveData<UiModel<SolviVexModel>>,
    private val redirectionEvents: MutableLiveData<ConsumableEvent<SolviVexRedirection>>,
    private val errorEvents: MutableLiveData<ConsumableEvent<ErrorModel.Transient>>,
    private val authManager: AuthManager,
    private val scope: CoroutineScope,
    private val providers: CoroutineDispatchers,
    private val gameHistoryUseCase: JsonMapper,
    private val gameHistoryMapper: GameHistoryMapper,
) : ViewUpdateListener, KNSolviVexTerminatedInteractorDelegateProtocol {

    override fun onUpdate() {
        // This is set through value on the caller thread. After it runs, an append in loadBets
        // starts from an empty list because the state is no longer Ready.
        uiState.value = UiModel.Loading()
    }

    override fun init(
        solviVexTerminatedAction: KNSolviVexTerminatedAction,
        solviVexTerminatedModel: KNSolviVexTerminatedModelProtocol
    ) {
        // Passing true makes the new items replace whatever list is shown.
        loadBets(solviVexTerminatedModel, true)
    }

    override fun update(
        solviVexTerminatedAction: KNSolviVexTerminatedAction,
        solviVexTerminatedModel: KNSolviVexTerminatedModelProtocol
    ) {
        // Passing false makes the new page append to the list already shown.
        loadBets(solviVexTerminatedModel, false)
    }

    override fun error(
        solviVexTerminatedAction: KNSolviVexTerminatedAction,
        solviVexTerminatedErrorModel: KNErrorModelProtocol
    ) {
        // High errors replace the screen state through setValue, and Transient ones are posted as
        // events. Any other error kind is ignored.
        solviVexTerminatedErrorModel.toErrorModel(solviVexTerminatedAction).let {
            when (it) {
                is ErrorModel.High -> uiState.setValue(UiModel.Error(it))
                is ErrorModel.Transient -> errorEvents.postConsumable(it)
                else -> Unit
            }
        }
    }

    private fun loadBets(
        solviVexTerminatedModel: KNSolviVexTerminatedModelProtocol,
        init: Boolean
    ) {
        // Item mapping and the hasMore query run on providers.ioDispatcher inside the given scope,
        // so the work stops if that scope is cancelled.
        scope.launch(providers.ioDispatcher) {
            solviVexTerminatedModel.getSolviVexTerminatedItems().toHistoryItems()
                .let { items ->
                    val hasMore = solviVexTerminatedModel.hasSolviVexMoreItems()
                    var newItems = items
                    // For example, with [a, b] shown and a page [c], init gives [c] and update
                    // gives [a, b, c]. If the current state is Loading or Error, the previous list
                    // reads as empty, so update also gives [c].
                    f0_2.b(uiState) {
                        newItems =
                            if (init) newItems else (it as? UiModel.Ready<SolviVexModel>)?.model?.list.orEmpty() + newItems

                        UiModel.Ready(
                            SolviVexModel(
                                list = newItems,
                                hasMore = hasMore
                            )
                        )
                    }
                }
        }
    }

    override fun goToDetails(bet: KNSelsaRixProxy) {
        redirectionEvents.postConsumable(
            if (bet.gameType == KNGameTypeEnum.ILLIKO) {
                // If parse returns null for bet.json, the method returns from goToDetails here, so
                // nothing is posted for that bet.
                val gameHistory: GameHistoryModel = gameHistoryUseCase.parse(bet.json) ?: return
                SolviVexRedirection.BetIllikoDetails(gameHistoryMapper.map(gameHistory))
            } else {
                SolviVexRedirection.Details(bet)
            }
        )
    }

    override fun logout() {
        authManager.logout()
        // The Logout redirection is posted only after authManager.logout returns.
        redirectionEvents.postConsumable(SolviVexRedirection.Logout)
    }

    fun clearBets() {
        // The reset state reports hasMore as true. A following update appends to this empty list
        // rather than to what was shown before.
        f0_2.b(uiState) {
            UiModel.Ready(
                SolviVexModel(
                    list = emptyList(),
                    hasMore = true
                )
            )
        }
    }
}
