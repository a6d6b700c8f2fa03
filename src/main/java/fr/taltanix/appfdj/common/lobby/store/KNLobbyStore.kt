/*
 * Holds the state of one lobby in separate AtomicReference fields, each written by its own update
 * method and read by its getter. getRawLobby assembles page, rooms and winners into a
 * KNLobbyProxy, while getFormattedLobby returns the item list as stored.
 */
package fr.taltanix.appfdj.common.lobby.store

import fr.taltanix.appfdj.common.core.data.common.KNLobbyIdEnum
import fr.taltanix.appfdj.common.core.data.common.api.KNPage
import fr.taltanix.appfdj.common.drupal.data.api.KNRoomDetails
import fr.taltanix.appfdj.common.drupal.data.api.KNWinners
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalItemProxy
import java.util.concurrent.atomic.AtomicReference

public class KNLobbyStore(lobbyID: KNLobbyIdEnum) : KNLobbyStoreProtocol {
    /**
     * Null until updateLobby runs and again after clear, and getFormattedLobby passes that null
     * through.
     */
    private val lobby = AtomicReference<List<KNDrupalItemProxy>?>(null)

    // super JackPot & BingoState
    private val obteVik = AtomicReference(false)
    /**
     * clear leaves this flag alone, so its last value survives a reset.
     */
    private val bingoGames = AtomicReference(false)
    /**
     * getRawLobby reads page, rooms and winners one after another, so a concurrent update can mix
     * old and new values in one KNLobbyProxy.
     */
    private val page = AtomicReference<KNPage?>(null)
    private val rooms = AtomicReference<List<KNRoomDetails>>(listOf())
    private val winners = AtomicReference<List<KNWinners>>(listOf())

    private val initSuccess = AtomicReference(false)

    override fun hasObteVik(): Boolean = obteVik.get()

    override fun hasBingoGames(): Boolean = bingoGames.get()

    // Only available once a page has been set
    override fun getRawLobby(): KNLobbyProxy? =
        page.get()?.let { KNLobbyProxy( it, rooms.get(), winners.get() ) }

    override fun getFormattedLobby(): List<KNDrupalItemProxy>? =
        lobby.get()

    /**
     * After this call, getRawLobby and getFormattedLobby both return null and hasObteVik returns
     * false, while hasBingoGames keeps its value.
     */
    override fun clear() {
        lobby.set(null)
        page.set(null)
        rooms.set(listOf())
        obteVik.set(false)
        winners.set(listOf())
        initSuccess.set(false)
    }

    override fun updateBingoGames(bingoGames: Boolean) {
        this.bingoGames.set(bingoGames)
    }

    override fun updatePage(page: KNPage) {
        this.page.set(page)
    }

    override fun updateRooms(rooms: List<KNRoomDetails>) {
        this.rooms.set(rooms)
    }

    override fun updateObteVik(obteVik: Boolean) {
        this.obteVik.set(obteVik)
    }

    override fun updateWinners(winners: List<KNWinners>) {
        this.winners.set(winners)
    }

    override fun updateLobby(lobby: List<KNDrupalItemProxy>) {
        this.lobby.set(lobby)
    }
}
