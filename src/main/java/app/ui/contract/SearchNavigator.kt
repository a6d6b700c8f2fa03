/*
 * Navigator extended with a search destination, chosen by search type and lobby id.
 */
package app.ui.contract

import fr.taltanix.appfdj.common.core.data.common.KNLobbyIdEnum
import fr.taltanix.appfdj.common.lobby.interactor.search.KNLobbyGameSearchTypeEnum

interface SearchNavigator : Navigator {
    fun goToSearch(type: KNLobbyGameSearchTypeEnum, lobbyID: KNLobbyIdEnum)
}
