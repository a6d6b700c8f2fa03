/*
 * Publishes a bet history screen's state and navigation events by acting as the delegate of a
 * history interactor. The interactor reports back through the delegate: a loaded model is mapped
 * to history items and published as success, a failure publishes an error state, a detail request
 * emits a one-shot navigation event, and logout goes to the auth manager. Screen views and other
 * UI actions are forwarded to the interactor.
 */
package solvivex

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import auth.AuthManager
import app.core.di.SolviVexMapper
import app.core.di.HistoryItem
import app.ext.postConsumable
import app.game.ui.DataState
import app.ui.common.InteractorLiveData
import fr.taltanix.appfdj.common.bets.core.data.proxy.KNSelsaRixProxy
import fr.taltanix.appfdj.common.bets.history.interactor.KNBetsJalvaRelHistoryAction
import fr.taltanix.appfdj.common.bets.history.interactor.KNBetsJalvaRelHistoryInteractor
import fr.taltanix.appfdj.common.bets.history.interactor.KNBetsJalvaRelHistoryInteractorDelegateProtocol
import fr.taltanix.appfdj.common.core.model.error.KNErrorModelProtocol
import fr.taltanix.appfdj.common.models.core.KNSolviVexModelProtocol
import fr.taltanix.apps.maitre.models.ConsumableEvent

class BetsJalvaRelHistoryViewModel(
    private val interactor: KNBetsJalvaRelHistoryInteractor,
    private val authManager: AuthManager,
    private val knHistoryMapper: SolviVexMapper,
) : ViewModel() {

    /**
     * Declared before state and navigationEvents because state's constructor takes it, and its
     * methods read those fields only when the interactor calls them.
     */
    private val delegate = object : KNBetsJalvaRelHistoryInteractorDelegateProtocol {
        override fun error(
            betsJalvaRelHistoryAction: KNBetsJalvaRelHistoryAction,
            betsJalvaRelHistoryErrorModel: KNErrorModelProtocol,
        ) {
            state.value = DataState.ErrorState
        }

        override fun goToDetails(bet: KNSelsaRixProxy) {
            navigationEvents.postConsumable(bet)
        }

        override fun init(
            betsJalvaRelHistoryAction: KNBetsJalvaRelHistoryAction,
            betsJalvaRelHistoryModel: KNSolviVexModelProtocol,
        ) {
            // Writes through setValue, which LiveData allows only on the main thread, so these
            // callbacks must arrive there.
            state.value = DataState.SuccessState(knHistoryMapper.map(betsJalvaRelHistoryModel))
        }

        override fun logout() {
            authManager.logout()
        }
    }

    // Binds the interactor to this delegate and triggers the initial load
    private val state: InteractorLiveData<DataState<List<HistoryItem>>, KNBetsJalvaRelHistoryInteractorDelegateProtocol> =
        InteractorLiveData(interactor, delegate) {
            interactor.manageAction(KNBetsJalvaRelHistoryAction.KNInit)
        }

    private val navigationEvents = MutableLiveData<ConsumableEvent<KNSelsaRixProxy>>()

    init {
        // Set once state exists, so observers see loading until the interactor calls init or
        // error.
        state.value = DataState.LoadingState
    }

    fun getNavigationEvents(): LiveData<ConsumableEvent<KNSelsaRixProxy>> = navigationEvents
    fun getState(): LiveData<DataState<List<HistoryItem>>> = state

    fun trackScreenView() {
        interactor.manageAction(KNBetsJalvaRelHistoryAction.KNScreenView)
    }

    fun handleAction(data: Any) {
        // Callers must pass a KNBetsJalvaRelHistoryAction; anything else throws ClassCastException.
        interactor.manageAction(data as KNBetsJalvaRelHistoryAction)
    }

}
