/*
 * Fetches draw statistics for a game type from the remote data source and maps a successful
 * payload into Statistics.
 */
package statistics.repository

import app.jalnerio.datasource.JalnerioRemoteDataSource
import app.stats.mapping.toDrawGameType
import bet.detail.model.Result2
import draw.gametype.toApiName
import lottery.statistics.GameType
import lottery.statistics.Statistics
import jalnerio.RemoteMapper
import statistics.Repository

class StatisticsRepositoryImpl(
    private val remoteDataSource: JalnerioRemoteDataSource,
    private val mapper: RemoteMapper,
) : Repository {

    override suspend fun getStatistics(gameType: GameType): Result2<Statistics, Any> {
        // runCatching turns any exception thrown by the call or by the mapper into Result2.Error
        // carrying the throwable.
        return runCatching {
            // The game type is converted to a draw game type, and then to its API name, before it
            // is sent.
            when (val result = remoteDataSource.getJalnerio(gameType.toDrawGameType().toApiName())) {
                is Result2.Success -> Result2.Success(mapper.map(result.value))
                is Result2.Error -> Result2.Error(result.error)
                // A pending result is passed through unchanged and nothing is mapped.
                Result2.Pending -> Result2.Pending
            }
        }.getOrElse { Result2.Error(it) }
    }
}
