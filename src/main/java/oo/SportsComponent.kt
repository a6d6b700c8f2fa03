package oo

import fr.taltanix.apps.maitre.lobby.view.LobbyActivity
import fr.taltanix.apps.maitre.lobby.view.LobbyFragment
import fr.taltanix.apps.maitre.lobby.view.LobbyTabFragment

/**
 * Member injection for the lobby screens: the lobby activity, the lobby fragment and each tab
 * fragment. Factory.create() takes no arguments.
 */
interface SportsComponent {

    fun inject(lobbyActivity: LobbyActivity)

    fun inject(lobbyFragment: LobbyFragment)

    fun inject(lobbyTabFragment: LobbyTabFragment)

    interface Factory {
        fun create(): SportsComponent
    }
}
