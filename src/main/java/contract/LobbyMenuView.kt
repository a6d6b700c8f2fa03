package contract

import app.ui.contract.AppBarProvider
import fr.taltanix.apps.maitre.ui.base.model.Tab
import fr.taltanix.domain.navigation.modules.lobby.model.Lobby

/**
 * The lobby menu screen: its tabs and the content of the selected lobby. getAppBar is the token each
 * model diff is applied once for.
 */
interface LobbyMenuView {
    fun getAppBar(): AppBarProvider.AppBar

    fun showTabs(tabs: List<Tab<Lobby>>, selectedIndex: Int)

    fun showSelectedLobby(lobby: Lobby)
}
