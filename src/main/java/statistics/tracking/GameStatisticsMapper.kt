/*
 * Builds a map from game type to the card UI model on the statistics home.
 */
package statistics.tracking

import app.banner.GameCardUIModel
import app.betting.model.toDisplayName
import app.ext2.toTextColorValue
import game.mapping2.toLegacyGame
import lottery.statistics.GameType
import statistics.home.StatisticsGameHomeModel

class GameStatisticsMapper {
    
    fun mapGamesToStatistics(
        games: List<StatisticsGameHomeModel>
    ): Map<GameType, GameCardUIModel> {
        // If two models share a game type, the later one in the list replaces the earlier one.
        return games.associate { model ->
            val gameType = model.gameType
            val gameProperties = model.gameProperties
            // Without game properties, the image URL is empty and the title falls back to the
            // legacy game's display name.
            val thumbnailUrl = gameProperties?.thumbnailUrl ?: ""
            val title = gameProperties?.title ?: model.gameType.toLegacyGame().toDisplayName()
            
            val uiModel = GameCardUIModel(
                imageUrl = thumbnailUrl,
                title = title.toTextColorValue(),
                isEnabled = model.isEnabled
            )
            
            gameType to uiModel
        }
    }
}
