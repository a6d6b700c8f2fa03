package app.game.config

import app.betting.model.GameType
import app.catalog.GameCatalogAccessor

/**
 * Finds the catalog game type of a game from its game code and offer code (falcon id and falcon
 * category on the remote side).
 */
class GameTypeResolver(
    private val gameCatalogAccessor: GameCatalogAccessor,
) {
    /**
     * The first catalog game whose game code and offer code both match, or null when none does.
     */
    fun resolveGameType(gameCode: String, offerCode: String): GameType? =
        GameType.values().firstOrNull { gameType ->
            gameCatalogAccessor.gameCatalog(gameType)?.let { properties ->
                properties.gameCode == gameCode && properties.offerCode == offerCode
            } ?: false
        }
}
