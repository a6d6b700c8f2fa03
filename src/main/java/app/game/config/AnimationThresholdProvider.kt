package app.game.config

import app.betting.model.GameType
import app.catalog.GameCatalogAccessor

/**
 * Minimal jackpot amount from which the bet header animates the jackpot, read from the game's
 * catalog properties.
 */
class AnimationThresholdProvider(
    private val gamesPropertiesRepository: GameCatalogAccessor,
) {
    /**
     * A game missing from the catalog has no threshold: Long.MAX_VALUE keeps its jackpot still.
     */
    fun getAnimationThreshold(gameType: GameType): Long =
        gamesPropertiesRepository.gameCatalog(gameType)?.jackpotAnimationThreshold ?: Long.MAX_VALUE
}
