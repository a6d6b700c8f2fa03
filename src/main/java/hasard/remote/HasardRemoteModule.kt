/*
 * Plain provider functions that wire data-layer dependencies. Each takes its collaborators as
 * parameters and returns an implementation typed as an interface, so consumers see only the
 * interface. No provider calls another, and nothing is cached, so every call builds a new object.
 * The caller assembles the graph. For example, the GameDetailsRepository given to
 * provideSamObservePagesRepository can be the one returned by provideGameRepository, and HasardApi
 * needs a configured Retrofit first. The parameter order of each function follows the constructor
 * it forwards to, so reordering parameters there means reordering them here.
 */
package hasard.remote

import app.catalog.CatalogEntryAccessor
import app.catalog.EndpointUrls
import app.catalog.GameCatalogAccessor
import app.config.mission.ConfigMissionDataSource
import app.draw.api.DrawRepository
import app.game.config.GameTypeResolver
import app.hasard.mapper.GameContentMapper
import app.hasard.mapper.SliceMapper2
import app.hasard.mapper.SlicePageBuilder
import app.lookup.api.ProductLookup
import app.pages.repository.PagesRepositoryImpl
import app.segments.SegmentRepository
import app.variants.VariationsListRepositoryImpl
import bet.illiko.data.BetIllikoRepositoryImpl
import bet.receipt.IllikoBetGateway
import di.factory.HistoryIllikoRemoteDataSource
import games.GameDetailsRepository
import app.repository.PagesRepository
import gamedetails.GameDetailsRemoteDataSource
import gamedetails.DaldeRelRemoteDataSource
import game.mapping.GameRemoteMapper
import hasard.games.repository.GameDetailsRepositoryImpl
import hasard.games.repository.DaldeRelRepositoryImpl
import mission.config.repository.ConfigMissionRepositoryImpl
import mission.mapper.MissionRemoteMapper
import missions.ConfigMissionRepository
import pages.remote.PagesRemoteDataSource
import selvavel.datasource.SelvaVelRemoteDataSource
import retrofit2.Retrofit
import app.variations.repository.VariationsListRepository

/**
 * A Kotlin object is a single instance created on first access. It holds no fields, so its
 * functions can be called from any thread.
 */
object HasardRemoteModule {

    fun provideHasardApi(
        retrofit: Retrofit
    ): HasardApi = retrofit.create(HasardApi::class.java)

    /**
     * Fournit le dépôt de configuration.
     */
    fun provideConfigMissionRepository(
        configMissionDataSource: ConfigMissionDataSource,
        mapper: MissionRemoteMapper,
    ): ConfigMissionRepository = ConfigMissionRepositoryImpl(configMissionDataSource, mapper)

    /**
     * Fournit le dépôt des jeux.
     */
    fun provideGameRepository(
        remoteDataSource: GameDetailsRemoteDataSource,
        gamesPropertiesRepository: GameCatalogAccessor,
        drawAnnounceRepository: DrawRepository,
        mapper: GameContentMapper,
        getCatalogGameTypeByOfferAndGameCodeUseCase: GameTypeResolver,
    ): GameDetailsRepository =
        GameDetailsRepositoryImpl(
            remoteDataSource,
            gamesPropertiesRepository,
            drawAnnounceRepository,
            mapper,
            getCatalogGameTypeByOfferAndGameCodeUseCase,
        )

    /**
     * Fournit le dépôt des game sheets.
     */
    fun provideDaldeRelRepository(
        daldeRelRemoteDataSource: DaldeRelRemoteDataSource,
        remoteMapper: GameRemoteMapper,
    ): ProductLookup =
        DaldeRelRepositoryImpl(daldeRelRemoteDataSource, remoteMapper)

    /**
     * Returns an IllikoBetGateway backed by BetIllikoRepositoryImpl. That implementation receives
     * the history remote data source and the EndpointUrls, in that order.
     */
    fun provideApiPropertiesRepository(
        remoteDataSource: HistoryIllikoRemoteDataSource,
        apiPropertiesRepository: EndpointUrls,
    ): IllikoBetGateway =
        BetIllikoRepositoryImpl(remoteDataSource, apiPropertiesRepository)

    /**
     * Fournit le dépôt des pages.
     */
    fun provideSamObservePagesRepository(
        pagesRemoteDataSource: PagesRemoteDataSource,
        gameDetailsRepository: GameDetailsRepository,
        drawAnnounceRepository: DrawRepository,
        segmentationRepository: SegmentRepository,
        gameConfigRepository: CatalogEntryAccessor,
        pagesMapper: SlicePageBuilder,

        ): PagesRepository = PagesRepositoryImpl(
        pagesRemoteDataSource,
        gameDetailsRepository,
        drawAnnounceRepository,
        segmentationRepository,
        gameConfigRepository,
        pagesMapper
    )

    /**
     * Fournit le dépôt des listes de variations (slices).
     */
    fun provideSamObserveSlicesRepository(
        drawAnnounceRepository: DrawRepository,
        remoteDataSource: SelvaVelRemoteDataSource,
        slicesMapper: SliceMapper2
    ): VariationsListRepository =
        VariationsListRepositoryImpl(drawAnnounceRepository, remoteDataSource, slicesMapper)
}
