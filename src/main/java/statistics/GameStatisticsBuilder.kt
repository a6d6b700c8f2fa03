/*
 * Builds the statistics home entries for a fixed list of three games, each pairing the converted
 * game type with its catalog properties and whether statistics are enabled for it.
 */
package statistics

import app.betting.model.GameType
import app.catalog.GameCatalogAccessor
import game.mapping2.toGameType
import statistics.home.StatisticsGameHomeModel

class GameStatisticsBuilder(
    private val gamesPropertiesRepository: GameCatalogAccessor,
    private val isStatisticsForGameEnabledUseCase: IsStatisticsForGameEnabledUseCase,
) {

    fun getGameStatistics(): List<StatisticsGameHomeModel> = gameTypes
        .mapNotNull { gameType ->
            val productGameType = gameType.toGameType()
            // A game whose toGameType conversion yields null is dropped from the result by
            // mapNotNull instead of failing the whole list.
            if (productGameType != null) {
                StatisticsGameHomeModel(
                    gameType = productGameType,
                    gameProperties = gamesPropertiesRepository.gameCatalog(gameType),
                    isEnabled = isStatisticsForGameEnabledUseCase(gameType),
                )
            } else {
                null
            }
        }

    private companion object {
        val gameTypes = listOf(
            GameType.LOTO,
            GameType.EUROMILLIONS,
            GameType.EURODREAMS,
        )
    }
}
