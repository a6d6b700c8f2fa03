/*
 * Builds the draw-related repositories and use cases by hand from data sources, mappers and
 * helpers passed in, and creates the Retrofit API for draw information. Each factory returns an
 * interface type and hides the implementation behind it. The ValleTro path has two stages:
 * provideValleTroDataRepository builds the EstimatedWinningsRepository, and that result is then
 * given to provideValleTroRepository, which wraps it in the use case that consumers receive. Every
 * call constructs a new object, so any sharing of instances depends on the caller.
 */
package drawinfo.remote

import app.catalog.EndpointUrls
import app.catalog.GameCatalogAccessor
import app.draw.api.DrawRepository
import app.drawhistory.DrawAnnounceRemoteDataSource
import app.drawhistory.DrawResultHistoryByIdsPagingSource
import app.drawhistory.DrawResultRemoteDataSource
import app.valletro.repository.ValleTroProvider
import app.valletro.repository.ValleTroRepositoryImpl
import app.valletro.repository.ValleTroUseCase
import app.jalnerio.datasource.JalnerioRemoteDataSource
import app.util.GetCurrentDateUseCase
import core.dispatchers.CoroutineDispatchers
import draw.announce.DrawAnnounceRepositoryImpl
import draw.announce.DrawResultRepositoryImpl
import draw.announce.usecase.GetDrawAnnounceUseCase
import draw.mapping.JackpotInfoMapper
import draw.mapping.DrawResultMapper
import draw.results.DrawResultRepository
import valletro.ValleTroRequestBuilder
import valletro.ValleTroRemoteMapper
import valletro.datasource.ValleTroRemoteDataSource
import retrofit2.Retrofit
import statistics.repository.StatisticsRepositoryImpl
import jalnerio.RemoteMapper
import statistics.Repository
import winnings.repository.EstimatedWinningsRepository

object DrawInfoModule {
    fun createDrawInfoApi(retrofit: Retrofit): DrawInfoApi {
        return retrofit.create(DrawInfoApi::class.java)
    }
    fun provideDrawAnnounceRepository(
        drawAnnounceDataSource: DrawAnnounceRemoteDataSource,
        gamesPropertiesRepository: GameCatalogAccessor,
        dispatchers: CoroutineDispatchers,
        apiPropertiesRepository: EndpointUrls,
        drawAnnounceRemoteMapper: JackpotInfoMapper,
    ): DrawRepository {
        // The arguments are positional, so a change to this function's parameters and the
        // constructor's parameters must be made together. A type mismatch fails to compile, but
        // two parameters of the same type could be swapped without an error.
        return DrawAnnounceRepositoryImpl(
            drawAnnounceDataSource,
            gamesPropertiesRepository,
            dispatchers,
            apiPropertiesRepository,
            drawAnnounceRemoteMapper,
        )
    }

    fun provideDrawResultRepository(
        dispatchers: CoroutineDispatchers,
        gamesPropertiesRepository: GameCatalogAccessor,
        remoteDataSource: DrawResultRemoteDataSource,
        drawResultPagingSource: DrawResultHistoryByIdsPagingSource,
        mapper: DrawResultMapper,
        drawAnnounceRemoteMapper: JackpotInfoMapper,
        getDrawAnnounceMentionUseCase: GetDrawAnnounceUseCase,
        getCurrentDateUseCase: GetCurrentDateUseCase,
    ): DrawResultRepository {
        // This one is also positional. The result repository takes a paging source for history by
        // ids and a draw-announce use case, so result queries depend on the announce side as well
        // as on the remote result source.
        return DrawResultRepositoryImpl(
            dispatchers,
            gamesPropertiesRepository,
            remoteDataSource,
            drawResultPagingSource,
            mapper,
            drawAnnounceRemoteMapper,
            getDrawAnnounceMentionUseCase,
            getCurrentDateUseCase,
        )
    }

    /**
     * Consumers see the data repository only through this use case, typed as
     * ValleTroProvider.
     */
    fun provideValleTroRepository(valleTroRepository: EstimatedWinningsRepository): ValleTroProvider {
        return ValleTroUseCase(valleTroRepository)
    }

    /**
     * Passes the remote source, the response mapper and the request builder positionally in that
     * order. The result is the EstimatedWinningsRepository that provideValleTroRepository expects
     * as input.
     */
    fun provideValleTroDataRepository(
        remoteDataSource: ValleTroRemoteDataSource,
        remoteMapper: ValleTroRemoteMapper,
        requestRemoteMapper: ValleTroRequestBuilder
    ): EstimatedWinningsRepository =

        ValleTroRepositoryImpl(
            remoteDataSource,
            remoteMapper,
            requestRemoteMapper
        )

    /**
     * Builds the jalnerio Repository as StatisticsRepositoryImpl over JalnerioRemoteDataSource and
     * RemoteMapper.
     */
    fun provideDrawRepository(
        remoteDataSource: JalnerioRemoteDataSource,
        mapper: RemoteMapper,
    ) : Repository {
        return StatisticsRepositoryImpl(
            remoteDataSource,
            mapper
        )
    }
}
