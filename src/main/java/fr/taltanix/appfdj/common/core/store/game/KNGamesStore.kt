/*
 * Keeps an in-memory registry of game proxies, keyed by game code and offer code joined with a
 * dash. Each add copies the current map, inserts the game and swaps the copy in atomically, so
 * readers get a whole map.
 */
package fr.taltanix.appfdj.common.core.store.game

import fr.taltanix.appfdj.common.core.data.game.proxy.KNGameProxy
import java.util.concurrent.atomic.AtomicReference

class KNGamesStore : KNGamesStoreProtocol {

    private val games: AtomicReference<Map<String, KNGameProxy>> = AtomicReference(mapOf())

    override fun add(game: KNGameProxy) {
        // A later game with the same code pair replaces the earlier one; gameCode "L" and
        // offerCode "1" give key "L-1".
        this.games.updateAndGet { current ->
            current.toMutableMap()
                .also { map -> map[game.gameCode + "-" + game.offerCode] = game }
                .toMap()
        }
    }

    override fun get(gameCode: String, offerCode: String): KNGameProxy? {
        return this.games.get()[gameCode + "-" + offerCode]
    }

    override fun get(falconName: String): KNGameProxy? {
        // Linear scan returning the first match in map order, or null.
        return this.games.get().values.find { it.falconName == falconName }
    }

    override fun getByBingoID(bingoID: String): KNGameProxy? {
        return this.games.get().values.find { it.bingoID == bingoID }
    }

    override fun getAll(): List<KNGameProxy> {
        return this.games.get().values.toList()
    }
}
