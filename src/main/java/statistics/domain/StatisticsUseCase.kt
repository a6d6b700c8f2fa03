package statistics.domain

import bet.detail.model.Result2
import lottery.statistics.GameType
import lottery.statistics.Statistics
import statistics.Repository

/**
 * Loads the number statistics of one game from the statistics repository.
 */
class StatisticsUseCase(
    private val repository: Repository,
) {

    suspend operator fun invoke(gameType: GameType): Result2<Statistics, Any> =
        repository.getStatistics(gameType)
}
