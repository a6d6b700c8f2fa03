/*
 * Contract for a game proxy registry: add games, then find them by code pair, falcon name or bingo
 * ID, or list all.
 */
package fr.taltanix.appfdj.common.core.store.game

import fr.taltanix.appfdj.common.core.data.game.proxy.KNGameProxy

interface KNGamesStoreProtocol {
    fun add(game: KNGameProxy)
    fun get(gameCode: String, offerCode: String): KNGameProxy?
    fun get(falconName: String): KNGameProxy?
    fun getByBingoID(bingoID: String): KNGameProxy?
    fun getAll(): List<KNGameProxy>
}
