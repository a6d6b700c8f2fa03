/*
 * Backs a bet history screen by building a HistoryPresenter that writes UI state, redirection
 * events and error events into LiveData from the saved-state handle, and attaching that presenter
 * to the interactor for the view model's life. When a view binds, observers render those LiveData
 * values onto BetHistoryView, and each connected value from the auth manager updates the view and
 * calls callbacks.refresh(). Login and register events are emitted on a shared flow for the screen
 * to collect, each followed by a tracking call. A nested factory builds every dependency from the
 * DI components and passes a fixed prefix to PrefixedStateHandle.
 */
package bets.history.viewmodel

import android.os.Bundle
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistryOwner
import app.auth2.ProxyAuthManager
import app.history.BetHistoryView
import app.lifecycle.viewmodel.BaseLifecycleViewModel
import app.serialization.JsonMapper
import app.util2.PrefixedStateHandle
import j00.CommonComponent
import di.CoreComponent
import fr.taltanix.appfdj.common.history.interactor.KNHistoryInteractor
import fr.taltanix.appfdj.common.history.interactor.KNHistoryInteractorProtocol
import fr.taltanix.apps.maitre.models.ConsumableEvent
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel
import fr.taltanix.apps.maitre.ui.base.model.UiModel
import fr.taltanix.history.model.HistoryModel
import fr.taltanix.history.model.HistoryRedirection
import history.callbacks.HistoryCallbacks
import history.event.HistoryAction
import history.event.HistoryEvent
import bet.history.mapper.GameHistoryMapper
import history.presenter.HistoryPresenter
import history.tracking.HistoryTouchTracking
import history.tracking.HistoryTrackingMapper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class HistoryViewModel @VisibleForTesting internal constructor(
    private val commonInteractor: KNHistoryInteractorProtocol,
    private val authManager: ProxyAuthManager,
    private val historyTrackingMapper: HistoryTrackingMapper,
    gameHistoryUseCase: JsonMapper,
    gameHistoryMapper: GameHistoryMapper,
    savedState: PrefixedStateHandle,
) : BaseLifecycleViewModel<HistoryCallbacks, BetHistoryView>(savedState) {

    /**
     * Taken from the saved-state handle under fixed keys, so the presenter writes and the
     * observers bound in onBindView read the same LiveData instance.
     */
    private val uiState = savedState.getLiveData<UiModel<HistoryModel>>(KEY_UI_STATE)
    private val redirectionEvents = savedState.getLiveData<ConsumableEvent<HistoryRedirection>>(
        KEY_REDIRECTION_EVENTS
    )
    private val errorEvents = savedState.getLiveData<ConsumableEvent<ErrorModel.Transient>>(
        KEY_ERROR_EVENTS
    )
    /**
     * With no replay and no buffer, an action emitted while nothing collects events is dropped,
     * and emit suspends until every current collector takes it, so emits run inside
     * viewModelScope.
     */
    private val eventFlow = MutableSharedFlow<HistoryAction>()

    /**
     * The presenter gets the three LiveData as its outputs; the observers below only read what it
     * writes there.
     */
    protected val dataSource = HistoryPresenter(
        uiState = uiState,
        redirectionEvents = redirectionEvents,
        errorEvents = errorEvents,
        authManager = authManager,
        gameHistoryUseCase = gameHistoryUseCase,
        gameHistoryMapper = gameHistoryMapper,
    )

    /**
     * Shares dataSource with the interactor, so callbacks such as refresh() reach the same
     * presenter that the interactor feeds.
     */
    private val callbacks
            = HistoryCallbacks(commonInteractor, dataSource)

    override fun getCallbacks(): HistoryCallbacks = callbacks

    /**
     * Property initializers and init blocks run in declaration order, so dataSource already exists
     * when it is attached here.
     */
    init {
        // Attached for the view model's whole life; onCleared() detaches it.
        commonInteractor.attach(dataSource)
    }

    /**
     * Returns the same instance as getCallbacks(), not a new one.
     */
    val navigator: HistoryCallbacks get() = callbacks

    val events: SharedFlow<HistoryAction>
        get() = eventFlow.asSharedFlow()

    /**
     * Every observer is tied to the owner's lifecycle, so a rebind after a configuration change
     * registers fresh observers on the same LiveData.
     */
    override fun onBindView(owner: LifecycleOwner, view: BetHistoryView) {
        // A refresh runs for each connected value delivered, so logging in or out reloads the
        // history as well as updating the view.
        authManager.connected.observe(owner) {
            view.setConnected(it)
            callbacks.refresh()
        }
        uiState.observe(owner, UiStateObserver(view, this))
        errorEvents.observe(owner, ErrorObserver(view))
        redirectionEvents.observe(owner, RedirectionObserver(view))
    }

    /**
     * PageShown is tracked at once; for Login and Register the tracking call runs only after emit
     * returns, that is, after collectors have taken the action.
     */
    fun onEvent(event: HistoryEvent) {
        when (event) {
            HistoryEvent.Login ->  {
                viewModelScope.launch {
                    eventFlow.emit(HistoryAction.Login)
                    historyTrackingMapper.mapTouch(HistoryTouchTracking.Login).invoke()
                }
            }

            HistoryEvent.PageShown -> historyTrackingMapper.historyPage().invoke()
            HistoryEvent.Register ->  {
                viewModelScope.launch {
                    eventFlow.emit(HistoryAction.Register)
                    historyTrackingMapper.mapTouch(HistoryTouchTracking.Register).invoke()
                }
            }
        }
    }

    override fun onCleared() {
        // Base onCleared runs before the interactor is detached.
        super.onCleared()
        commonInteractor.detach()
    }

    @VisibleForTesting
    internal class UiStateObserver(
        private val view: BetHistoryView,
        private val viewModel: HistoryViewModel,
    ) : Observer<UiModel<HistoryModel>?> {

        override fun onChanged(value: UiModel<HistoryModel>?) {
            renderState(value)
        }

        /**
         * A null model renders nothing and leaves the view as it was.
         */
        private fun renderState(model: UiModel<HistoryModel>?) = model?.let {
            when (it) {
                is UiModel.Loading -> {
                    view.setRefreshEnabled(false)
                    view.hideLoading()
                }

                is UiModel.Ready -> {
                    val data = it.model
                    view.showContent()
                    view.setRefreshEnabled(viewModel.authManager.isConnected())
                    val appBar = view.appBar
                    // The bet lists are pushed to the view only when addToken(appBar) returns
                    // true; otherwise the lists already shown stay unchanged.
                    if (data.bets.addToken(appBar)) {
                        val value = data.bets.value
                        view.appendHistory(value?.inProgress)
                        view.showHistoryList(value?.terminated)
                    }
                    view.hideLoading()
                    // Because of == true, a null bets value counts as not loading: loading true
                    // shows showMessage(null), while false or null shows securityInfo.value; both
                    // branches still go through securityInfo.addToken(appBar).
                    if(data.bets.value?.loading == true){
                        if (data.securityInfo.addToken(appBar)) {
                            view.showMessage(null)
                        }
                    }else{
                        if (data.securityInfo.addToken(appBar)) {
                            view.showMessage(data.securityInfo.value)
                        }
                    }
                }

                is UiModel.Error -> {
                    // Refresh is disabled on error whatever the connection state, unlike Ready,
                    // which enables it only when connected.
                    val error = it.model
                    view.showContent()
                    view.setRefreshEnabled(false)
                    view.showError(error)
                }
            }
        }
    }

    @VisibleForTesting
    internal class ErrorObserver(
        private val view: BetHistoryView
    ) : Observer<ConsumableEvent<ErrorModel.Transient>?> {

        override fun onChanged(it: ConsumableEvent<ErrorModel.Transient>?) = showError(it)

        private fun showError(event: ConsumableEvent<ErrorModel.Transient>?) {
            // LiveData re-delivers its last value to new observers; consume makes each error
            // show once.
            if (event != null && event.consume()) {
                event.payload.let { view.showError(it) }
            }
        }
    }

    @VisibleForTesting
    internal class RedirectionObserver(
        private val view: BetHistoryView
    ) : Observer<ConsumableEvent<HistoryRedirection>?> {
        override fun onChanged(it: ConsumableEvent<HistoryRedirection>?) = handleRedirection(it)

        private fun handleRedirection(event: ConsumableEvent<HistoryRedirection>?) {
            // The same consume rule as ErrorObserver applies, so each redirection triggers one
            // navigation even when a new observer receives the last value again.
            if (event != null && event.consume()) {
                event.payload.let {
                    // Each redirection type maps to exactly one view call, carrying its url, bet,
                    // parameters or number.
                    when (it) {
                        is HistoryRedirection.BingoRoom -> view.goToBingoRoom(it.url)
                        is HistoryRedirection.IllikoGame -> view.goToIllikoGame(it.url)
                        is HistoryRedirection.Details -> view.goToDetails(it.bet)
                        is HistoryRedirection.BetIllikoDetails -> view.openIlliko(it.parameters)
                        HistoryRedirection.MoreTerminated -> view.goToMoreTerminated()
                        is HistoryRedirection.WebviewHistory -> {
                            view.openUrl(it.url)
                        }
                        is HistoryRedirection.ServiceClient -> view.callServiceClient(it.number)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Used only to build KEY_PREFIX_VIEWMODEL; the three CVM keys below are passed unprefixed
         * to the handle.
         */
        private const val KEY_PREFIX = "fr.taltanix.history.viewmodel."
        private const val KEY_UI_STATE = "CVM:UI_STATE"
        private const val KEY_REDIRECTION_EVENTS = "CVM:REDIRECTION_EVENTS"
        private const val KEY_ERROR_EVENTS = "CVM:ERROR_EVENTS"
        /**
         * Evaluates to "fr.taltanix.history.viewmodel.HISTORY", the prefix handed to every
         * PrefixedStateHandle this factory builds.
         */
        private const val KEY_PREFIX_VIEWMODEL = "${KEY_PREFIX}HISTORY"

        /**
         * Each create call builds a new KNHistoryInteractor and mapper, so each view model
         * attaches to and detaches from its own interactor.
         */
        class ViewModelFactory(
            owner: SavedStateRegistryOwner,
            defaultArgs: Bundle?,
            private val prefix: String,
            private val commonComponent: CommonComponent,
            private val coreComponent: CoreComponent,
        ) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

            /**
             * Class.cast throws ClassCastException when modelClass is not HistoryViewModel or a
             * supertype of it.
             */
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                return modelClass.cast(
                    HistoryViewModel(
                    commonInteractor = KNHistoryInteractor(
                        diProxyWrapper = commonComponent.diModule().get()
                    ),
                    authManager = coreComponent.notificationManager,
                    historyTrackingMapper = HistoryTrackingMapper(coreComponent.userSession),
                    gameHistoryUseCase = coreComponent.imageLoader,
                    gameHistoryMapper = GameHistoryMapper(),
                    savedState = PrefixedStateHandle(
                        handle, prefix,
                    ),
                ))
            }
        }

        /**
         * Fixes the saved-state prefix, so callers choose only the owner, the arguments and the
         * components.
         */
        fun provideFactory(
            owner: SavedStateRegistryOwner,
            arguments: Bundle?,
            coreComponent: CoreComponent,
            commonComponent: CommonComponent,
        ): ViewModelProvider.Factory {
            return ViewModelFactory(
                owner,
                arguments,
                KEY_PREFIX_VIEWMODEL,
                coreComponent = coreComponent,
                commonComponent = commonComponent,
            )
        }
    }
}
