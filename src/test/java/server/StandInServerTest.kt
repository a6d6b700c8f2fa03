package server

import android.app.Application
import app.catalog.CatalogRepository
import app.common.state.Refreshable
import player.segment.Segment
import app.segments.SegmentRepository
import bet.detail.model.Result2
import buildconfig.BuildConfig
import buildconfig.Config
import core.dispatchers.CoroutineDispatchers
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import network.NetworkModule
import okhttp3.OkHttpClient
import org.junit.After
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * The stand-in server answers what the launcher and the home screen ask for, and the app's own
 * data sources, repositories and mappers (built as the object graph builds them) read its data.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class StandInServerTest {

    private val server = StandInServer(File(StandInServer.DATA_DIR)).start()

    @After
    fun tearDown() = server.stop()

    private val buildConfig = BuildConfig(
        buildType = "release", rawVersionName = "25.9.1", appVersion = "25.9.1.20210",
        applicationId = "fr.taltanix.apps.fdj", secretKey = "", debug = false,
        config = Config(hostUrl = server.baseUrl, catalogVersion = "25.9", commonVersion = "2025.9.5")
    )
    private val context = RuntimeEnvironment.getApplication()
    private val dispatchers = CoroutineDispatchers()
    private val networkModule = NetworkModule()
    private val objectMapper = networkModule.createObjectMapper()
    private val retrofit = networkModule.createRetrofit(buildConfig, OkHttpClient(), objectMapper)
    private val catalogRemoteDataSource = api.catalog.datasource.CatalogRemoteDataSource(
        api = catalog.config.CatalogModule.provideConfigService(retrofit), dispatcherProvider = dispatchers,
        buildConfig = buildConfig,
        mapper = catalog.mapper.CatalogMapper(catalog.mapper.LegalMentionsMapper(), catalog.mapper.CatalogMapper2()),
        objectMapper = objectMapper
    )
    private val catalogRepository: CatalogRepository = catalog.config.CatalogModule.provideCatalogRepository(
        remoteDataSource = catalogRemoteDataSource,
        catalogInitializer = object : Refreshable {
            override var isEnabled = false
            override fun refresh() { isEnabled = true }
        }
    )
    private val endpointUrls = catalog.config.CatalogModule.provideCatalogAdapter(catalogRepository)
    private val aldaTraApi = aldatra.remote.AldaTraModule.createAldaTraApi(retrofit)
    private val hasardApi = retrofit.create(hasard.remote.HasardApi::class.java)
    private val gameCatalogAccessor = app.catalog.GameCatalogAccessor(catalogRepository)
    private val drawRepository = drawinfo.remote.DrawInfoModule.provideDrawAnnounceRepository(
        drawAnnounceDataSource = app.drawhistory.DrawAnnounceRemoteDataSource(
            api = retrofit.create(drawinfo.remote.DrawInfoApi::class.java), dispatchers = dispatchers
        ),
        gamesPropertiesRepository = gameCatalogAccessor, dispatchers = dispatchers,
        apiPropertiesRepository = endpointUrls,
        drawAnnounceRemoteMapper = draw.mapping.JackpotInfoMapper(app.catalog.BonusAccessor(catalogRepository))
    )

    /** The feature flags as the graph builds them (Firebase Remote Config stand-in over the app's defaults). */
    private fun remoteConfig(): app.catalog.RemoteConfig {
        if (com.google.firebase.FirebaseApp.getApps(context).isEmpty()) {
            com.google.firebase.FirebaseApp.initializeApp(
                context,
                com.google.firebase.FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("stand-in").setApiKey("stand-in").build()
            )
        }
        return catalog.config.CatalogModule.provideCatalogDataSource(
            remoteDataSource = api.catalog.datasource.FeatureToggleRemoteDataSource(
                remoteConfig = catalog.config.CatalogModule.provideRemoteConfig(buildConfig), buildConfig = buildConfig,
                appConfigRepository = dagger.Lazy { appconfig.AppConfigRepositoryImpl() }
            ),
            localDataSource = api.catalog.datasource.FeatureToggleLocalDataSource(
                catalog.config.CatalogModule.provideSharedPreferences(context)
            ),
            buildConfig = buildConfig
        )
    }

    @Test
    fun `the launcher's start-up checks pass on the served data`() = runBlocking {
        val remoteConfig = remoteConfig()
        val dateNowRemoteDataSource = aldatra.georestriction.DateNowRemoteDataSource(aldaTraApi, endpointUrls, dispatchers)
        val getAldaTra = app.version.aldatra.GetAldaTraUseCase(
            androidBuildProvider = app.util.SdkVersionProvider(), catalogRepository = catalogRepository,
            featureFlippingRepository = remoteConfig,
            isGeoRestrictionEnabledUseCase = feature.FeatureToggleUseCase(remoteConfig, app.betting.model.FeatureFlag2.GlobalFlag.GlobalGeoRestriction),
            geoRestrictionRepository = aldatra.remote.AldaTraModule.provideRemoteRepository(
                aldatra.georestriction.GeoRestrictionRemoteDataSource(
                    aldaTraApi, endpointUrls, app.catalog.di.CatalogProvidersModule().provideDrawsSource(catalogRepository), dispatchers
                )
            ),
            dateNowRepository = aldatra.remote.AldaTraModule.provideCompositeRepository(
                dateNowRemoteDataSource, aldatra.georestriction.ServerClock(app.clock.ElapsedClock())
            ),
            syncMissionConfigUseCase = mission.SyncMissionConfigUseCase(
                mission.config.repository.ConfigMissionRepositoryImpl(
                    app.config.mission.ConfigMissionDataSource(hasardApi, dispatchers, endpointUrls),
                    mission.mapper.MissionRemoteMapper(catalogRepository)
                )
            )
        )
        val availability = getAldaTra(false)
        assertTrue("availability: $availability", availability is app.gate.AppAvailability.Success)
    }

    @Test
    fun `serves the launcher's catalog, date, geo-restriction and missions`() = runBlocking {
        val catalog = catalogRepository.fetchCatalog()
        assertTrue("catalog: $catalog", catalog is Result2.Success)
        assertEquals(server.baseUrl.removeSuffix("/"), catalogRepository.catalog.fdj.domain)

        val date = aldatra.georestriction.DateNowRemoteDataSource(aldaTraApi, endpointUrls, dispatchers).getDateNow()
        assertTrue("date now: $date", date is Result2.Success)

        val access = aldatra.georestriction.GeoRestrictionRemoteDataSource(
            aldaTraApi, endpointUrls, app.catalog.di.CatalogProvidersModule().provideDrawsSource(catalogRepository), dispatchers
        ).getGeoRestriction()
        assertTrue(access)

        val missions = app.config.mission.ConfigMissionDataSource(hasardApi, dispatchers, endpointUrls).getConfigMission()
        assertTrue("missions: $missions", missions is Result2.Success)
    }

    @Test
    fun `serves the home and catalog pages, whose slices the app maps to banners and game carousels`() = runBlocking {
        assertTrue(catalogRepository.fetchCatalog() is Result2.Success)

        val announces = drawRepository.getLatestDraws()
        assertEquals(4, announces.size)

        val legalMentionMapper = app.hasard.mapper.LegalMentionMapper()
        val gameContentMapper = app.hasard.mapper.GameContentMapper(app.hasard.mapper.GameInfoMapper(legalMentionMapper), legalMentionMapper)
        val gameTypeResolver = app.game.config.GameTypeResolver(gameCatalogAccessor)
        val countdownMapper = app.hasard.mapper.CountdownMapper(timeZone = java.util.TimeZone.getTimeZone("Europe/Paris"))
        val deeplinkUrlBuilder = app.hasard.mapper.DeeplinkUrlBuilder(getDeeplinkUseCase = app.util.UriContentDecoder(context))
        val bannerActionMapper = app.pages.mapping.BannerActionMapper()
        val visibility = carousel.visibility.CarouselVisibilityChecker(buildConfig)
        val isTablet = app.util.IsTabletDeviceUseCase(context)
        val bannerMapper = app.pages.mapping.BannerMapper(
            getCatalogGameTypeByOfferAndGameCodeUseCase = gameTypeResolver, isTabletUseCase = isTablet,
            bannerGameMapper = app.pages.mapping.BannerGameMapper(gameContentMapper, countdownMapper, deeplinkUrlBuilder),
            countdownMapper = countdownMapper,
            obteVikBannerMapper = app.hasard.mapper.ObteVikSliceMapper(legalMentionMapper),
            bannerEventMapper = app.pages.mapping.BannerEventMapper(countdownMapper, gameContentMapper, bannerActionMapper, deeplinkUrlBuilder, legalMentionMapper, gameTypeResolver),
            bannerActionMapper = bannerActionMapper,
            bannerQuickFLashMapper = app.pages.mapping.SlicePageMapper(gameContentMapper, countdownMapper, deeplinkUrlBuilder),
            legalMentionMapper = legalMentionMapper
        )
        val sliceMapper = app.hasard.mapper.SliceMapper(
            carouselEditoMapper = app.hasard.mapper.CarouselEditoMapper(uriUtils = app.util2.UriParser()),
            carouselGameMapper = app.hasard.mapper.CarouselGameMapper(gameTypeResolver, gameContentMapper, countdownMapper, deeplinkUrlBuilder),
            sliceVersionVerificationHandler = visibility
        )
        val pages = app.pages.repository.PagesRepositoryImpl(
            remoteDataSource = pages.remote.PagesRemoteDataSource(hasardApi, dispatchers, endpointUrls),
            gameDetailsRepository = hasard.remote.HasardRemoteModule.provideGameRepository(
                gamedetails.GameDetailsRemoteDataSource(hasardApi, dispatchers, endpointUrls),
                gameCatalogAccessor, drawRepository, gameContentMapper, gameTypeResolver
            ),
            drawAnnounceRepository = drawRepository,
            segmentationRepository = object : SegmentRepository {
                // The home page holds no recommendation carousel, so no segment is asked for.
                override suspend fun fetchSegment(segmentID: String): Flow<out Result2<Segment, out Any>> = emptyFlow()
                override suspend fun refresh() {}
                override suspend fun clear() {}
            },
            gameConfigRepository = app.catalog.CatalogEntryAccessor(catalogRepository),
            pagesMapper = app.hasard.mapper.SlicePageBuilder(
                app.hasard.mapper.SliceMapper2(bannerMapper, sliceMapper),
                app.pages.mapping.SimpleBannerMapper(isTablet), legalMentionMapper, visibility
            )
        )
        for (status in player.segment.RegistrationStatus.values()) {
            val page = pages.getPage(app.nav.Route.HomeRoute(status))
            assertTrue("home page ($status): $page", page is Result2.Success)
            val slices = (page as Result2.Success).value.slices
            println("home page ($status): ${slices.joinToString("\n  ", "\n  ")}")
            assertEquals(4, slices.size)
        }
        // The catalog tab: the games carousel and a text banner.
        val catalogPage = pages.getPage(app.nav.Route.TalraRixRoute)
        assertTrue("catalog page: $catalogPage", catalogPage is Result2.Success)
        assertEquals(2, (catalogPage as Result2.Success).value.slices.size)
    }

    @Test
    fun `the served catalog passes the shared layer's check`() = runBlocking {
        val fetched = catalogRepository.fetchCatalog()
        assertTrue("catalog: $fetched", fetched is Result2.Success)

        val remoteConfig = remoteConfig()
        val knCatalog = app.catalog.mapper.CatalogMapper(
            app.catalog.mapper.GeneralMapper(), app.catalog.mapper.FdjMapper(), app.catalog.mapper.StoMapper(),
            app.catalog.mapper.IllikoLiveMapper(), app.catalog.mapper.InstantFactoryMapper(), app.catalog.mapper.LeiaMapper(),
            app.catalog.mapper.DeviceIdsMapper(), app.catalog.mapper.WebviewsMapper(), app.catalog.mapper.ServicesMapper(),
            app.catalog.mapper.StoreMapper(), app.catalog.mapper.RulesMapper(), app.catalog.mapper.FeaturesMapper(remoteConfig),
            app.catalog.mapper.ConfigMapper(), app.catalog.mapper.MentionsMapper()
        ).getCatalog((fetched as Result2.Success).value)
        val di = DI {
            import(fr.taltanix.appfdj.common.core.di.catalog.KNCatalogDIModule().get())
            bind<fr.taltanix.appfdj.common.core.utils.KNDeviceHelperProtocol>() with provider { fr.taltanix.appfdj.common.core.utils.KNDeviceHelper() }
            bind<Boolean>(tag = "mobile") with instance(true)
        }
        val worker: fr.taltanix.appfdj.common.core.worker.catalog.KNCatalogWorkerProtocol by di.instance()
        val mapper: fr.taltanix.appfdj.common.core.data.catalog.mapper.KNCatalogMapperProtocol by di.instance()
        // The same check as UpdateCommonCatalogUseCase.isCatalogValid; the mapping is run once more to show its fault.
        println("shared catalog: " + runCatching { mapper.toCatalogProxy(knCatalog).games }.toString().take(3000))
        assertTrue(worker.manageCatalog(knCatalog))
    }
}
