/*
 * Builds the lobby menu screen's ViewModel from saved-state arguments and connects its parts. The
 * factory reads the bingo variant and an optional selected lobby. A presenter is built around a
 * LobbyModel LiveData, and onBindView pushes tabs and the selected lobby from that LiveData to the
 * view. The interactor is given the presenter only in attachInteractor and is released in
 * detachInteractor, so callers pair these two calls.
 */
package lobby.viewmodel

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner
import app.lifecycle.viewmodel.BaseLifecycleViewModel
import app.lobby.LobbyMenuPresenter
import app.product.BingoVariant
import app.util2.PrefixedStateHandle
import j00.CommonComponent
import contract.LobbyMenuActions
import contract.LobbyMenuView
import fr.taltanix.appfdj.common.lobby.interactor.KNLobbyMenuInteractor
import fr.taltanix.appfdj.common.lobby.interactor.KNLobbyMenuInteractorProtocol
import fr.taltanix.apps.maitre.lobby.model.LobbyModel
import fr.taltanix.domain.navigation.modules.lobby.model.Lobby
import lobby.LobbyMenuPresenterAdapter
import mapper.LobbyMapper

class LobbyMenuViewModel(
    private val commonInteractor: KNLobbyMenuInteractorProtocol,
    lobbyType: BingoVariant,
    initialLobby: Lobby?,
    savedState: PrefixedStateHandle,
) : BaseLifecycleViewModel<LobbyMenuActions, LobbyMenuView>(savedState) {

    companion object LobbyMenuFactory {

        fun createFactory(
            owner: SavedStateRegistryOwner,
            arguments: Bundle?,
            commonComponent: CommonComponent,
        ): ViewModelProvider.Factory = object : AbstractSavedStateViewModelFactory(owner, arguments) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle,
            ): T {
                // This prefix must match the one putLobbyArguments writes with, or both lookups
                // below find nothing.
                val savedState = PrefixedStateHandle(handle, "fr.taltanix.apps.maitre.lobby.viewmodel.LOBBY")
                // A missing variant throws IllegalArgumentException with "lobby type is null". The
                // selected lobby may be absent, and then it stays null.
                val lobbyType = requireNotNull(savedState.get<BingoVariant>("LOBBY_TYPE")) { "lobby type is null" }
                val selectedLobby = savedState.get<Lobby>("SELECTED_LOBBY")
                return modelClass.cast(
                    LobbyMenuViewModel(
                        KNLobbyMenuInteractor(commonComponent.proxyWrapper.get(), LobbyMapper.toMenuVariant(lobbyType)),
                        lobbyType,
                        selectedLobby,
                        savedState
                    )
                )
            }
        }

        /**
         * Writes both arguments under the same prefix and keys that create reads back.
         * selectedLobby is passed on even when null, and the bundle given in is returned after
         * being written to.
         */
        fun putLobbyArguments(bundle: Bundle, lobby: BingoVariant, selectedLobby: Lobby?): Bundle {
            val prefixed =
                PrefixedStateHandle.PrefixedBundleWriter(bundle, "fr.taltanix.apps.maitre.lobby.viewmodel.LOBBY")
            prefixed.putSerializable("LOBBY_TYPE", lobby)
            prefixed.putParcelable("SELECTED_LOBBY", selectedLobby)
            return bundle
        }
    }

    /**
     * This is the single LiveData that is handed to the presenter and also observed in onBindView.
     */
    private val lobbyModelLiveData: MutableLiveData<LobbyModel> = savedState.getLiveData("CVM:UI_STATE")
    private val stateHolder = LobbyMenuPresenter(lobbyModelLiveData, lobbyType, initialLobby)
    /**
     * This is declared after stateHolder so that getLobbyStateHolder returns a built presenter.
     * Moving it above that line would pass null during construction.
     */
    private val lobbyMenuHelper = LobbyMenuPresenterAdapter(commonInteractor, this.getLobbyStateHolder())

    /**
     * Returns the same adapter as getCallbacks, typed as LobbyMenuActions.
     */
    fun getState(): LobbyMenuActions {
        return this.getCallbacks()
    }

    override fun getCallbacks(): LobbyMenuPresenterAdapter {
        return lobbyMenuHelper
    }

    protected fun getLobbyStateHolder(): LobbyMenuPresenter {
        return stateHolder
    }

    override fun onBindView(viewLifecycleOwner: LifecycleOwner, view: LobbyMenuView) {
        lobbyModelLiveData.observe(viewLifecycleOwner) {
            // Each diff is only pushed to the view when it applies to this token
            val token = view.getAppBar()
            if (it.tabs.addToken(token)) {
                // With no selected lobby the tab position falls back to -1, and a null tab list is
                // shown as empty.
                view.showTabs(it.tabs.value ?: emptyList(), it.selectedLobby.value?.position ?: -1)
            }
            // The selected lobby is shown only when it is present, it is non-null, and addToken
            // accepts this view's token.
            if (!it.selectedLobby.empty) {
                val model = it.selectedLobby.value
                if (model != null && it.selectedLobby.addToken(token)) {
                    view.showSelectedLobby(model.lobby)
                }
            }
        }
    }

    fun detachInteractor() {
        commonInteractor.detach()
    }

    fun attachInteractor() {
        // Attaches the interactor to the same presenter that the adapter wraps.
        commonInteractor.attach(getLobbyStateHolder())
    }
}
