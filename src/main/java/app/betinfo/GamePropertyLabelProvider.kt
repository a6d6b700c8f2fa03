/*
 * Returns the catalog entry's thumbnailUrl for a game type, or an empty string when the entry or
 * URL is missing.
 */
package app.betinfo

import app.betting.model.GameType
import app.catalog.GameCatalogAccessor

/**
 * Provides game properties.
 */
class GamePropertyLabelProvider(
    private val gamesPropertiesRepository: GameCatalogAccessor
) {
    fun gameTypeLabel(gameType: GameType): String {
        return gamesPropertiesRepository.gameCatalog(gameType)?.thumbnailUrl ?: ""
    }
}
