/*
 * Builds the lobby menu state held in a MutableLiveData. init turns the interactor's menu models
 * into tabs and picks a selected lobby, while selectLobby replaces only the selection and keeps
 * the current tabs. Each method passes uiState and a lambda to f0_2.b, and the lambda maps the
 * current, possibly null, state to a new LobbyModel wrapped through DiffModel helpers.
 */
package app.lobby

import androidx.lifecycle.f0_2
import androidx.lifecycle.MutableLiveData
import contract.LobbyMenuActions
import app.lobby.tab.createDefaultTab
import app.lobby.tab.createTab
import app.product.BingoVariant
import fr.taltanix.appfdj.common.lobby.interactor.KNLobbyMenuInteractorDelegateProtocol
import fr.taltanix.appfdj.common.lobby.model.KNLobbyMenuModelProtocol
import fr.taltanix.apps.maitre.lobby.model.LobbyModel
import fr.taltanix.apps.maitre.lobby.model.SelectedLobby
import fr.taltanix.apps.maitre.ui.base.model.DiffModel
import fr.taltanix.domain.navigation.modules.lobby.model.Lobby

class LobbyMenuPresenter(
    private val uiState: MutableLiveData<LobbyModel>,
    private val lobbyType: BingoVariant,
    private val initialLobby: Lobby?,
) : LobbyMenuActions, KNLobbyMenuInteractorDelegateProtocol {

    fun onDisplay() {
    }

    override fun init(lobbyMenuModels: List<KNLobbyMenuModelProtocol>?) {
        f0_2.b(uiState) { state ->
            var selectedLobby: SelectedLobby? = null
            val tabs = if (lobbyMenuModels == null) {
                // A null list falls back to a single default tab for lobbyType, selected at index
                // 0, and model.data must be non-null or the !! throws.
                val model = createDefaultTab(lobbyType)
                selectedLobby = SelectedLobby(0, model.data!!)
                listOf(model)
            } else {
                // Starts from the existing selection so a rebuild keeps it, though the loop below
                // may still override it.
                selectedLobby = state?.selectedLobby?.value
                lobbyMenuModels.mapIndexed { index, model ->
                    val tab = createTab(model)
                    // Select the first tab when nothing is selected yet, or the tab of the initial lobby
                    if (selectedLobby == null && index == 0 || tab.data == initialLobby) {
                        selectedLobby = SelectedLobby(index, tab.data!!)
                    }
                    tab
                }
            }
            with(DiffModel) {
                LobbyModel(
                    tabs = createParcelableList(tabs),
                    selectedLobby = selectedLobby?.let { createParcelable(it) } ?: DiffModel(),
                )
            }
        }
    }

    /**
     * position is stored as given, with no check against the tabs, and a null state leaves the
     * tabs as an empty DiffModel.
     */
    override fun selectLobby(position: Int, lobby: Lobby) {
        f0_2.b(uiState) { state ->
            with(DiffModel) {
                LobbyModel(
                    tabs = state?.tabs ?: DiffModel(),
                    selectedLobby = createParcelable(SelectedLobby(position, lobby))
                )
            }
        }
    }

    companion object
}
