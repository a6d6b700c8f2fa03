package statistics

import bet.detail.model.Result2
import lottery.statistics.GameType
import lottery.statistics.Statistics

/**
 * Gives the number statistics of one game.
 */
interface Repository {
    suspend fun getStatistics(gameType: GameType): Result2<Statistics, Any>
}
