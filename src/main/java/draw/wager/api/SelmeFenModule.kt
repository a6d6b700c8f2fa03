package draw.wager.api

import app.bet3.BetMapper
import draw.results.DrawResultRepository
import selmefen.datasource.SelmeFenRemoteDataSource
import draw.wager.repository.SelmeFenRepositoryImpl
import retrofit2.Retrofit
import repository.BetRepository

/**
 * Manual wiring. The repository is returned only as BetRepository, so callers never depend on
 * SelmeFenRepositoryImpl.
 */
object SelmeFenModule {

    fun provideSelmeFenApi(retrofit: Retrofit): SelmeFenApi =
        retrofit.create(SelmeFenApi::class.java)

    internal fun provideSelmeFenRepository(
        remoteDataSource: SelmeFenRemoteDataSource,
        drawResultRepository: DrawResultRepository,
        mapper: BetMapper,
    ): BetRepository = SelmeFenRepositoryImpl(remoteDataSource, drawResultRepository, mapper)
}
