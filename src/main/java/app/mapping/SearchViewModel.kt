/*
 * Builds the game search view model through a saved-state factory that reads the search type and
 * lobby id and creates an interactor for that lobby. The interactor's delegate callbacks, received
 * by stateHolder, write into three LiveData held in the prefixed saved state handle: one for the
 * screen state (loading, results or blocking error) and two for one-shot transient errors and
 * redirections wrapped in ConsumableEvent. onBindView turns these into view calls. The interactor
 * is attached in init and detached in onCleared.
 */
package app.mapping

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner
import app.carousel.mapper.toCarouselItemType
import app.lifecycle.viewmodel.BaseLifecycleViewModel
import app.mapper.toErrorModel
import app.routing2.navigate
import app.util2.PrefixedStateHandle
import di.CoreComponent
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.KNBetPreferenceEnum
import fr.taltanix.appfdj.common.core.data.common.KNLobbyIdEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.model.error.KNErrorModelProtocol
import fr.taltanix.appfdj.common.lobby.interactor.search.KNLobbyGameSearchAction
import fr.taltanix.appfdj.common.lobby.interactor.search.KNLobbyGameSearchInteractor
import fr.taltanix.appfdj.common.lobby.interactor.search.KNLobbyGameSearchInteractorDelegateProtocol
import fr.taltanix.appfdj.common.lobby.interactor.search.KNLobbyGameSearchInteractorProtocol
import fr.taltanix.appfdj.common.lobby.interactor.search.KNLobbyGameSearchTypeEnum
import fr.taltanix.appfdj.common.lobby.model.search.KNLobbyGameSearchModelProtocol
import fr.taltanix.apps.maitre.illiko.search.models.SearchModel
import fr.taltanix.apps.maitre.models.ConsumableEvent
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel
import fr.taltanix.apps.maitre.ui.base.model.RedirectionModel
import fr.taltanix.apps.maitre.ui.base.model.UiModel
import gamesearch.GameSearchPresenter
import j00.CommonComponent
import presentation.CarouselView

/**
 * Game search screen: the interactor filters the games of one lobby for each typed query, this
 * view model keeps the latest results and forwards the interactor's routing to the view's
 * navigator. The view's input goes through actions().
 */
class SearchViewModel private constructor(
    private val interactor: KNLobbyGameSearchInteractorProtocol,
    type: KNLobbyGameSearchTypeEnum,
    savedState: PrefixedStateHandle,
) : BaseLifecycleViewModel<GameSearchPresenter, CarouselView>(savedState) {

    companion object {

        /**
         * Reads SEARCH_TYPE and LOBBY_ID under the prefix that SearchIntents writes with; both are
         * required.
         */
        fun provideFactory(
            owner: SavedStateRegistryOwner,
            arguments: Bundle?,
            coreComponent: CoreComponent,
            commonComponent: CommonComponent,
        ): ViewModelProvider.Factory = object : AbstractSavedStateViewModelFactory(owner, arguments) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle,
            ): T {
                // A missing SEARCH_TYPE or LOBBY_ID makes requireNotNull throw
                // IllegalArgumentException, so the view model is never built without both.
                val savedState = PrefixedStateHandle(handle, "fr.taltanix.apps.maitre.illiko.search.viewmodel.SEARCH")
                val type = requireNotNull(savedState.get<KNLobbyGameSearchTypeEnum>("SEARCH_TYPE")) { "search type is null" }
                val lobbyId = requireNotNull(savedState.get<KNLobbyIdEnum>("LOBBY_ID")) { "lobby id is null" }
                // Class.cast throws ClassCastException if this factory is asked for any class
                // other than SearchViewModel.
                return modelClass.cast(
                    SearchViewModel(
                        KNLobbyGameSearchInteractor(commonComponent.proxyWrapper.get(), lobbyId),
                        type,
                        savedState,
                    )
                )
            }
        }
    }

    /**
     * The three LiveData come from the saved state handle under CVM: keys, so the last state and
     * any unconsumed event are read back from the same handle rather than held only in memory.
     */
    private val uiStateLiveData: MutableLiveData<UiModel<SearchModel>> = savedState.getLiveData("CVM:UI_STATE")
    private val redirectionEvents: MutableLiveData<ConsumableEvent<RedirectionModel>> =
        savedState.getLiveData("CVM:REDIRECTION_EVENTS")
    private val errorEvents: MutableLiveData<ConsumableEvent<ErrorModel.Transient>> =
        savedState.getLiveData("CVM:ERROR_EVENTS")

    /**
     * Receives the interactor's callbacks and turns them into screen state and redirections.
     */
    private val stateHolder = object : BaseLifecycleViewModel.ViewUpdateListener,
        KNLobbyGameSearchInteractorDelegateProtocol {

        /**
         * Called before the first load and before a blocking error is retried.
         */
        override fun onUpdate() {
            // The bound view reacts to Loading by calling onStop2 until a Ready or Error state
            // replaces it.
            uiStateLiveData.value = UiModel.Loading()
        }

        // The first load and every later update both rebuild the whole result list; nothing is
        // merged with the previous results.
        override fun init(lobbyGameSearchModel: KNLobbyGameSearchModelProtocol) {
            showResults(lobbyGameSearchModel)
        }

        override fun update(lobbyGameSearchModel: KNLobbyGameSearchModelProtocol) {
            showResults(lobbyGameSearchModel)
        }

        /**
         * A High error replaces the results; a Transient one is posted as a separate event.
         */
        override fun error(
            lobbyGameSearchAction: KNLobbyGameSearchAction,
            lobbyGameSearchErrorModel: KNErrorModelProtocol,
        ) {
            // toErrorModel needs the failed action as well as the error to choose between the High
            // and Transient kinds.
            when (val errorModel = lobbyGameSearchErrorModel.toErrorModel(lobbyGameSearchAction)) {
                is ErrorModel.High -> uiStateLiveData.value = UiModel.Error(errorModel)
                is ErrorModel.Transient -> errorEvents.value = ConsumableEvent(errorModel)
            }
        }

        override fun goToPlayIlliko(
            gameType: KNGameTypeEnum,
            gameCode: String,
            offerCode: String,
            provider: String,
            url: String,
        ) {
            // Only the url reaches the redirection; the game type, codes and provider are not
            // passed on.
            redirect(RedirectionModel.PlayIlliko(url))
        }

        override fun goToGamePresentation(
            gameType: KNGameTypeEnum,
            gameCode: String,
            offerCode: String,
            provider: String,
        ) {
            redirect(RedirectionModel.GamePresentation(gameType, gameCode, offerCode, provider))
        }

        override fun goToPlayBingo(gameType: KNGameTypeEnum, gameID: String, url: String) {
            redirect(RedirectionModel.PlayBingo(gameType, gameID, url))
        }

        /**
         * Without a bet mode there is no bet screen to open, so the redirection is dropped.
         */
        override fun goToPlay(
            gameType: KNGameTypeEnum,
            mode: KNBetModeEnum?,
            drawMask: Int?,
            preference: KNBetPreferenceEnum,
        ) {
            if (mode != null) {
                redirect(RedirectionModel.Play(gameType, mode, drawMask, preference))
            }
        }

        // The label shown above the results is the interactor's placeholder, taken from the same
        // model as the items.
        private fun showResults(model: KNLobbyGameSearchModelProtocol) {
            // Items that do not map to a search tile are left out; order is kept.
            val results = model.lobbyGameSearchItems.mapNotNull { it.toCarouselItemType() }
            // For example, three search items where one maps to null give a Ready model with two
            // tiles, in their original order.
            uiStateLiveData.value = UiModel.Ready(SearchModel(model.lobbyGameSearchPlaceholder, results))
        }

        private fun redirect(model: RedirectionModel) {
            redirectionEvents.value = ConsumableEvent(model)
        }
    }

    /**
     * Must be declared after stateHolder, which it receives; property initializers run in order.
     * actions() and getCallbacks() both return this one instance.
     */
    private val callbacks = GameSearchPresenter(interactor, stateHolder, type)

    /**
     * Attached for the whole life of the view model; onCleared detaches it.
     */
    init {
        // init runs after the property initializers above, so the LiveData and stateHolder already
        // exist when the interactor starts calling back.
        interactor.attach(stateHolder)
    }

    fun actions(): GameSearchPresenter = callbacks

    override fun getCallbacks(): GameSearchPresenter = callbacks

    /**
     * The observers follow the given owner, so they stop with it. Each bind adds a new set.
     */
    override fun onBindView(owner: LifecycleOwner, view: CarouselView) {
        // Ready calls onStart2, then showLabel, then showItems, in that order; UiModel states
        // other than Loading, Ready and Error are ignored.
        uiStateLiveData.observe(owner) {
            when (it) {
                is UiModel.Loading -> view.onStop2()
                is UiModel.Ready -> {
                    view.onStart2()
                    view.showLabel(it.model.placeHolder)
                    view.showItems(it.model.results)
                }
                is UiModel.Error -> view.showError(it.model)
                else -> Unit
            }
        }

        // event is null until the first post; consume() returning true gates the display, so an
        // event already shown is not shown again when a later bind observes the same value.
        errorEvents.observe(owner) { event ->
            if (event != null && event.consume()) {
                view.showError(event.payload)
            }
        }

        redirectionEvents.observe(owner) { event ->
            if (event != null && event.consume()) {
                // Redirections are handed to the navigate extension on the view's scroll state
                // rather than to the view itself.
                view.getScrollState().navigate(event.payload)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Detaching here pairs with the attach in init, so the interactor stops holding
        // stateHolder once the view model is cleared.
        interactor.detach()
    }
}
