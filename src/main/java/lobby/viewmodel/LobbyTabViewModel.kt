/*
 * Drives one lobby tab. The factory restores a Lobby from saved state and picks a bingo or Illiko
 * interactor for it, and the interactor is attached to a presenter at construction. The presenter
 * is given three LiveData streams: UI state, redirections and errors. onBindView renders loading,
 * content or error from the UI state, shows error events, and turns redirections into a refine
 * bottom sheet or a delayed navigation. detachInteractor releases the interactor attached in init.
 */
package lobby.viewmodel

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistryOwner
import app.lifecycle.viewmodel.BaseLifecycleViewModel
import app.lobby.LobbyTabPresenter
import app.product.BingoVariant
import app.routing2.navigate
import app.util2.PrefixedStateHandle
import j00.CommonComponent
import contract.LobbyTabActions
import contract.LobbyView
import core.dispatchers.CoroutineDispatchers
import di.CoreComponent
import fr.taltanix.apps.maitre.lobby.model.LobbyTabModel
import fr.taltanix.apps.maitre.lobby.model.LobbyTabRedirectionModel
import fr.taltanix.apps.maitre.models.ConsumableEvent
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel
import fr.taltanix.apps.maitre.ui.base.model.UiModel
import fr.taltanix.appfdj.common.core.data.common.toLobbyIDEnum
import fr.taltanix.appfdj.common.core.di.common.KNDIProxyWrapper
import fr.taltanix.appfdj.common.lobby.interactor.KNAbstractLobbyInteractor
import fr.taltanix.appfdj.common.lobby.interactor.KNLobbyInteractorProtocol
import fr.taltanix.appfdj.common.lobby.interactor.bingo.KNBingoLobbyInteractor
import fr.taltanix.appfdj.common.lobby.interactor.illiko.KNIllikoLobbyInteractor
import fr.taltanix.domain.navigation.modules.lobby.model.Lobby
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lobby.LobbyInteractorAdapter
import mapper.LobbyMapper

/**
 * The constructor is private, so instances come only from the factory in the companion.
 */
class LobbyTabViewModel private constructor(
    private val commonInteractor: KNLobbyInteractorProtocol,
    private val lobby: Lobby,
    dispatchers: CoroutineDispatchers,
    savedState: PrefixedStateHandle,
) : BaseLifecycleViewModel<LobbyTabActions, LobbyView>(savedState) {

    companion object LobbyTabFactory {

        fun createFactory(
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
                // This prefix must be the same one that putLobby writes with.
                val savedState = PrefixedStateHandle(handle, "fr.taltanix.apps.maitre.lobby.viewmodel.LOBBY_TAB")
                // A missing LOBBY entry throws IllegalArgumentException here instead of building a
                // tab with no lobby.
                val lobby = requireNotNull(savedState.get<Lobby>("LOBBY")) { "lobby is null" }
                val proxyWrapper = commonComponent.proxyWrapper.get()
                val dispatchers = coreComponent.dispatchers
                return modelClass.cast(
                    LobbyTabViewModel(
                        selectInteractor(lobby, proxyWrapper),
                        lobby,
                        dispatchers,
                        savedState,
                    )
                )
            }
        }

        /**
         * A Bingo lobby gets a bingo interactor built from the proxy wrapper alone. An Illiko
         * lobby also passes its lobbyId, converted with toLobbyIDEnum.
         */
        private fun selectInteractor(
            lobby: Lobby,
            proxyWrapper: KNDIProxyWrapper
        ): KNAbstractLobbyInteractor = when (lobby) {
            is Lobby.Bingo -> KNBingoLobbyInteractor(proxyWrapper)
            is Lobby.Illiko -> KNIllikoLobbyInteractor(proxyWrapper, lobby.lobbyId.toLobbyIDEnum())
        }

        fun putLobby(bundle: Bundle, lobby: Lobby): Bundle {
            val prefixed =
                PrefixedStateHandle.PrefixedBundleWriter(bundle, "fr.taltanix.apps.maitre.lobby.viewmodel.LOBBY_TAB")
            prefixed.putParcelable("LOBBY", lobby)
            return bundle
        }
    }

    private val uiStateLiveData: MutableLiveData<UiModel<LobbyTabModel>> = savedState.getLiveData("CVM:UI_STATE")
    private val redirectionEvents: MutableLiveData<ConsumableEvent<LobbyTabRedirectionModel>> =
        savedState.getLiveData("CVM:REDIRECTION_EVENTS")
    private val errorEvents: MutableLiveData<ConsumableEvent<ErrorModel.Transient>> =
        savedState.getLiveData("CVM:ERROR_EVENTS")
    /**
     * The presenter receives the three LiveData fields and viewModelScope. Any coroutine it
     * launches in that scope is cancelled when this ViewModel is cleared.
     */
    private val stateHolder: LobbyTabPresenter =
        LobbyTabPresenter(uiStateLiveData, redirectionEvents, errorEvents, viewModelScope, dispatchers)
    /**
     * This is declared after stateHolder so that getStateHolder returns a built presenter instead
     * of null.
     */
    private val interactor =
        LobbyInteractorAdapter(commonInteractor, this.getStateHolder())
    /**
     * Derived once from the lobby at construction, and getLobbyType returns this stored value.
     */
    private val lobbyType = LobbyMapper.toVariant(lobby)

    fun getState(): LobbyTabActions {
        return getCallbacks()
    }

    fun getLobby(): Lobby = lobby

    fun getLobbyType(): BingoVariant = lobbyType

    override fun getCallbacks(): LobbyInteractorAdapter {
        return interactor
    }

    protected fun getStateHolder(): LobbyTabPresenter {
        return stateHolder
    }

    /**
     * Runs after the property initializers above, so the interactor is attached to an already
     * built presenter as soon as the ViewModel exists.
     */
    init {
        commonInteractor.attach(getStateHolder())
    }

    override fun onBindView(viewLifecycleOwner: LifecycleOwner, view: LobbyView) {
        uiStateLiveData.observe(viewLifecycleOwner) {
            // Both Ready and Error call showContent first, so the content area is visible before
            // tiles, the jackpot or the error are drawn.
            if (it is UiModel.Loading) {
                view.showLoading()
            } else if (it is UiModel.Ready) {
                val unboxing = it.model
                // Each diff is only pushed to the view when it applies to this token
                val token = view.getAppBar()
                view.showContent()
                if (unboxing.tiles.addToken(token)) {
                    // A null tile list is shown as an empty list.
                    view.showTiles(unboxing.tiles.value ?: listOf())
                }
                // The jackpot is drawn only when it is present, it is non-null, and addToken
                // accepts this view's token.
                if (!unboxing.jackpot.empty) {
                    val model = unboxing.jackpot.value
                    if (model != null && unboxing.jackpot.addToken(token)) {
                        view.showObteVik(model)
                    }
                }
            } else if (it is UiModel.Error) {
                val unboxing = it.model
                view.showContent()
                view.showError(unboxing)
            }
        }

        // LiveData hands its last value to each newly bound view. An event is shown only if
        // consume() returns true, and that check decides whether a redelivered event appears
        // again.
        errorEvents.observe(viewLifecycleOwner) { event ->
            if (event != null && event.consume()) {
                view.showError(event.payload)
            }
        }

        redirectionEvents.observe(viewLifecycleOwner) { event ->
            if (event != null && event.consume()) {
                when (val redirectionModel = event.payload) {
                    is LobbyTabRedirectionModel.Refine -> {
                        // The lobby passed here is this ViewModel's own, while the type and
                        // lobbyId come from the redirection model.
                        view.openRefineBottomSheet(getLobby(), redirectionModel.type, redirectionModel.lobbyId)
                    }
                    is LobbyTabRedirectionModel.Redirection -> {
                        // Runs in viewModelScope: content is shown first, then navigation through
                        // the tiles controller follows after a 100 ms delay.
                        viewModelScope.launch {
                            view.showContent()
                            delay(100)
                            view.tilesController.navigate(redirectionModel.model)
                        }
                    }
                }
            }
        }
    }

    /**
     * Detaches the interactor that was attached in init, and nothing in this class attaches it
     * again.
     */
    fun detachInteractor() {
        commonInteractor.detach()
    }
}
