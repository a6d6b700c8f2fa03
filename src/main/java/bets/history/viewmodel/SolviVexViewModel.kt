/*
 * Backs the terminated-bets history screen: the presenter writes UI state, redirections and errors
 * into three LiveData held in a prefixed SavedStateHandle, and onBindView relays them to
 * HistoryListView. The companion factory builds every dependency from the two DI components. The
 * interactor is attached to the presenter in init and detached in onCleared, so one attach is
 * matched by one detach over the ViewModel's life. User actions reach the interactor and presenter
 * through a single binder instance.
 */
package bets.history.viewmodel

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistryOwner
import auth.AuthManager
import app.lifecycle.viewmodel.BaseLifecycleViewModel
import app.serialization.JsonMapper
import app.util2.PrefixedStateHandle
import app.history.HistoryListView
import core.dispatchers.CoroutineDispatchers
import j00.CommonComponent
import di.CoreComponent
import fr.taltanix.appfdj.common.bets.history.interactor.KNSolviVexTerminatedInteractor
import fr.taltanix.appfdj.common.bets.history.interactor.KNSolviVexTerminatedInteractorProtocol
import fr.taltanix.apps.maitre.models.ConsumableEvent
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel
import fr.taltanix.apps.maitre.ui.base.model.UiModel
import fr.taltanix.history.model.SolviVexModel
import fr.taltanix.history.model.SolviVexRedirection
import history.binder.BetsHistoryInteractorBinder
import bet.history.mapper.GameHistoryMapper
import history.presenter.SolviVexPresenter

internal class SolviVexViewModel(
    commonInteractor: KNSolviVexTerminatedInteractorProtocol,
    authManager: AuthManager,
    providers: CoroutineDispatchers,
    gameHistoryUseCase: JsonMapper,
    gameHistoryMapper: GameHistoryMapper,
    savedState: PrefixedStateHandle,
) : BaseLifecycleViewModel<BetsHistoryInteractorBinder, HistoryListView>(savedState) {

    companion object {

        /**
         * Namespace handed to PrefixedStateHandle, so the "CVM:" keys below are stored under this
         * prefix inside the framework handle.
         */
        private const val PREFIX = "fr.taltanix.apps.maitre.myspace.viewmodel:SEE_MORE"

        /**
         * Factory method for [SolviVexViewModel]
         */
        fun create(
            owner: SavedStateRegistryOwner,
            arguments: Bundle?,
            coreComponent: CoreComponent,
            commonComponent: CommonComponent
        ): ViewModelProvider.Factory {
            return object : AbstractSavedStateViewModelFactory(owner, arguments) {
                /**
                 * Called by ViewModelProvider with a framework SavedStateHandle; each call builds
                 * a new interactor, mapper and ViewModel.
                 */
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    // The getLiveData keys used by this ViewModel all go through this wrapper
                    // rather than the raw handle.
                    val savedState = PrefixedStateHandle(handle, PREFIX)
                    // cast throws ClassCastException if the requested class is not assignable from
                    // SolviVexViewModel.
                    return modelClass.cast(
                        SolviVexViewModel(
                            commonInteractor = KNSolviVexTerminatedInteractor(commonComponent.diModule.get()),
                            authManager = coreComponent.remoteConfig,
                            providers = coreComponent.resourceProvider,
                            gameHistoryUseCase = coreComponent.imageLoader,
                            gameHistoryMapper = GameHistoryMapper(),
                            savedState = savedState,
                        )
                    )
                }
            }
        }
    }

    /**
     * Kept as a field because a constructor parameter is not visible in onCleared, where detach is
     * needed.
     */
    private val interactor = commonInteractor
    /**
     * Presenter writes, onBindView reads; being saved-state backed, the last value can come back
     * after process recreation.
     */
    private val uiStateEvents =
        savedState.getLiveData<UiModel<SolviVexModel>>("CVM:UI_STATE")
    private val redirectionEvents =
        savedState.getLiveData<ConsumableEvent<SolviVexRedirection>>("CVM:REDIRECTION_EVENTS")
    private val errorEvents =
        savedState.getLiveData<ConsumableEvent<ErrorModel.Transient>>("CVM:ERROR_EVENTS")

    /**
     * Gets the same LiveData instances the view observes, and viewModelScope, whose coroutines are
     * cancelled when the ViewModel is cleared.
     */
    protected val controller = SolviVexPresenter(
        uiStateEvents,
        redirectionEvents,
        errorEvents,
        authManager,
        viewModelScope,
        providers,
        gameHistoryUseCase,
        gameHistoryMapper
    )

    /**
     * getCallbacks and actions both return this same instance.
     */
    private val binder: BetsHistoryInteractorBinder =
        BetsHistoryInteractorBinder(commonInteractor, controller)

    override fun getCallbacks(): BetsHistoryInteractorBinder = binder

    val actions: BetsHistoryInteractorBinder get() = binder

    /**
     * Runs after the property initializers above, so controller already exists when it is
     * attached; moving init above controller would pass null.
     */
    init {
        commonInteractor.attach(controller)
    }

    override fun onBindView(owner: LifecycleOwner, view: HistoryListView) {
        // LiveData read from saved state may hold null before the presenter posts anything, so
        // null events are skipped.
        uiStateEvents.observe(owner, Observer { event ->
            event ?: return@Observer
            when (event) {
                is UiModel.Loading -> view.onStop2()
                is UiModel.Ready -> with(event.model) {
                    // Ready first calls onStart2, then pushes the items and finally the has-more
                    // flag, in that order.
                    view.onStart2()
                    view.showItems(list)
                    view.setHasMore(hasMore)
                }

                is UiModel.Error -> view.showError(event.model)
            }
        })
        errorEvents.observe(owner, Observer { event ->
            event ?: return@Observer
            // The error is shown only when consume() returns true.
            if (event.consume()) view.showError(event.payload)
        })
        redirectionEvents.observe(owner, Observer { event ->
            event ?: return@Observer
            if (event.consume()) {
                // The when is exhaustive over the three redirection kinds handled here; Logout
                // shows the empty state.
                when (val redirection = event.payload) {
                    is SolviVexRedirection.Details -> view.goToDetails(redirection.bet)
                    is SolviVexRedirection.BetIllikoDetails -> view.openIlliko(redirection.parameters)
                    SolviVexRedirection.Logout -> view.showEmpty()
                }
            }
        })
    }

    override fun onCleared() {
        super.onCleared()
        // Pairs with attach in init; runs after super.onCleared().
        interactor.detach()
    }
}
