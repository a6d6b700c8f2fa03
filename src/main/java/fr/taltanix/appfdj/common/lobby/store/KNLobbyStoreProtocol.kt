/*
 * Contract for a lobby state store, with a setter for each piece of state, a reset, and getters
 * for the raw and formatted views.
 */
package fr.taltanix.appfdj.common.lobby.store

import fr.taltanix.appfdj.common.core.data.common.api.KNPage
import fr.taltanix.appfdj.common.drupal.data.api.KNRoomDetails
import fr.taltanix.appfdj.common.drupal.data.api.KNWinners
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalItemProxy

public interface KNLobbyStoreProtocol {
    public fun updateLobby(lobby: List<KNDrupalItemProxy>)
    public fun updateObteVik(obteVik: Boolean)
    public fun updateBingoGames(bingoGames: Boolean)
    public fun updatePage(page: KNPage)
    public fun updateRooms(rooms: List<KNRoomDetails>)
    public fun updateWinners(winners: List<KNWinners>)
    public fun clear()

    /**
     * In KNLobbyStore this stays null while no page is stored, even if rooms or winners were set.
     */
    public fun getRawLobby(): KNLobbyProxy?

    public fun getFormattedLobby(): List<KNDrupalItemProxy>?
    public fun hasObteVik(): Boolean
    public fun hasBingoGames(): Boolean
}
