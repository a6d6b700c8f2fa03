/*
 * Builds the whole object graph from one AppModule and one AppEnvironment, passed in through
 * factory().create, and exposes it through injectApplication and a set of per-feature factories.
 * Each factory's create returns an injector that assigns fields on an activity, fragment or sheet:
 * shared objects straight from the lazy properties, and view models through MapViewModelFactory
 * maps from class to Provider. Construction builds only these factory objects and the core
 * component. The network, catalog and tracking stacks start on the first read of a field that
 * needs them. The catalog repository, remoteConfig and kNDIModule are read by most of the graph.
 */
package fr.taltanix.apps.maitre

import app.catalog.util.resolveSiteName
import app.config.AppEnvironment
import app.di.AppModule

/**
 * The app's object graph, written out by hand in place of Dagger's generated component: each
 * app-wide object is built once, on first use, from the modules and classes of the tree; view
 * models are built anew for each request, as Dagger's unscoped providers do. Objects that depend
 * on each other in a loop get a Provider or Lazy, so nothing is built before it is first read.
 */
class DaggerAppComponent private constructor(
    private val appModule: AppModule,
    private val environment: AppEnvironment,
) : AppComponent {

    /**
     * factory() makes a new Factory object on every call, and every create builds a separate
     * DaggerAppComponent with its own lazy objects. Objects taken from two components are distinct
     * instances: each component calls provideDatabase, createOkHttpClient and provideTrackers for
     * itself. create's parameters are named coreModule and coreDomainModule but fill appModule and
     * environment, in that order.
     */
    companion object {
        fun factory(): AppComponent.Factory = object : AppComponent.Factory {
            override fun create(coreModule: AppModule, coreDomainModule: AppEnvironment): AppComponent =
                DaggerAppComponent(coreModule, coreDomainModule)
        }
    }

    /**
     * Assigns the graph's single coil ImageLoader to the application. The first read builds it
     * from environment.context with the builder's defaults. Later reads, including a second call
     * here, return that same loader.
     */
    override fun injectApplication(application: Application) {
        application.imageLoader = imageLoader
    }

    //region App-wide objects
    // The preference files: the core one by default, the privacy one for the privacy stores, the
    // catalog one for the feature flags (AppModule's profile file has no reader in the graph).
    private val corePreferences: android.content.SharedPreferences by lazy { appModule.provideCorePreferences() }
    /**
     * Read only by privacyTracker and privacyStore, which both receive this same instance. Consent
     * state therefore lives apart from corePreferences, which most other stores share.
     */
    private val privacyPreferences: android.content.SharedPreferences by lazy { appModule.providePrivacyPreferences() }
    /**
     * Built from environment.application, not environment.context. Its only reader is
     * featureToggleLocalDataSource, through which remoteConfig and featureSettings both see the
     * locally stored flags.
     */
    private val catalogPreferences: android.content.SharedPreferences by lazy { catalog.config.CatalogModule.provideSharedPreferences(application = environment.application) }
    /**
     * Computed once from the context and build config, then shared by userAgentInterceptor on the
     * shared OkHttpClient, the draw selection data source and the receipt criteria helper. All
     * three send the same string for the life of the component; a change in the inputs after the
     * first read is not seen.
     */
    private val userAgent: String by lazy { networkModule.createUserAgent(context = environment.context, buildConfig = environment.buildConfig) }
    // The site name is resolved from the build's host, as the remote config sync does.
    private val siteName: String by lazy { environment.buildConfig.config.hostUrl.resolveSiteName() }
    /**
     * The one Retrofit of the graph. Reading it builds okHttpClient (and with it the JWT
     * authenticator and every interceptor) and objectMapper. Every retrofit.create call and every
     * module provide*Api(retrofit) below shares it, so the client's interceptors and the mapper
     * passed here apply to every service built from this component.
     */
    private val retrofit: retrofit2.Retrofit by lazy { networkModule.createRetrofit(buildConfig = environment.buildConfig, okHttpClient = okHttpClient, objectMapper = objectMapper) }
    /**
     * Costs nothing to build, but it is reached only through the dagger.Lazy given to
     * featureToggleRemoteDataSource. It is therefore built the first time that data source calls
     * get, not when the data source itself is built.
     */
    private val appConfigRepository: appconfig.AppConfigRepositoryImpl by lazy { appconfig.AppConfigRepositoryImpl() }
    /**
     * Both LiveData come from appModule given proxyAuthManager, so reading either builds the auth
     * manager and its many use cases first. loggedInLiveData feeds only batchTrackerProxy.
     * userStateLiveData is the one source shared by every GetUser… use case, SessionState,
     * HasBeenRegisteredUseCase, HasEnoughPurseForBetUseCase and IsUserVerifiedUseCase through
     * GetUserUseCase.
     */
    private val loggedInLiveData: androidx.lifecycle.LiveData<Boolean> by lazy { appModule.provideLoggedInLiveData(auth = proxyAuthManager) }
    private val userStateLiveData: androidx.lifecycle.LiveData<user.User?> by lazy { appModule.provideUserStateLiveData(auth = proxyAuthManager) }
    // Neither interface has a member: the core component only hands them out.
    private val sessionSettings: session.SessionSettings by lazy { object : session.SessionSettings {} }
    private val networkStatus: session.NetworkStatus by lazy { object : session.NetworkStatus {} }
    private val imageLoader: coil.ImageLoader by lazy { coil.ImageLoader.Builder(environment.context).build() }
    /**
     * Creates its own HasardApi through retrofit.create. pagesRemoteDataSource,
     * gameDetailsRemoteDataSource, selvaVelRemoteDataSource, daldeRelRemoteDataSource and the
     * instant games history source each make the same call for their own interface instance.
     * Request urls come from endpointUrls, so reading this builds the catalog repository too.
     */
    private val configMissionDataSource: app.config.mission.ConfigMissionDataSource by lazy { app.config.mission.ConfigMissionDataSource(api = retrofit.create(hasard.remote.HasardApi::class.java), dispatcher = coroutineDispatchers, apiPropertiesRepository = endpointUrls) }
    /**
     * PromotionRemoteFilter and PromotionCriteriaMapper are made inline and belong to this mapper
     * alone. promoStateResolver and promotionExtender are shared lazies declared further down.
     * Declaration order does not matter, since each lazy is resolved only when this initializer
     * runs.
     */
    private val promotionRemoteMapper: app.promo.state.PromotionRemoteMapper by lazy { app.promo.state.PromotionRemoteMapper(promotionRemoteFilter = filter.PromotionRemoteFilter(), statusRemoteMapper = promoStateResolver, criteriaRemoteMapper = app.promo.state.PromotionCriteriaMapper(), dateAdjuster = promotionExtender) }
    /**
     * Built once, so every value is fixed at first read. The site name and version come from the
     * build. mobile is the negation of environment.isTablet, so a tablet gives false.
     * timeZoneOffsetSeconds is the zone's offset at that instant divided by 1000, for example
     * 3600000 giving 3600. A later offset change in the same process, such as a daylight-saving
     * switch, is not reflected.
     */
    private val kNAppConfiguration: fr.taltanix.appfdj.common.core.data.common.KNAppConfiguration by lazy {
        fr.taltanix.appfdj.common.core.data.common.KNAppConfiguration(
            siteName = siteName,
            version = environment.buildConfig.appVersion,
            mobile = !environment.isTablet,
            timeZoneOffsetSeconds = environment.timeZone.getOffset(System.currentTimeMillis()) / 1000,
        )
    }
    /**
     * One AppDatabase serves every DAO here: favorites, bets, RalsaVia, tickets and history. All
     * of them read and write the same database, built from environment.context with the
     * OffsetDateTime converter.
     */
    private val favoriteDao: favorite.dao.FavoriteDao by lazy { databaseModule.provideFavoriteDao(db = appDatabase) }
    private val favoriteEntityMapper: favorite.mapper.FavoriteEntityMapper by lazy { favorite.mapper.FavoriteEntityMapper() }
    private val favoriteBetGridMapper: favorite.mapper.FavoriteBetGridMapper by lazy { favorite.mapper.FavoriteBetGridMapper() }
    /**
     * The module's provider names cross over. provideFavoriteRepository yields the
     * FavoriteDataSource, and provideFavoriteDataSource on the next line wraps it into the
     * BetGridRepository. The get, add, delete, count, by-game-type and availability favorite use
     * cases all read that repository.
     */
    private val favoriteDataSource: favorite.datasource.FavoriteDataSource by lazy { databaseModule.provideFavoriteRepository(favoriteDao = favoriteDao, favoriteEntityMapper = favoriteEntityMapper, favoriteBetGridMapper = favoriteBetGridMapper, dispatchers = coroutineDispatchers) }
    private val betGridRepository: app.bet.grid.BetGridRepository by lazy { databaseModule.provideFavoriteDataSource(favoriteDataSource = favoriteDataSource) }
    private val getFavoriteGridsFlowUseCase: bet.favorite.usecase.GetFavoriteGridsFlowUseCase by lazy { bet.favorite.usecase.GetFavoriteGridsFlowUseCase(favoriteRepository = betGridRepository) }
    private val addGridToFavoriteListUseCase: bet.favorite.usecase.AddGridToFavoriteListUseCase by lazy { bet.favorite.usecase.AddGridToFavoriteListUseCase(favoriteRepository = betGridRepository) }
    private val deleteFavoriteWithBetGridUseCase: bet.favorite.usecase.DeleteFavoriteWithBetGridUseCase by lazy { bet.favorite.usecase.DeleteFavoriteWithBetGridUseCase(favoriteRepository = betGridRepository) }
    /**
     * Reads game data from catalogRepository, so mapping a common bet grid builds the catalog
     * stack if nothing has built it yet. The same instance is used by betGridFavoritesStore, the
     * bet preparation mapper and betRecapModelMapper.
     */
    private val commonBetGridToBetGridMapper: app.bet.mapping.CommonBetGridToBetGridMapper by lazy { app.bet.mapping.CommonBetGridToBetGridMapper(catalogRepository = catalogRepository) }
    private val betMapper: app.bet.mapping.BetMapper by lazy { app.bet.mapping.BetMapper() }
    /**
     * Links the common KN code to the app's favorites. It is handed to kNDIModule as favorites and
     * works through the three favorite use cases above plus the grid and bet mappers.
     */
    private val betGridFavoritesStore: app.impl.BetGridFavoritesStore by lazy { app.impl.BetGridFavoritesStore(getFavoriteListForGameTypeUseCase = getFavoriteGridsFlowUseCase, addGridToFavoriteListUseCase = addGridToFavoriteListUseCase, deleteFavoriteWithBetGridUseCase = deleteFavoriteWithBetGridUseCase, commonBetGridToBetGridMapper = commonBetGridToBetGridMapper, betToCommonMapper = betMapper) }
    private val getGameHabitScoringCodeUseCase: app.session3.GetGameHabitScoringCodeUseCase by lazy { app.session3.GetGameHabitScoringCodeUseCase(preferencesDataSource = preferencesDataSource) }
    private val isRiskyGamesEnabledUseCase: app.game.config.IsRiskyGamesEnabledUseCase by lazy { app.game.config.IsRiskyGamesEnabledUseCase(featureFlippingRepository = remoteConfig) }
    /**
     * Reads the stored game habit scoring code from preferencesDataSource and the risky games flag
     * from remoteConfig. It reaches the KN code only through kNDIModule.
     */
    private val playscanProtectStore: app.impl.PlayscanProtectStore by lazy { app.impl.PlayscanProtectStore(getGameHabitScoringCodeUseCase = getGameHabitScoringCodeUseCase, isRiskyGamesEnabledUseCase = isRiskyGamesEnabledUseCase) }
    /**
     * The common KN module receives the app's logger, clock, tracking, favorites, feature store,
     * bingo parser, configuration, HTTP worker, playscan store and date formatter. Its tracking is
     * a TrackingDelegate made inline over privacyStore and trackerCollection, so there is one per
     * module. Reading it builds apiWorker and with it the whole OkHttp stack.
     * deviceUidAndPrivacyUpdater, deeplinkInteractor, dateNowProvider, kNDIProxyWrapper, the
     * common component and the bet presenters all read this same instance.
     */
    private val kNDIModule: fr.taltanix.appfdj.common.di.KNDIModule by lazy {
        fr.taltanix.appfdj.common.di.KNDIModule(
            logger = logger,
            dateNow = dateStore,
            tracking = app.impl.TrackingDelegate(privacyDataSource = privacyStore, trackers = trackerCollection),
            favorites = betGridFavoritesStore,
            frontFeatureFlippingStore = featureFlippingStore,
            betBingoParser = betBingoParser,
            appConfiguration = kNAppConfiguration,
            frontApiWorker = apiWorker,
            playscanProtectStore = playscanProtectStore,
            dateFormatter = dateFormatter,
        )
    }
    private val sdkVersionProvider: app.util.SdkVersionProvider by lazy { app.util.SdkVersionProvider() }
    /**
     * The catalog's remote file service is one more service on the shared Retrofit;
     * catalogRemoteDataSource is its only reader.
     */
    private val remoteFileService: catalog.config.RemoteFileService by lazy { catalog.config.CatalogModule.provideConfigService(retrofit = retrofit) }
    /**
     * A single CoroutineDispatchers is passed to every data source, use case and presenter that
     * takes dispatchers. The core component hands it out as coroutineDispatchers, dispatchers,
     * dispatcherProvider and resourceProvider, so replacing it here changes them all.
     */
    private val coroutineDispatchers: core.dispatchers.CoroutineDispatchers by lazy { core.dispatchers.CoroutineDispatchers() }
    private val legalMentionsMapper: catalog.mapper.LegalMentionsMapper by lazy { catalog.mapper.LegalMentionsMapper() }
    private val catalogMapper2: catalog.mapper.CatalogMapper2 by lazy { catalog.mapper.CatalogMapper2() }
    /**
     * CatalogMapper gets the legal mentions mapper and CatalogMapper2 as its my-space mapper.
     * These three catalog-package mappers are separate from the app.catalog.mapper set further
     * down, whose own CatalogMapper is held as mapperCatalogMapper.
     */
    private val catalogMapper: catalog.mapper.CatalogMapper by lazy { catalog.mapper.CatalogMapper(legalMentionsMapper = legalMentionsMapper, mySpaceMapper = catalogMapper2) }
    private val networkModule: network.NetworkModule by lazy { network.NetworkModule() }
    /**
     * One ObjectMapper, made by networkModule, serves Retrofit, catalogRemoteDataSource, the
     * Firebase tracker, the game history parser and the core component's objectMapper(). A setting
     * changed on it reaches all of them.
     */
    private val objectMapper: com.fasterxml.jackson.databind.ObjectMapper by lazy { networkModule.createObjectMapper() }
    /**
     * Downloads and maps the remote catalog through the file service, the build config,
     * CatalogMapper and objectMapper. catalogRepository is its only direct reader.
     */
    private val catalogRemoteDataSource: api.catalog.datasource.CatalogRemoteDataSource by lazy { api.catalog.datasource.CatalogRemoteDataSource(api = remoteFileService, dispatcherProvider = coroutineDispatchers, buildConfig = environment.buildConfig, mapper = catalogMapper, objectMapper = objectMapper) }
    private val refreshable: app.common.state.Refreshable by lazy { appModule.provideHostApplication(application = environment.application) }
    /**
     * Combines the remote data source with refreshable, the host application obtained from
     * appModule. Most accessors below (game info, label, settings, catalog, prize, bonus, draw
     * code, reference, entry and name) and endpointUrls wrap this one instance, so they all read
     * the same loaded catalog.
     */
    private val catalogRepository: app.catalog.CatalogRepository by lazy { catalog.config.CatalogModule.provideCatalogRepository(remoteDataSource = catalogRemoteDataSource, catalogInitializer = refreshable) }
    /**
     * Obtained for the build config; featureToggleRemoteDataSource is its only reader.
     */
    private val firebaseRemoteConfig: com.google.firebase.remoteconfig.FirebaseRemoteConfig by lazy { catalog.config.CatalogModule.provideRemoteConfig(buildConfig = environment.buildConfig) }
    private val featureToggleRemoteDataSource: api.catalog.datasource.FeatureToggleRemoteDataSource by lazy { api.catalog.datasource.FeatureToggleRemoteDataSource(remoteConfig = firebaseRemoteConfig, buildConfig = environment.buildConfig, appConfigRepository = dagger.Lazy { appConfigRepository }) }
    private val featureToggleLocalDataSource: api.catalog.datasource.FeatureToggleLocalDataSource by lazy { api.catalog.datasource.FeatureToggleLocalDataSource(sharedPreferences = catalogPreferences) }
    /**
     * Merges the Firebase source and the local flag store, and is the flag source for nearly every
     * Is…EnabledUseCase, FeatureGate and feature checker here. Reading it builds both data sources
     * and the Firebase instance, but not the catalog or network stacks.
     */
    private val remoteConfig: app.catalog.RemoteConfig by lazy { catalog.config.CatalogModule.provideCatalogDataSource(remoteDataSource = featureToggleRemoteDataSource, localDataSource = featureToggleLocalDataSource, buildConfig = environment.buildConfig) }
    /**
     * Lives on the shared Retrofit and serves both geoRestrictionRemoteDataSource and
     * dateNowRemoteDataSource.
     */
    private val aldaTraApi: aldatra.remote.AldaTraApi by lazy { aldatra.remote.AldaTraModule.createAldaTraApi(retrofit = retrofit) }
    /**
     * Endpoint urls come from the catalog, so any remote data source that takes endpointUrls
     * (nearly all of them) builds the catalog stack on first read. A value read from it when a
     * lazy is built stays fixed from then on; receiptRepository's statusUrl is one such value.
     */
    private val endpointUrls: app.catalog.EndpointUrls by lazy { catalog.config.CatalogModule.provideCatalogAdapter(catalogRepository = catalogRepository) }
    private val catalogProvidersModule: app.catalog.di.CatalogProvidersModule by lazy { app.catalog.di.CatalogProvidersModule() }
    /**
     * catalogProvidersModule is a plain module object used twice: for this GameInfoAccessor and
     * for gameReferenceAccessor.
     */
    private val gameInfoAccessor: app.catalog.GameInfoAccessor by lazy { catalogProvidersModule.provideDrawsSource(catalogRepository = catalogRepository) }
    private val geoRestrictionRemoteDataSource: aldatra.georestriction.GeoRestrictionRemoteDataSource by lazy { aldatra.georestriction.GeoRestrictionRemoteDataSource(api = aldaTraApi, apiProperties = endpointUrls, generalProperties = gameInfoAccessor, dispatcher = coroutineDispatchers) }
    /**
     * The geo-restriction repository reads through geoRestrictionRemoteDataSource, which takes
     * urls from endpointUrls and general data from gameInfoAccessor.
     */
    private val geoRestrictionRepository: startup.GeoRestrictionRepository by lazy { aldatra.remote.AldaTraModule.provideRemoteRepository(remoteDataSource = geoRestrictionRemoteDataSource) }
    private val dateNowRemoteDataSource: aldatra.georestriction.DateNowRemoteDataSource by lazy { aldatra.georestriction.DateNowRemoteDataSource(api = aldaTraApi, apiProperties = endpointUrls, dispatcher = coroutineDispatchers) }
    private val elapsedClock: app.clock.ElapsedClock by lazy { app.clock.ElapsedClock() }
    private val serverClock: aldatra.georestriction.ServerClock by lazy { aldatra.georestriction.ServerClock(systemClockDataSource = elapsedClock) }
    /**
     * The shared date source joins server time from dateNowRemoteDataSource with serverClock over
     * the device's elapsed clock. getCurrentDateUseCase, the date flow, dateStore, the draw-day
     * checker, draw times and the post-registration game use case all read this one repository.
     */
    private val compositeRepository: clock.CompositeRepository by lazy { aldatra.remote.AldaTraModule.provideCompositeRepository(remoteDataSource = dateNowRemoteDataSource, localDataSource = serverClock) }
    private val missionRemoteMapper: mission.mapper.MissionRemoteMapper by lazy { mission.mapper.MissionRemoteMapper(catalogRepository = catalogRepository) }
    private val configMissionRepositoryImpl: mission.config.repository.ConfigMissionRepositoryImpl by lazy { mission.config.repository.ConfigMissionRepositoryImpl(dataSource = configMissionDataSource, mapper = missionRemoteMapper) }
    private val syncMissionConfigUseCase: mission.SyncMissionConfigUseCase by lazy { mission.SyncMissionConfigUseCase(configMissionRepository = configMissionRepositoryImpl) }
    /**
     * The app-start use case. It takes the SDK version, the catalog, the flags, a
     * FeatureToggleUseCase made inline for the global geo-restriction flag, the geo-restriction
     * and date repositories, and the mission sync. Reading it builds the catalog, network and
     * clock stacks together.
     */
    private val getAldaTraUseCase: app.version.aldatra.GetAldaTraUseCase by lazy { app.version.aldatra.GetAldaTraUseCase(androidBuildProvider = sdkVersionProvider, catalogRepository = catalogRepository, featureFlippingRepository = remoteConfig, isGeoRestrictionEnabledUseCase = feature.FeatureToggleUseCase(featureFlippingRepository = remoteConfig, feature = app.betting.model.FeatureFlag2.GlobalFlag.GlobalGeoRestriction), geoRestrictionRepository = geoRestrictionRepository, dateNowRepository = compositeRepository, syncMissionConfigUseCase = syncMissionConfigUseCase) }
    private val labelAccessor: app.catalog.LabelAccessor by lazy { app.catalog.LabelAccessor(catalogRepository = catalogRepository) }
    private val mapperLegalMentionsMapper: app.home.mapper.LegalMentionsMapper by lazy { app.home.mapper.LegalMentionsMapper(context = environment.context, buildConfig = environment.buildConfig) }
    /**
     * ErrorMapper takes labelAccessor as its store repository, gameInfoAccessor as general
     * properties and the home LegalMentionsMapper as launcher info mapper. That
     * LegalMentionsMapper also feeds mySpaceModelMapper.
     */
    private val errorMapper: app.catalog.mapper.ErrorMapper by lazy { app.catalog.mapper.ErrorMapper(storeRepository = labelAccessor, generalPropertiesRepository = gameInfoAccessor, launcherInfoModelMapper = mapperLegalMentionsMapper) }
    private val generalMapper: app.catalog.mapper.GeneralMapper by lazy { app.catalog.mapper.GeneralMapper() }
    private val fdjMapper: app.catalog.mapper.FdjMapper by lazy { app.catalog.mapper.FdjMapper() }
    private val stoMapper: app.catalog.mapper.StoMapper by lazy { app.catalog.mapper.StoMapper() }
    private val illikoLiveMapper: app.catalog.mapper.IllikoLiveMapper by lazy { app.catalog.mapper.IllikoLiveMapper() }
    private val instantFactoryMapper: app.catalog.mapper.InstantFactoryMapper by lazy { app.catalog.mapper.InstantFactoryMapper() }
    private val leiaMapper: app.catalog.mapper.LeiaMapper by lazy { app.catalog.mapper.LeiaMapper() }
    private val deviceIdsMapper: app.catalog.mapper.DeviceIdsMapper by lazy { app.catalog.mapper.DeviceIdsMapper() }
    private val webviewsMapper: app.catalog.mapper.WebviewsMapper by lazy { app.catalog.mapper.WebviewsMapper() }
    private val servicesMapper: app.catalog.mapper.ServicesMapper by lazy { app.catalog.mapper.ServicesMapper() }
    private val storeMapper: app.catalog.mapper.StoreMapper by lazy { app.catalog.mapper.StoreMapper() }
    private val rulesMapper: app.catalog.mapper.RulesMapper by lazy { app.catalog.mapper.RulesMapper() }
    /**
     * Of the fourteen mappers given to CatalogMapper, FeaturesMapper is the only one with a
     * dependency (remoteConfig); the others are built with no arguments.
     */
    private val featuresMapper: app.catalog.mapper.FeaturesMapper by lazy { app.catalog.mapper.FeaturesMapper(featureFlippingRepository = remoteConfig) }
    private val configMapper: app.catalog.mapper.ConfigMapper by lazy { app.catalog.mapper.ConfigMapper() }
    private val mentionsMapper: app.catalog.mapper.MentionsMapper by lazy { app.catalog.mapper.MentionsMapper() }
    /**
     * This app.catalog.mapper.CatalogMapper is appInitialisationViewModel's catalogModelMapper. It
     * is a different type from the catalog.mapper.CatalogMapper above; the field names
     * catalogMapper and mapperCatalogMapper keep the two apart.
     */
    private val mapperCatalogMapper: app.catalog.mapper.CatalogMapper by lazy { app.catalog.mapper.CatalogMapper(generalPropertiesModelMapper = generalMapper, fdjPropertiesModelMapper = fdjMapper, stoModelMapper = stoMapper, illikoLiveModelMapper = illikoLiveMapper, instantFactoryModelMapper = instantFactoryMapper, leiaModelMapper = leiaMapper, deviceModelMapper = deviceIdsMapper, urlModelMapper = webviewsMapper, apiModelMapper = servicesMapper, storeModelMapper = storeMapper, rulesModelMapper = rulesMapper, featureFlippingModelMapper = featuresMapper, configModelMapper = configMapper, mentionsModelMapper = mentionsMapper) }
    private val trackingModule: analytics2.TrackingModule by lazy { analytics2.TrackingModule() }
    private val lifecycle: androidx.lifecycle.Lifecycle by lazy { appModule.provideProcessLifecycle() }
    /**
     * The process coroutine scope, built from the process Lifecycle. sessionManager, the Adjust
     * tracker, trackingProvider, calvoRiaPresenter and the bet presenters receive it, and the core
     * component hands it out as coroutineScope and applicationScope.
     */
    private val coroutineScope: kotlinx.coroutines.CoroutineScope by lazy { appModule.provideProcessCoroutineScope(processLifecycle = lifecycle) }
    private val privacyTracker: app.di2.PrivacyTracker by lazy { app.di2.PrivacyTracker(context = environment.context, buildConfig = environment.buildConfig, sharedPreferences = privacyPreferences) }
    /**
     * The consent source for the trackers, trackingProvider, kNDIModule's TrackingDelegate and
     * privacyRepository. It is built from privacyPreferences and privacyTracker.
     */
    private val privacyStore: privacy.PrivacyStore by lazy { trackingModule.providePrivacyDataSource(sharedPreferences = privacyPreferences, privacyTracker = privacyTracker) }
    /**
     * One kotlinx Json, made by networkModule, serves preferencesDataSource, the visitor code use
     * case, trackingProvider and the core component's json().
     */
    private val json: kotlinx.serialization.json.Json by lazy { networkModule.createJsonConverter() }
    private val adjustTrackerProxy: app.adjust.AdjustTrackerProxy by lazy { app.adjust.AdjustTrackerProxy(context = environment.context, privacyDataSource = privacyStore, buildConfig = environment.buildConfig, dispatcherProvider = coroutineDispatchers, coroutineScope = coroutineScope) }
    private val pianoAnalyticsClientBuilder: app.analytics.piano.PianoAnalyticsClientBuilder by lazy { app.analytics.piano.PianoAnalyticsClientBuilder(context = environment.context) }
    private val pianoAnalyticsDataSource: app.analytics.piano.PianoAnalyticsDataSource by lazy { app.analytics.piano.PianoAnalyticsDataSource(pianoAnalyticsClientBuilder = pianoAnalyticsClientBuilder, coroutineDispatcherProvider = coroutineDispatchers) }
    private val authLaunchPreference: app.biometric2.AuthLaunchPreference by lazy { app.biometric2.AuthLaunchPreference(sharedPreferences = corePreferences) }
    /**
     * Runs in the process scope and is read by proxyAuthManager, the sponsorship session provider
     * and the core component.
     */
    private val sessionManager: session.SessionManager by lazy { appModule.provideSessionManager(coroutineScope = coroutineScope) }
    /**
     * The key-value store over corePreferences with the shared Json. Registration, scoring code,
     * experiments, statistics notify-me, closed cards, bingo limit date and recap animation
     * settings all keep their values here, in the same file.
     */
    private val preferencesDataSource: app.prefs.PreferencesDataSource by lazy { app.prefs.PreferencesDataSource(preferences = corePreferences, json = json) }
    private val isRegisteredUseCase: app.registration.IsRegisteredUseCase by lazy { app.registration.IsRegisteredUseCase(preferencesDataSource = preferencesDataSource) }
    /**
     * Registration reads and writes go through the same preferencesDataSource. proxyAuthManager
     * receives this writer as updateRegistrationUseCase.
     */
    private val markRegisteredUseCase: app.registration.MarkRegisteredUseCase by lazy { app.registration.MarkRegisteredUseCase(preferencesDataSource = preferencesDataSource, isRegisteredUseCase = isRegisteredUseCase) }
    private val setGameHabitScoringCodeUseCase: app.session3.SetGameHabitScoringCodeUseCase by lazy { app.session3.SetGameHabitScoringCodeUseCase(preferencesDataSource = preferencesDataSource) }
    private val remoteC2olApi: app.c2ol.data.RemoteC2olApi by lazy { app.c2ol.data.RemoteModule.provideApi(retrofit = retrofit) }
    private val c2OLRemoteDataSource: remote.c2ol.C2OLRemoteDataSource by lazy { remote.c2ol.C2OLRemoteDataSource(api = remoteC2olApi, apiProperties = endpointUrls, dispatcherProvider = coroutineDispatchers) }
    private val segmentMapper: app.segment.SegmentMapper by lazy { app.segment.SegmentMapper() }
    private val databaseModule: app.database.config.DatabaseModule by lazy { app.database.config.DatabaseModule() }
    private val offsetDateTimeMapper: app.time.OffsetDateTimeMapper by lazy { app.time.OffsetDateTimeMapper() }
    private val offsetDateTimeConverter: app.converters.OffsetDateTimeConverter by lazy { app.converters.OffsetDateTimeConverter(offsetDateTimeMapper = offsetDateTimeMapper) }
    private val appDatabase: fr.taltanix.tech.core.data.AppDatabase by lazy { databaseModule.provideDatabase(context = environment.context, offsetDateTimeConverter = offsetDateTimeConverter) }
    private val betDao: segmentation.data.BetDao by lazy { databaseModule.provideBetDao(db = appDatabase) }
    private val segmentationMapper: app.segmentation2.SegmentationMapper by lazy { app.segmentation2.SegmentationMapper() }
    /**
     * The module provider named provideBetRepository yields the segmentation data source over
     * betDao, mapped by SegmentationMapper.
     */
    private val segmentationDataSource: app.segmentation.SegmentationDataSource by lazy { databaseModule.provideBetRepository(dao = betDao, mapper = segmentationMapper, dispatchers = coroutineDispatchers) }
    /**
     * Joins segments from the C2OL API with the local segmentation data source. Segmentation sync,
     * the pages repository and the bingo limit check read this one repository.
     */
    private val segmentRepository: app.segments.SegmentRepository by lazy { app.c2ol.data.RemoteModule.provideRepository(remoteDataSource = c2OLRemoteDataSource, mapper = segmentMapper, localDataSource = segmentationDataSource) }
    private val privacyRepository: privacy.PrivacyRepository by lazy { privacy.PrivacyRepository(catalogRepository = catalogRepository, localDataSource = privacyStore) }
    private val isPrivacyActivatedUseCase: usecase.IsPrivacyActivatedUseCase by lazy { usecase.IsPrivacyActivatedUseCase(consentRepository = privacyRepository) }
    /**
     * Only proxyAuthManager reads this sync. It reads its flag from remoteConfig and consent
     * through isPrivacyActivatedUseCase, passed in under the name privacyRepository.
     */
    private val segmentationSyncUseCase: app.registration.SegmentationSyncUseCase by lazy { app.registration.SegmentationSyncUseCase(segmentationRepository = segmentRepository, featureFlippingRepository = remoteConfig, privacyRepository = isPrivacyActivatedUseCase) }
    private val retailerHolder: retailer.RetailerHolder by lazy { retailer.RetailerHolder() }
    /**
     * One retailer repository over one RetailerHolder is shared by the get, save and clear
     * retailer use cases, so all three work on the same holder.
     */
    private val retailerRepositoryImpl: app.retailer.RetailerRepositoryImpl by lazy { app.retailer.RetailerRepositoryImpl(localDataSource = retailerHolder) }
    private val getRetailerIdentifierUseCase: app.factory2.GetRetailerIdentifierUseCase by lazy { app.factory2.GetRetailerIdentifierUseCase(repository = retailerRepositoryImpl) }
    private val myNotificationsService: mynotifications.MyNotificationsService by lazy { mynotifications.MyNotificationsModule.createService(retrofit = retrofit) }
    private val myGamesMapper: melriria.mygames.mapper.MyGamesMapper by lazy { melriria.mygames.mapper.MyGamesMapper() }
    private val promoStateResolver: app.promo.state.PromoStateResolver by lazy { app.promo.state.PromoStateResolver() }
    private val promotionExtender: promotion.offers.PromotionExtender by lazy { promotion.offers.PromotionExtender() }
    private val myNotificationsRemoteMapper: app.mynotifications.MyNotificationsRemoteMapper by lazy { app.mynotifications.MyNotificationsRemoteMapper(myGamesRemoteMapper = myGamesMapper, promotionRemoteMapper = promotionRemoteMapper) }
    private val myNotificationsRemoteDataSource: notifications3.MyNotificationsRemoteDataSource by lazy { notifications3.MyNotificationsRemoteDataSource(api = myNotificationsService, apiProperties = endpointUrls, dispatcherProvider = coroutineDispatchers, mapper = myNotificationsRemoteMapper) }
    private val myPromotionsLocalDataSource: promotiondata.MyPromotionsLocalDataSource by lazy { promotiondata.MyPromotionsLocalDataSource() }
    /**
     * NotificationsStorage is passed as an object reference, not constructed. Every
     * NotificationsRepository made from it, in this component or in another one, therefore shares
     * that single process-wide storage.
     */
    private val notificationsRepository: notifications3.NotificationsRepository by lazy { notifications3.NotificationsRepository(notificationsStorage = notifications3.NotificationsStorage) }
    /**
     * Joins remote notifications, local promotions and stored notifications. NotificationsFetcher
     * syncs through it and NotificationsProvider reads it, and both hold this same instance.
     */
    private val resultSource: app.request.ResultSource by lazy { mynotifications.MyNotificationsModule.createRepository(myNotificationsRemoteDataSource = myNotificationsRemoteDataSource, myPromotionsLocalDataSource = myPromotionsLocalDataSource, myNotificationsLocalDataSource = notificationsRepository, dispatcherProvider = coroutineDispatchers) }
    private val notificationsFetcher: notifications2.NotificationsFetcher by lazy { notifications2.NotificationsFetcher(repository = resultSource) }
    private val isMelriRiaEnabledUseCase: app.game.config.IsMelriRiaEnabledUseCase by lazy { app.game.config.IsMelriRiaEnabledUseCase(featureFlippingRepository = remoteConfig) }
    private val myPromotionsRemoteDataSource: promotiondata.MyPromotionsRemoteDataSource by lazy { promotiondata.MyPromotionsRemoteDataSource() }
    /**
     * myPromotionsLocalDataSource is shared between resultSource and MyPromotionsRepositoryImpl,
     * so both hold the same local promotions instance.
     */
    private val myPromotionsRepositoryImpl: promotions.MyPromotionsRepositoryImpl by lazy { promotions.MyPromotionsRepositoryImpl(myPromotionsRemoteDataSource = myPromotionsRemoteDataSource, myPromotionsLocalDataSource = myPromotionsLocalDataSource) }
    private val urlPostService: ij0.postservice.UrlPostService by lazy { myactions.di.MyActionsNetworkModule.createMyActionsApi(retrofit = retrofit) }
    private val myActionsRemoteDataSource: app.myactions.MyActionsRemoteDataSource by lazy { app.myactions.MyActionsRemoteDataSource(api = urlPostService, apiPropertiesRepository = endpointUrls, dispatcherProvider = coroutineDispatchers) }
    private val codeLookupService: app.code.lookup.CodeLookupService by lazy { myactions.di.MyActionsNetworkModule.createMyActionsRepository(myActionsRemoteDataSource = myActionsRemoteDataSource) }
    /**
     * Joins promotions with the action lookup service. proxyAuthManager and mySpaceViewModel both
     * get this one instance.
     */
    private val validateMissionUseCase: app.mission.action.ValidateMissionUseCase by lazy { app.mission.action.ValidateMissionUseCase(myPromotionsRepository = myPromotionsRepositoryImpl, myActionsRepository = codeLookupService) }
    private val catalogNameProvider: app.game.config.CatalogNameProvider by lazy { app.game.config.CatalogNameProvider(catalogRepository = catalogRepository) }
    private val getPromotionCodeIdUseCase: app.factory2.GetPromotionCodeIdUseCase by lazy { app.factory2.GetPromotionCodeIdUseCase(getJalroTraPromotionCodeIDUseCase = catalogNameProvider, getRetailerIdentifierUseCase = getRetailerIdentifierUseCase) }
    private val clearEnrollmentUseCase: app.factory2.ClearEnrollmentUseCase by lazy { app.factory2.ClearEnrollmentUseCase(repository = retailerRepositoryImpl) }
    private val isPromotionCloverSnackbarEnabledUseCase: app.game.config.IsPromotionCloverSnackbarEnabledUseCase by lazy { app.game.config.IsPromotionCloverSnackbarEnabledUseCase(featureFlippingRepository = remoteConfig) }
    /**
     * Built by appModule from thirteen collaborators, among them the launch preference, session
     * manager, registration, scoring code, segmentation, retailer and promotion code use cases,
     * the core preferences, notification sync and mission validation. Reading it builds the
     * catalog, network and database stacks. Anything that reads authManager, loggedInLiveData or
     * userStateLiveData pays that cost on first read.
     */
    private val proxyAuthManager: app.auth2.ProxyAuthManager by lazy { appModule.provideAuthManager(authAtLaunchDataSource = authLaunchPreference, sessionManager = sessionManager, updateRegistrationUseCase = markRegisteredUseCase, updateGameHabitScoringCodeUseCase = setGameHabitScoringCodeUseCase, syncSegmentationUseCase = segmentationSyncUseCase, getRetailerIdentifierUseCase = getRetailerIdentifierUseCase, sharedPreferences = corePreferences, syncNotificationsUseCase = notificationsFetcher, isMelriRiaEnabledUseCase = isMelriRiaEnabledUseCase, validateMissionUseCase = validateMissionUseCase, getEligibleJalroTraPromotionCodeIDUseCase = getPromotionCodeIdUseCase, deleteRetailerIdentifierUseCase = clearEnrollmentUseCase, isPromotionCloverSnackbarEnabledUseCase = isPromotionCloverSnackbarEnabledUseCase) }
    /**
     * The auth.AuthManager that appModule.bindAuthEntry returns for proxyAuthManager. Trackers,
     * limits, session use cases and presenters take this type, while screens that need the proxy
     * type get proxyAuthManager directly.
     */
    private val authManager: auth.AuthManager by lazy { appModule.bindAuthEntry(manager = proxyAuthManager) }
    private val getUserBankrollUseCase: app.session3.GetUserBankrollUseCase by lazy { app.session3.GetUserBankrollUseCase(user = userStateLiveData) }
    /**
     * Reads the site name, auth state, consent, flags and validation status. lanmetixTrackerProxy
     * takes it as its analyticsTracker, so Lanmetix holds this same instance.
     */
    private val pianoAnalyticsTrackerProxy: app.analytics.piano.PianoAnalyticsTrackerProxy by lazy { app.analytics.piano.PianoAnalyticsTrackerProxy(dataSource = pianoAnalyticsDataSource, siteName = siteName, authManager = authManager, privacyDataSource = privacyStore, featureFlippingRepository = remoteConfig, getUserValidationStatusUseCase = getUserBankrollUseCase) }
    private val batchTrackerProxy: app.tracking5.BatchTrackerProxy by lazy { trackingModule.provideBatchTracker(context = environment.context, privacyStore = privacyStore, userConnected = loggedInLiveData, buildConfig = environment.buildConfig) }
    /**
     * Receives batchTrackerProxy, so reading Eulerian builds the Batch tracker. The same Batch
     * instance is later placed in trackerCollection.
     */
    private val eulerianTracker: app.eulerian.EulerianTracker by lazy { app.eulerian.EulerianTracker(context = environment.context, privacyDataSource = privacyStore, authManager = authManager, buildConfig = environment.buildConfig, siteName = siteName, batchTrackerProxy = batchTrackerProxy) }
    private val experimentPreferences: experiment.storage.ExperimentPreferences by lazy { experiment.storage.ExperimentPreferences(preferencesDataSource = preferencesDataSource) }
    private val deviceIdProvider: app.util2.DeviceIdProvider by lazy { app.util2.DeviceIdProvider(context = environment.context) }
    private val lanmetixClientBuilder: lanmetix.LanmetixClientBuilder by lazy { lanmetix.LanmetixClientBuilder(context = environment.context, settingsSecureUtils = deviceIdProvider) }
    private val getCurrentDateUseCase: app.util.GetCurrentDateUseCase by lazy { app.util.GetCurrentDateUseCase(repository = compositeRepository) }
    /**
     * Takes the current date from compositeRepository, the Android id from deviceIdProvider and
     * the shared Json.
     */
    private val getVisitorCodeUseCase: app.util.GetVisitorCodeUseCase by lazy { app.util.GetVisitorCodeUseCase(getCurrentDateUseCase = getCurrentDateUseCase, settingsSecureUtils = deviceIdProvider, json = json) }
    private val lanmetixTrackerProxy: lanmetix.LanmetixTrackerProxy by lazy { lanmetix.LanmetixTrackerProxy(context = environment.context, privacyDataSource = privacyStore, experimentUseCase = experimentPreferences, clientBuilder = lanmetixClientBuilder, buildConfig = environment.buildConfig, analyticsTracker = pianoAnalyticsTrackerProxy, featureFlippingRepository = remoteConfig, visitorCodeUseCase = getVisitorCodeUseCase) }
    private val firebaseClientFactory: analytics3.FirebaseClientFactory by lazy { analytics3.FirebaseClientFactory() }
    private val getUserUseCase: app.session3.GetUserUseCase by lazy { app.session3.GetUserUseCase(user = userStateLiveData) }
    private val bundleUtils: app.util2.BundleUtils by lazy { app.util2.BundleUtils() }
    /**
     * Gets a FirebaseClientFactory, the user use case, consent, objectMapper and BundleUtils.
     */
    private val firebaseTracker: analytics3.FirebaseTracker by lazy { analytics3.FirebaseTracker(firebaseClientBuilder = firebaseClientFactory, getUserUseCase = getUserUseCase, privacyDataSource = privacyStore, objectMapper = objectMapper, bundleUtils = bundleUtils) }
    private val solrarenDataSource: analytics.solraren.SolrarenDataSource by lazy { analytics.solraren.SolrarenDataSource(context = environment.context) }
    private val appVersionProvider: app.version.aldatra.AppVersionProvider by lazy { app.version.aldatra.AppVersionProvider(appVersionRepository = localVersionRepositoryImpl) }
    private val appVersionChecker: app.version.aldatra.AppVersionChecker by lazy { app.version.aldatra.AppVersionChecker(appVersionRepository = localVersionRepositoryImpl) }
    private val versionNameFormatter: app.util.VersionNameFormatter by lazy { app.util.VersionNameFormatter() }
    private val sessionState: app.session3.SessionState by lazy { app.session3.SessionState(user = userStateLiveData) }
    /**
     * The previous version and first launch checks come from appVersionProvider and
     * appVersionChecker, both over localVersionRepositoryImpl, which is declared much later. Lazy
     * resolution makes that declaration order irrelevant.
     */
    private val solrarenTracker: analytics.solraren.SolrarenTracker by lazy { analytics.solraren.SolrarenTracker(dataSource = solrarenDataSource, buildConfig = environment.buildConfig, privacyDataSource = privacyStore, featureFlippingRepository = remoteConfig, getAppPreviousInstalledVersionUseCase = appVersionProvider, isAppFirstLaunchUseCase = appVersionChecker, getAppMajorVersionUseCase = versionNameFormatter, isUserConnectedUseCase = sessionState, getUserValidationStatusUseCase = getUserBankrollUseCase) }
    /**
     * One TrackerCollection of eight trackers: privacy, Adjust, Piano, Eulerian, Batch, Lanmetix,
     * Firebase and Solraren. analyticsFacade, trackingProvider, kNDIModule's delegate,
     * privacyController, calvoRiaPresenter and many activities and fragments all hold these same
     * eight tracker objects.
     */
    private val trackerCollection: analytics2.TrackerCollection by lazy { trackingModule.provideTrackers(privacyTracker = privacyTracker, adjustTrackerProxy = adjustTrackerProxy, pianoAnalyticsTrackerProxy = pianoAnalyticsTrackerProxy, eulerianTracker = eulerianTracker, batchTrackerProxy = batchTrackerProxy, lanmetixTrackerProxy = lanmetixTrackerProxy, firebaseTracker = firebaseTracker, solrarenTracker = solrarenTracker) }
    private val deviceUidAndPrivacyUpdater: app.impl.DeviceUidAndPrivacyUpdater by lazy { app.impl.DeviceUidAndPrivacyUpdater(diModuleProtocol = kNDIModule) }
    /**
     * Takes the trackers, consent, Json and the process scope, plus deviceUidAndPrivacyUpdater as
     * its analytics config. That updater holds kNDIModule, so the first read of trackingProvider
     * also builds the whole KN module and its network stack.
     */
    private val trackingProvider: fr.taltanix.tech.core.tracking.TrackingProvider by lazy { trackingModule.provideTrackingManager(context = environment.context, scope = coroutineScope, dispatchers = coroutineDispatchers, privacyStore = privacyStore, json = json, trackers = trackerCollection, analyticsConfig = deviceUidAndPrivacyUpdater) }
    private val appVersionWriter: app.version.aldatra.AppVersionWriter by lazy { app.version.aldatra.AppVersionWriter(appVersionRepository = localVersionRepositoryImpl) }
    private val pushAcceptedAtLastSessionUseCase: app.notification.usecase.PushAcceptedAtLastSessionUseCase by lazy { app.notification.usecase.PushAcceptedAtLastSessionUseCase(sharedPreferences = corePreferences) }
    /**
     * Wraps trackerCollection; most tracking mappers below take this facade rather than the
     * collection.
     */
    private val analyticsFacade: analytics2.AnalyticsFacade by lazy { analytics2.AnalyticsFacade(trackers = trackerCollection) }
    private val trackingEvents: app.catalog.mapper.TrackingEvents by lazy { app.catalog.mapper.TrackingEvents(trackingManager = analyticsFacade) }
    private val logger: app.impl.Logger by lazy { app.impl.Logger() }
    /**
     * dateStore gets a dagger.Lazy over compositeRepository, so building dateStore, and kNDIModule
     * with it, does not build the date stack. The repository is built the first time the store
     * calls get, and later calls return the same instance.
     */
    private val dateStore: app.impl.DateStore by lazy { app.impl.DateStore(dateNowRepository = dagger.Lazy { compositeRepository }) }
    /**
     * Built with no arguments, so it gets nothing from remoteConfig here. It reaches kNDIModule as
     * frontFeatureFlippingStore.
     */
    private val featureFlippingStore: app.impl.FeatureFlippingStore by lazy { app.impl.FeatureFlippingStore() }
    private val betBingoParser: app.impl.BetBingoParser by lazy { app.impl.BetBingoParser() }
    /**
     * JWT calls use the shared Retrofit, so the token endpoint goes through the same OkHttpClient
     * whose authenticator and access token interceptor depend on it.
     */
    private val jwtApi: jwt.JwtApi by lazy { jwt.JwtModule.provideJwtApi(retrofit = retrofit) }
    private val jwtRemoteDataSource: jwt.datasource.JwtRemoteDataSource by lazy { jwt.JwtModule.provideRemoteDataSource(api = jwtApi, apiProperties = endpointUrls, dispatcherProvider = coroutineDispatchers) }
    private val jwtLocalDataSource: jwt.datasource.JwtLocalDataSource by lazy { jwt.JwtModule.provideLocalDataSource(sharedPreferences = corePreferences) }
    /**
     * The Provider breaks a loop: jwtRemoteDataSource needs jwtApi, jwtApi needs retrofit,
     * retrofit needs okHttpClient, and okHttpClient needs this authenticator. Reading
     * jwtRemoteDataSource directly here would re-enter okHttpClient's initializer on the same
     * thread. A synchronized Kotlin lazy would then run that initializer again, recursing until
     * the stack overflows. With the Provider, the data source is built on the authenticator's
     * first call, after okHttpClient exists.
     */
    private val jwtAuthenticator: auth.JwtAuthenticator by lazy { auth.JwtAuthenticator(jwtRemoteDataSource = javax.inject.Provider { jwtRemoteDataSource }, jwtLocalDataSource = jwtLocalDataSource) }
    private val httpLoggingInterceptor: okhttp3.logging.HttpLoggingInterceptor by lazy { appModule.provideHttpLoggingInterceptor(buildConfig = environment.buildConfig) }
    private val interceptor: okhttp3.Interceptor by lazy { networkModule.createApiCorrelationInterceptor() }
    /**
     * Same loop as the authenticator: this interceptor is part of okHttpClient, so it too reaches
     * jwtRemoteDataSource through a Provider. Both end up with the one lazily built instance.
     */
    private val accessTokenInterceptor: app.dalderel.factory.AccessTokenInterceptor by lazy { app.dalderel.factory.AccessTokenInterceptor(jwtRemoteDataSource = javax.inject.Provider { jwtRemoteDataSource }, jwtLocalDataSource = jwtLocalDataSource) }
    private val userAgentInterceptor: app.dalderel.factory.UserAgentInterceptor by lazy { app.dalderel.factory.UserAgentInterceptor(userAgent = userAgent) }
    /**
     * The one OkHttpClient, built from the JWT authenticator, the HTTP logging set up by appModule
     * for the build config, and the API correlation, access token and user agent interceptors, as
     * createOkHttpClient assembles them. Retrofit and apiWorker both use it, so kNDIModule's HTTP
     * calls and the app's Retrofit services share headers, auth and connection pool.
     */
    private val okHttpClient: okhttp3.OkHttpClient by lazy { networkModule.createOkHttpClient(context = environment.context, jwtAuthenticator = jwtAuthenticator, loggingInterceptor = httpLoggingInterceptor, apiCorrelationInterceptor = interceptor, accessTokenInterceptor = accessTokenInterceptor, userAgentInterceptor = userAgentInterceptor) }
    /**
     * Runs raw requests on okHttpClient with the shared dispatchers; kNDIModule receives it as
     * frontApiWorker.
     */
    private val apiWorker: app.impl.ApiWorker by lazy { app.impl.ApiWorker(client = okHttpClient, dispatcher = coroutineDispatchers) }
    private val dateFormatter: app.impl.DateFormatter by lazy { app.impl.DateFormatter() }
    /**
     * kNDIModule.get() is called once and its result is kept here. The splash interactor, and
     * through it updateCommonCatalogUseCase, get this kept wrapper.
     */
    private val kNDIProxyWrapper: fr.taltanix.appfdj.common.core.di.common.KNDIProxyWrapper by lazy { kNDIModule.get() }
    private val kNSplashScreenInteractor: fr.taltanix.appfdj.common.splashscreen.interactor.KNSplashScreenInteractor by lazy { fr.taltanix.appfdj.common.splashscreen.interactor.KNSplashScreenInteractor(diProxyWrapper = kNDIProxyWrapper) }
    private val updateCommonCatalogUseCase: app.catalog.usecase.UpdateCommonCatalogUseCase by lazy { app.catalog.usecase.UpdateCommonCatalogUseCase(splashScreenInteractor = kNSplashScreenInteractor) }
    /**
     * Built by JwtModule from the same remote and local JWT sources as the authenticator.
     * appInitialisationViewModel receives it as jwtRepository, so it holds the same two sources
     * the network layer reads.
     */
    private val clearable: cache.clearable.Clearable by lazy { jwt.JwtModule.provideJwtRepository(jwtRemoteDataSource = jwtRemoteDataSource, jwtLocalDataSource = jwtLocalDataSource) }
    private val ralsaViaDao: ralsavia.dao.RalsaViaDao by lazy { databaseModule.provideRalsaViaDao(db = appDatabase) }
    private val betToRalsaViaMapper: app.ralsavia.mapper.BetToRalsaViaMapper by lazy { app.ralsavia.mapper.BetToRalsaViaMapper() }
    private val ralsaViaSubscriptionMapper: app.ralsavia.mapper.RalsaViaSubscriptionMapper by lazy { app.ralsavia.mapper.RalsaViaSubscriptionMapper() }
    private val ralsaViaGridMapper: app.ralsavia.mapper.RalsaViaGridMapper by lazy { app.ralsavia.mapper.RalsaViaGridMapper() }
    private val ralsaViaJokerPlusMapper: app.ralsavia.mapper.RalsaViaJokerPlusMapper by lazy { app.ralsavia.mapper.RalsaViaJokerPlusMapper() }
    private val betCodesFactory: app.ralsavia.mapper.BetCodesFactory by lazy { app.ralsavia.mapper.BetCodesFactory() }
    private val ralsaViaBetMapper: app.ralsavia.mapper.RalsaViaBetMapper by lazy { app.ralsavia.mapper.RalsaViaBetMapper(ralsaViaGridMapper = ralsaViaGridMapper, ralsaViaSubscriptionMapper = ralsaViaSubscriptionMapper, ralsaViaBetCodesMapper = betCodesFactory, ralsaViaJokerPlusMapper = ralsaViaJokerPlusMapper) }
    /**
     * The RalsaVia data source over ralsaViaDao and five mappers. The subscription, grid and joker
     * plus mappers it gets are the same instances given to ralsaViaBetMapper, so each of those
     * mappers exists once in the graph.
     */
    private val ralsaViaDataSource: ralsavia.datasource.RalsaViaDataSource by lazy { databaseModule.provideRalsaViaRepository(ralsaViaDao = ralsaViaDao, ralsaViaEntityMapper = betToRalsaViaMapper, ralsaViaSubscriptionMapper = ralsaViaSubscriptionMapper, ralsaViaGridMapper = ralsaViaGridMapper, ralsaViaJokerPlusMapper = ralsaViaJokerPlusMapper, ralsaViaBetMapper = ralsaViaBetMapper, dispatchers = coroutineDispatchers) }
    private val betTypeMapper: offer.mapper.BetTypeMapper by lazy { offer.mapper.BetTypeMapper() }
    private val configRemoteDataSource: draw.offer.datasource.ConfigRemoteDataSource by lazy { draw.offer.datasource.ConfigRemoteDataSource(configApi = retrofit.create(config.ConfigApi::class.java), mapper = betTypeMapper, dispatcher = coroutineDispatchers) }
    private val featureSettings: app.catalog.FeatureSettings by lazy { catalog.config.CatalogModule.provideLocalCatalogSource(localDataSource = featureToggleLocalDataSource) }
    private val startDateFeatureUseCase: app.feature.StartDateFeatureUseCase by lazy { app.feature.StartDateFeatureUseCase(featureFlaggingRepository = featureSettings, currentDateUseCase = getCurrentDateUseCase) }
    /**
     * Takes urls from endpointUrls and the Keno 2025 switch from startDateFeatureUseCase, which
     * reads featureSettings and getCurrentDateUseCase.
     */
    private val drawTypeRepository: app.offer.repository.DrawTypeRepository by lazy { app.offer.repository.DrawTypeRepository(remoteDataSource = configRemoteDataSource, apiPropertiesRepository = endpointUrls, keno2025EnabledUseCase = startDateFeatureUseCase) }
    private val winningsCalculator: app.winnings.WinningsCalculator by lazy { app.winnings.WinningsCalculator() }
    /**
     * The module call named provideRalsaViaBetRepository returns the ReceiptSyncer over the
     * RalsaVia data source, the draw type config and WinningsCalculator. Only the eurodreams
     * raffle update use case reads it.
     */
    private val receiptSyncer: bet.receipt.ReceiptSyncer by lazy { databaseModule.provideRalsaViaBetRepository(ralsaViaDataSource = ralsaViaDataSource, betConfigRepository = drawTypeRepository, multiplesUtils = winningsCalculator) }
    private val updateEdmRaffleRalsaViaUseCase: app.edm.usecase.UpdateEdmRaffleRalsaViaUseCase by lazy { app.edm.usecase.UpdateEdmRaffleRalsaViaUseCase(ralsaViaRepository = receiptSyncer) }
    private val isOnboardingNotificationsEnabledUseCase: app.game.config.IsOnboardingNotificationsEnabledUseCase by lazy { app.game.config.IsOnboardingNotificationsEnabledUseCase(featureFlippingRepository = remoteConfig) }
    private val isOnboardingFirstInstallationEnabledUseCase: app.game.config.IsOnboardingFirstInstallationEnabledUseCase by lazy { app.game.config.IsOnboardingFirstInstallationEnabledUseCase(featureFlippingRepository = remoteConfig) }
    /**
     * The splash view model's nineteen arguments span app-start checks, catalog mapping, tracking,
     * auth, version bookkeeping, JWT clearing and onboarding flags. Building one on a cold start
     * therefore touches most of the graph.
     */
    private fun appInitialisationViewModel() = splashscreen.AppInitialisationViewModel(getAldaTraUseCase = getAldaTraUseCase, appInitialisationModelMapper = errorMapper, catalogModelMapper = mapperCatalogMapper, trackingProvider = trackingProvider, authManager = authManager, authAtLaunchDataSource = authLaunchPreference, sharedPreferences = corePreferences, trackers = trackerCollection, isAppFirstLaunchUseCase = appVersionChecker, updateAppCurrentVersionUseCase = appVersionWriter, getAppMajorVersionUseCase = versionNameFormatter, buildConfig = environment.buildConfig, pushAcceptedAtLastSessionUseCase = pushAcceptedAtLastSessionUseCase, notifPermissionTrackingMapper = trackingEvents, updateCommonCatalogUseCase = updateCommonCatalogUseCase, jwtRepository = clearable, updateEdmRaffleRalsaViaUseCase = updateEdmRaffleRalsaViaUseCase, isOnboardingNotificationsEnabledUseCase = isOnboardingNotificationsEnabledUseCase, isOnboardingFirstInstallationEnabledUseCase = isOnboardingFirstInstallationEnabledUseCase)
    private val deeplinkModule: app.di.DeeplinkModule by lazy { app.di.DeeplinkModule() }
    private val dataSourceModule: app.di.DataSourceModule by lazy { app.di.DataSourceModule() }
    /**
     * Keeps its data in corePreferences and is read by the deeplink interactor, as pvgDataSource,
     * and by the sponsorship entries use case.
     */
    private val winningUrlStore: app.storage2.WinningUrlStore by lazy { dataSourceModule.provideSharedPrefsSource(sharedPreferences = corePreferences) }
    private val isOmniChannelEnabledUseCase: flags.IsOmniChannelEnabledUseCase by lazy { flags.IsOmniChannelEnabledUseCase(featureFlippingRepository = remoteConfig) }
    /**
     * Built by DeeplinkModule from kNDIModule, the catalog, the winning url store, the build
     * config and the omni-channel flag. The splash activity and DeeplinkActivity receive this same
     * instance.
     */
    private val deeplinkInteractor: navigation.DeeplinkInteractor by lazy { deeplinkModule.provideDeeplinkManager(context = environment.context, diModuleProtocol = kNDIModule, catalogRepository = catalogRepository, pvgDataSource = winningUrlStore, buildConfig = environment.buildConfig, isJalroTraEnabledUseCase = isOmniChannelEnabledUseCase) }
    private val biometricDataSource: app.biometric2.BiometricDataSource by lazy { app.biometric2.BiometricDataSource(context = environment.context, sharedPreferences = corePreferences) }
    /**
     * Needs no input here; the core component and the JalroTra device repository share it.
     */
    private val cookieRepository: app.storage2.CookieRepository by lazy { dataSourceModule.provideDefaultDataSource() }
    private val gameSettingsAccessor: app.catalog.GameSettingsAccessor by lazy { app.catalog.GameSettingsAccessor(catalogRepository = catalogRepository) }
    /**
     * Reads kNDIModule.dateNowWorker and receiptApiHelper when first built, so building it builds
     * kNDIModule. The review prompter, the receipt repository and its criteria helper, the classic
     * and speedy presenters, and the core component's dateProvider, clock and timestampedValue all
     * use it.
     */
    private val dateNowProvider: store.DateNowProvider by lazy { store.DateNowProvider(dateNowWorker = kNDIModule.dateNowWorker, receiptApiHelper = kNDIModule.receiptApiHelper) }
    /**
     * Stores in corePreferences and dates its entries with dateNowProvider. HomeActivity and
     * caldaRioViewModel read it, and the core component hands it out as reviewPrompter and
     * reviewDataSource.
     */
    private val reviewPrompter: app.storage2.ReviewPrompter by lazy { dataSourceModule.provideDateAwareSource(sharedPreferences = corePreferences, currentDateProvider = dateNowProvider) }
    private val typedMap: di.TypedMap by lazy { appModule.provideDefaultOptions() }
    private val gameHistoryMapper: app.gamehistory2.GameHistoryMapper by lazy { app.gamehistory2.GameHistoryMapper() }
    private val gameHistoryParser: gamehistory.parser.GameHistoryParser by lazy { gamehistory.parser.GameHistoryParser(mapper = gameHistoryMapper, objectMapper = objectMapper) }
    private val jsonParser2: app.json.JsonParser2 by lazy { app.gamehistory.GameHistoryModule.createGameHistoryRepository(gameHistoryRemoteDataSource = gameHistoryParser) }
    /**
     * Sits over JsonParser2 from GameHistoryModule, which wraps the game history parser that
     * parses with objectMapper.
     */
    private val jsonMapper: app.serialization.JsonMapper by lazy { app.serialization.JsonMapper(repository = jsonParser2) }
    private val privacyConsentRequiredUseCase: usecases.PrivacyConsentRequiredUseCase by lazy { usecases.PrivacyConsentRequiredUseCase(consentRepository = privacyRepository) }
    private val appVersionPreferences: aldatra.georestriction.AppVersionPreferences by lazy { aldatra.georestriction.AppVersionPreferences(sharedPreferences = corePreferences) }
    /**
     * One version repository over appVersionPreferences, which stores in corePreferences, serves
     * the provider, checker, writer and cache cleaner. All four work on the same stored version
     * data.
     */
    private val localVersionRepositoryImpl: version.data.LocalVersionRepositoryImpl by lazy { version.data.LocalVersionRepositoryImpl(dataSource = appVersionPreferences) }
    private val onboardingTracker: app.onboarding2.OnboardingTracker by lazy { app.onboarding2.OnboardingTracker(trackingManager = analyticsFacade) }
    private fun onBoardingViewModel() = viewmodel.OnBoardingViewModel(trackingMapper = onboardingTracker)
    private val appVersionCacheCleaner: app.version.aldatra.AppVersionCacheCleaner by lazy { app.version.aldatra.AppVersionCacheCleaner(appVersionRepository = localVersionRepositoryImpl) }
    private val onBoardingConnectionChoiceUIModelMapper: mapper.OnBoardingConnectionChoiceUIModelMapper by lazy { mapper.OnBoardingConnectionChoiceUIModelMapper() }
    /**
     * Receives appVersionCacheCleaner as its updateAppFirstLaunchUseCase, and onboardingTracker,
     * which it shares with OnBoardingViewModel.
     */
    private fun lastPageOnBoardingViewModel() = app.di.factories.LastPageOnBoardingViewModel(updateAppFirstLaunchUseCase = appVersionCacheCleaner, trackingMapper = onboardingTracker, onBoardingConnectionChoiceUIModelMapper = onBoardingConnectionChoiceUIModelMapper)
    private fun notificationViewModel() = app.onboarding.notification.NotificationViewModel(trackingManager = analyticsFacade)
    private val actionLookupUseCase: app.mission.action.ActionLookupUseCase by lazy { app.mission.action.ActionLookupUseCase(myActionsRepository = codeLookupService) }
    private val urlFilter: urlfilter.UrlFilter by lazy { urlfilter.UrlFilter(urlRepository = gameSettingsAccessor) }
    private val refererInterceptor: app.dalderel.factory.RefererInterceptor by lazy { app.dalderel.factory.RefererInterceptor() }
    private fun betViewModel() = app.bet.navigation.BetViewModel(isKeno2025EnabledUseCase = startDateFeatureUseCase)
    private val resetPrivacyUseCase: usecase.ResetPrivacyUseCase by lazy { usecase.ResetPrivacyUseCase(consentRepository = privacyRepository) }
    /**
     * Resets consent through ResetPrivacyUseCase and is wired to trackingProvider and
     * privacyRepository. The three privacy view models all receive it as privacyUseCase, so
     * choices made on any of those screens go through one manager.
     */
    private val consentManager: privacy.consent.ConsentManager by lazy { privacy.consent.ConsentManager(resetPrivacyUseCase = resetPrivacyUseCase, trackingProvider = trackingProvider, privacyRepository = privacyRepository) }
    private val privacyController: app.privacy2.PrivacyController by lazy { app.privacy2.PrivacyController(trackers = trackerCollection, trackingModelMapper = analyticsFacade) }
    private val getPrivacyConsentIdUseCase: usecase.GetPrivacyConsentIdUseCase by lazy { usecase.GetPrivacyConsentIdUseCase(consentRepository = privacyRepository) }
    /**
     * Also reads the consent id and activation state from privacyRepository and urls from
     * gameSettingsAccessor.
     */
    private fun privacyCookiesViewModel() = app.privacy.viewmodel.PrivacyCookiesViewModel(privacyUseCase = consentManager, privacyTrackingMapper = privacyController, pushAcceptedAtLastSessionUseCase = pushAcceptedAtLastSessionUseCase, isPrivacyActivatedUseCase = isPrivacyActivatedUseCase, getPrivacyConsentIdUseCase = getPrivacyConsentIdUseCase, urlRepository = gameSettingsAccessor)
    private fun privacyExemptionViewModel() = app.privacy.viewmodel.PrivacyExemptionViewModel(privacyUseCase = consentManager, isPrivacyActivatedUseCase = isPrivacyActivatedUseCase)
    private fun privacyInitViewModel() = app.privacy.viewmodel.PrivacyInitViewModel(privacyUseCase = consentManager, privacyTrackingMapper = privacyController, pushAcceptedAtLastSessionUseCase = pushAcceptedAtLastSessionUseCase, urlRepository = gameSettingsAccessor)
    private val gameFeatureChecker: games.featureflags.GameFeatureChecker by lazy { games.featureflags.GameFeatureChecker(featureFlippingRepository = remoteConfig) }
    private val mainGameFeatureChecker: games.featureflags.MainGameFeatureChecker by lazy { games.featureflags.MainGameFeatureChecker(featureFlippingRepository = remoteConfig) }
    private val gameTypeFeatureChecker: games.featureflags.GameTypeFeatureChecker by lazy { games.featureflags.GameTypeFeatureChecker(featureFlippingRepository = remoteConfig) }
    private val extendedGameFeatureChecker: games.featureflags.ExtendedGameFeatureChecker by lazy { games.featureflags.ExtendedGameFeatureChecker(featureFlippingRepository = remoteConfig) }
    /**
     * The bet recap revision flags are split across four checkers over remoteConfig, passed here
     * as quickFlash, speedy, jalvaRel and classic. BetRecapRoutingViewModel reads all four through
     * this one holder.
     */
    private val isBetRecapRevisionEnabledUseCases: app.betting.model.IsBetRecapRevisionEnabledUseCases by lazy { app.betting.model.IsBetRecapRevisionEnabledUseCases(quickFlash = gameFeatureChecker, speedy = mainGameFeatureChecker, jalvaRel = gameTypeFeatureChecker, classic = extendedGameFeatureChecker) }
    private fun betRecapRoutingViewModel() = fr.taltanix.domain.navigation.modules.bet.BetRecapRoutingViewModel(isBetRecapRevisionEnabledUseCases = isBetRecapRevisionEnabledUseCases)
    private val getUserPurseAmountUseCase: app.session3.GetUserPurseAmountUseCase by lazy { app.session3.GetUserPurseAmountUseCase(user = userStateLiveData) }
    /**
     * A single lazy delegate shared by every view model that takes purseViewModelDelegate, unlike
     * slicesViewModelDelegate, which is rebuilt on each read.
     */
    private val purseAmountSource: app.slices.PurseAmountSource by lazy { appModule.provideUserPurseRepository(getUserPurseAmountUseCase = getUserPurseAmountUseCase) }
    private val jalnerioRemoteDataSource: app.jalnerio.datasource.JalnerioRemoteDataSource by lazy { app.jalnerio.datasource.JalnerioRemoteDataSource(api = retrofit.create(drawinfo.remote.DrawInfoApi::class.java), dispatcher = coroutineDispatchers, apiPropertiesRepository = endpointUrls) }
    private val remoteMapper: jalnerio.RemoteMapper by lazy { jalnerio.RemoteMapper() }
    /**
     * Statistics come from the draw info API through jalnerioRemoteDataSource, with urls from
     * endpointUrls, and are mapped by RemoteMapper.
     */
    private val statisticsRepositoryImpl: statistics.repository.StatisticsRepositoryImpl by lazy { statistics.repository.StatisticsRepositoryImpl(remoteDataSource = jalnerioRemoteDataSource, mapper = remoteMapper) }
    private val statisticsUseCase: statistics.domain.StatisticsUseCase by lazy { statistics.domain.StatisticsUseCase(repository = statisticsRepositoryImpl) }
    private val utilDateFormatter: app.util.DateFormatter by lazy { app.util.DateFormatter() }
    private val numbersSortOptions: app.statistics.ui.NumbersSortOptions by lazy { app.statistics.ui.NumbersSortOptions() }
    private val gridUiMapper: app.statistics.ui.GridUiMapper by lazy { app.statistics.ui.GridUiMapper() }
    /**
     * Gets the date formatter, NumbersSortOptions as sorts mapper and GridUiMapper as footer
     * mapper.
     */
    private val statisticsUiMapper: app.statistics.ui.StatisticsUiMapper by lazy { app.statistics.ui.StatisticsUiMapper(getFormattedDateUseCase = utilDateFormatter, statisticsSortsGroupMapper = numbersSortOptions, statisticsFooterMapper = gridUiMapper) }
    private val statisticsTracker: app.statistics.ui.StatisticsTracker by lazy { app.statistics.ui.StatisticsTracker(trackingManager = analyticsFacade) }
    private fun mivaTorViewModel() = mivator.MivaTorViewModel(purseViewModelDelegate = purseAmountSource, useCase = statisticsUseCase, gameStatisticsMapper = statisticsUiMapper, trackingMapper = statisticsTracker)
    private val getUserFlowUseCase: app.session3.GetUserFlowUseCase by lazy { app.session3.GetUserFlowUseCase(user = userStateLiveData) }
    private val gameCatalogAccessor: app.catalog.GameCatalogAccessor by lazy { app.catalog.GameCatalogAccessor(catalogRepository = catalogRepository) }
    private val isGameEnabledUseCase: app.feature.IsGameEnabledUseCase by lazy { app.feature.IsGameEnabledUseCase(featureFlippingRepository = remoteConfig, featureFlaggingRepository = featureSettings) }
    /**
     * Needs both a flag in remoteConfig and IsGameEnabledUseCase, which also reads
     * featureSettings. GameStatisticsBuilder and the statistics routing view model share this use
     * case.
     */
    private val isStatisticsForGameEnabledUseCase: statistics.IsStatisticsForGameEnabledUseCase by lazy { statistics.IsStatisticsForGameEnabledUseCase(featureFlippingRepository = remoteConfig, isGameEnabledUseCase = isGameEnabledUseCase) }
    private val gameStatisticsBuilder: statistics.GameStatisticsBuilder by lazy { statistics.GameStatisticsBuilder(gamesPropertiesRepository = gameCatalogAccessor, isStatisticsForGameEnabledUseCase = isStatisticsForGameEnabledUseCase) }
    private val gameStatisticsMapper: statistics.tracking.GameStatisticsMapper by lazy { statistics.tracking.GameStatisticsMapper() }
    private val statisticsHomeTracker: statistics.tracking.StatisticsHomeTracker by lazy { statistics.tracking.StatisticsHomeTracker(trackingManager = analyticsFacade) }
    private fun statisticsHomeViewModel() = statistics.home.viewmodel.StatisticsHomeViewModel(purseViewModelDelegate = purseAmountSource, getUserUseCase = getUserFlowUseCase, useCase = gameStatisticsBuilder, mapper = gameStatisticsMapper, trackingMapper = statisticsHomeTracker)
    private val notifyMeStorage: statistics.NotifyMeStorage by lazy { statistics.NotifyMeStorage(preferencesDataSource = preferencesDataSource) }
    private val notifyMeWriter: statistics.NotifyMeWriter by lazy { statistics.NotifyMeWriter(preferencesDataSource = preferencesDataSource) }
    private val interestTracker: statistics.tracking.InterestTracker by lazy { statistics.tracking.InterestTracker(trackingManager = analyticsFacade) }
    private fun statisticsInterestViewModel() = statistics.home.viewmodel.StatisticsInterestViewModel(getUserPurseAmountUseCase = getUserPurseAmountUseCase, getUserStatisticsNotificationUseCase = notifyMeStorage, updateUserStatisticsNotificationUseCase = notifyMeWriter, trackingMapper = interestTracker)
    /**
     * The theme.GameThemeProvider from appModule, a different type from theme2GameThemeProvider
     * further down. Both take the Keno 2025 switch, and each screen gets the one its field's type
     * asks for.
     */
    private val gameThemeProvider: theme.GameThemeProvider by lazy { appModule.provideKeno2025Config(isKeno2025EnabledUseCase = startDateFeatureUseCase) }
    private val itfRemoteApi: api.remote.ItfRemoteApi by lazy { itf.ItfModule.provideItfApi(retrofit = retrofit) }
    private val iTFRemoteDataSource: itf.ITFRemoteDataSource by lazy { itf.ItfModule.provideITFRemoteDataSource(itfApi = itfRemoteApi, dispatcherProvider = coroutineDispatchers, apiPropertiesRepository = endpointUrls, catalogRepository = catalogRepository) }
    private val collectionIFMapper: itf.transaction.mapper.CollectionIFMapper by lazy { itf.transaction.mapper.CollectionIFMapper() }
    /**
     * Reads the ITF API through iTFRemoteDataSource, which also takes the catalog. That same data
     * source feeds the instant games history gateway and the ObteVik data source shares its API.
     */
    private val transactionHistoryRepository: transactions.TransactionHistoryRepository by lazy { itf.ItfModule.provideTransactionHistoryRepository(dataSource = iTFRemoteDataSource, mapper = collectionIFMapper) }
    private val getTransactionHistoryUseCase: bet.detail.usecase.GetTransactionHistoryUseCase by lazy { bet.detail.usecase.GetTransactionHistoryUseCase(transactionHistoryRepository = transactionHistoryRepository, dispatcher = coroutineDispatchers) }
    private val transactionItemMapper: transactions.ui.TransactionItemMapper by lazy { transactions.ui.TransactionItemMapper(context = environment.context, getFormattedDateUseCase = utilDateFormatter) }
    private fun transactionHistoryViewModel() = app.transaction.viewmodel.TransactionHistoryViewModel(purseViewModelDelegate = purseAmountSource, getUserUseCase = getUserFlowUseCase, getTransactionHistoryUseCase = getTransactionHistoryUseCase, transactionHistoryMapper = transactionItemMapper)
    private fun purseViewModel() = bets.history.viewmodel.PurseViewModel(getUserPurseAmountUseCase = getUserPurseAmountUseCase)
    private val cardTracking: tracking.CardTracking by lazy { tracking.CardTracking(trackingManager = analyticsFacade) }
    private val activationModelMapper: app.mapper.ActivationModelMapper by lazy { app.mapper.ActivationModelMapper() }
    private val saveRetailerIdentifierUseCase: app.retailer.SaveRetailerIdentifierUseCase by lazy { app.retailer.SaveRetailerIdentifierUseCase(repository = retailerRepositoryImpl) }
    /**
     * Saves and reads the retailer identifier through the shared retailer repository and checks
     * consent with privacyConsentRequiredUseCase.
     */
    private fun jalroTraActivationViewModel() = jalrotra.activation.viewmodel.JalroTraActivationViewModel(activationModelMapper = activationModelMapper, getUserUseCase = getUserFlowUseCase, saveRetailerIdentifierUseCase = saveRetailerIdentifierUseCase, getRetailerIdentifierUseCase = getRetailerIdentifierUseCase, isPrivacyConsentRequiredUseCase = privacyConsentRequiredUseCase, jalroTraTrackingMapper = cardTracking)
    private val clearUserSessionUseCase: app.session3.ClearUserSessionUseCase by lazy { app.session3.ClearUserSessionUseCase(authManager = authManager) }
    private val getJalroTraUrlUseCase: app.factory2.GetJalroTraUrlUseCase by lazy { app.factory2.GetJalroTraUrlUseCase(urlRepository = gameSettingsAccessor) }
    private val betLimitRemoteMapper: di.provider.BetLimitRemoteMapper by lazy { di.provider.BetLimitRemoteMapper() }
    private val betLimitListMapper: di.provider.BetLimitListMapper by lazy { di.provider.BetLimitListMapper(betLimitRemoteMapper = betLimitRemoteMapper) }
    private val limitService: limits.LimitService by lazy { limits.LimitModule.createLimitService(retrofit = retrofit) }
    private val limitsRemoteDataSource: app.limits.remote.LimitsRemoteDataSource by lazy { app.limits.remote.LimitsRemoteDataSource(api = limitService, apiProperties = endpointUrls, dispatcherProvider = coroutineDispatchers) }
    /**
     * Limits come from the limits API and are mapped by betLimitRemoteMapper, the same instance
     * inside betLimitListMapper; the repository also takes authManager. The JalroTra screen and
     * the pre-bet checks read limits through GetBetLimitsUseCase and GetBetLimitUseCase.
     */
    private val betLimitsRepository: app.data.source.BetLimitsRepository by lazy { limits.LimitModule.createLimitRepository(remoteDataSource = limitsRemoteDataSource, mapperLimit = betLimitRemoteMapper, mapperLimits = betLimitListMapper, authManager = authManager) }
    private val getBetLimitsUseCase: app.session3.GetBetLimitsUseCase by lazy { app.session3.GetBetLimitsUseCase(betLimitsRepository = betLimitsRepository) }
    private val wrapperRenviLinSdk: app.renvilin.jalrotra.WrapperRenviLinSdk by lazy { app.renvilin.jalrotra.WrapperRenviLinSdk() }
    /**
     * Gets three datamapper instances made inline, the SDK wrapper and corePreferences.
     */
    private val jalroTraRenviLinDataSource: app.renvilin.jalrotra.JalroTraRenviLinDataSource by lazy { app.renvilin.jalrotra.JalroTraRenviLinDataSource(context = environment.context, signatureRenviLinMapper = datamapper.SignatureLoginLessMapper(), enrollDeviceMapper = datamapper.EnrollDeviceMapper(), getDevicesMapper = datamapper.GetDevicesMapper(), renviLin = wrapperRenviLinSdk, sharedPreferences = corePreferences) }
    /**
     * Joins the RenviLin data source, the shared cookie repository and a CacheHandle made inline
     * over deviceIdProvider. The init, key, enroll, id, devices, revoke, signature, status and
     * clear use cases all work on this one repository.
     */
    private val jalroTraRepositoryImpl: app.auth.AuthRepository by lazy { device.DeviceRepositoryFactory.createDeviceRepository(dataSource = jalroTraRenviLinDataSource, cookieDataSource = cookieRepository, uuidUtils = app.cache.CacheHandle(deviceIdProvider = deviceIdProvider)) }
    private val initRenviLinUseCase: app.factory2.InitRenviLinUseCase by lazy { app.factory2.InitRenviLinUseCase(authRepository = jalroTraRepositoryImpl, gameInfoAccessor = gameInfoAccessor, catalogRepository = catalogRepository) }
    private val getUserSelectedItemsUseCase: app.session3.GetUserSelectedItemsUseCase by lazy { app.session3.GetUserSelectedItemsUseCase(user = userStateLiveData) }
    private val isUserVerifiedUseCase: app.session3.IsUserVerifiedUseCase by lazy { app.session3.IsUserVerifiedUseCase(getUserUseCase = getUserUseCase) }
    private val jalroTraWarningModelMapper: jalrotra.JalroTraWarningModelMapper by lazy { jalrotra.JalroTraWarningModelMapper(context = environment.context, isUserJalroTraEligibleUseCase = isUserVerifiedUseCase, getBlockingAccountsUseCase = getUserSelectedItemsUseCase, urlRepository = gameSettingsAccessor) }
    private val jalroTraHeaderBuilder: app.factory2.JalroTraHeaderBuilder by lazy { app.factory2.JalroTraHeaderBuilder() }
    private val jalroTraHeaderModelMapper: jalrotra.JalroTraHeaderModelMapper by lazy { jalrotra.JalroTraHeaderModelMapper(getUserUseCase = getUserUseCase, getCurrentDateUseCase = getCurrentDateUseCase, qrCodeCardUseCase = jalroTraHeaderBuilder, getBlockingAccountsUseCase = getUserSelectedItemsUseCase) }
    private val jalroTraBankingSupplementStatusModelMapper: jalrotra.JalroTraBankingSupplementStatusModelMapper by lazy { jalrotra.JalroTraBankingSupplementStatusModelMapper() }
    private val amountFormatter: app.util.AmountFormatter by lazy { app.util.AmountFormatter() }
    private val jalroTraStatusModelMapper: jalrotra.JalroTraStatusModelMapper by lazy { jalrotra.JalroTraStatusModelMapper(getFormattedAmountUseCase = amountFormatter) }
    private val isBankingSupplementEnabledUseCase: factory.IsBankingSupplementEnabledUseCase by lazy { factory.IsBankingSupplementEnabledUseCase(featureFlippingRepository = remoteConfig) }
    private val jalroTraDescriptionModelMapper: jalrotra.JalroTraDescriptionModelMapper by lazy { jalrotra.JalroTraDescriptionModelMapper(getFormattedDateUseCase = utilDateFormatter) }
    private val jalroTraItemsModelMapper: jalrotra.JalroTraItemsModelMapper by lazy { jalrotra.JalroTraItemsModelMapper(jalroTraBankingSupplementStatusModelMapper = jalroTraBankingSupplementStatusModelMapper, jalroTraStatusModelMapper = jalroTraStatusModelMapper, jalroTraDescriptionModelMapper = jalroTraDescriptionModelMapper, isBankingSupplementEnabledUseCase = isBankingSupplementEnabledUseCase) }
    /**
     * Assembles the header, items and warning mappers. The header uses the current date and the
     * items use the banking supplement flag and amount formatting.
     */
    private val jalroTraModelMapper: jalrotra.JalroTraModelMapper by lazy { jalrotra.JalroTraModelMapper(jalroTraHeaderModelMapper = jalroTraHeaderModelMapper, jalroTraItemsModelMapper = jalroTraItemsModelMapper, jalroTraWarningModelMapper = jalroTraWarningModelMapper) }
    private val getCurrentDateFlowUseCase: app.util.GetCurrentDateFlowUseCase by lazy { app.util.GetCurrentDateFlowUseCase(repository = compositeRepository) }
    /**
     * Uses both the one-shot and the flowing current date from compositeRepository;
     * GetSignatureUseCase takes it.
     */
    private val pulseCountDownUseCase: app.util.PulseCountDownUseCase by lazy { app.util.PulseCountDownUseCase(currentDateFlowUseCase = getCurrentDateFlowUseCase, currentDateUseCase = getCurrentDateUseCase) }
    private val getGeneratedKeysUseCase: app.factory2.GetGeneratedKeysUseCase by lazy { app.factory2.GetGeneratedKeysUseCase(repository = jalroTraRepositoryImpl) }
    private val enrollCatalogDeviceUseCase: app.factory2.EnrollCatalogDeviceUseCase by lazy { app.factory2.EnrollCatalogDeviceUseCase(catalogRepository = catalogRepository, repository = jalroTraRepositoryImpl) }
    private val getDeviceIdUseCase: app.factory2.GetDeviceIdUseCase by lazy { app.factory2.GetDeviceIdUseCase(repository = jalroTraRepositoryImpl) }
    private val getDevicesUseCase: app.factory2.GetDevicesUseCase by lazy { app.factory2.GetDevicesUseCase(repository = jalroTraRepositoryImpl) }
    private val revokeDeviceUseCase: app.factory2.RevokeDeviceUseCase by lazy { app.factory2.RevokeDeviceUseCase(repository = jalroTraRepositoryImpl) }
    private val processEnrollmentUseCase: app.factory2.ProcessEnrollmentUseCase by lazy { app.factory2.ProcessEnrollmentUseCase(enrollDeviceUseCase = enrollCatalogDeviceUseCase, getDevicesUseCase = getDevicesUseCase, revokeDeviceUseCase = revokeDeviceUseCase, getIdUseCase = getDeviceIdUseCase, getGeneratedKeysUseCase = getGeneratedKeysUseCase) }
    /**
     * Runs enrollment through the enroll, list, revoke, id and keys use cases, together with the
     * catalog and the countdown. jalroTraViewModel is its only reader.
     */
    private val getSignatureUseCase: app.factory2.GetSignatureUseCase by lazy { app.factory2.GetSignatureUseCase(processEnrollmentUseCase = processEnrollmentUseCase, catalogRepository = catalogRepository, pulseCountDownUseCase = pulseCountDownUseCase, authRepository = jalroTraRepositoryImpl) }
    private fun jalroTraViewModel() = jalrotra.viewmodel.JalroTraViewModel(purseViewModelDelegate = purseAmountSource, initRenviLinUseCase = initRenviLinUseCase, getUserUseCase = getUserUseCase, getSignatureUseCase = getSignatureUseCase, mapper = jalroTraModelMapper, getBetLimitsUseCase = getBetLimitsUseCase, getBankingSupplementUrlUseCase = getJalroTraUrlUseCase, notifyEndBetUseCase = clearUserSessionUseCase, jalroTraTrackingMapper = cardTracking)
    private val analyticsEvent: analytics.AnalyticsEvent by lazy { analytics.AnalyticsEvent(sharedPreferences = corePreferences) }
    private val privacyPolicyStorage: prefs.PrivacyPolicyStorage by lazy { prefs.PreferencesFactory.provide(corePreferences) }
    private val privacyPolicyRepository: privacy.PrivacyPolicyRepository by lazy { privacy2.PrivacyPolicyRepositoryImpl(privacyPolicyDataSource = privacyPolicyStorage) }
    /**
     * The new-policy check and the update both read the catalog and the stored policy in
     * corePreferences, through PrivacyPolicyRepositoryImpl.
     */
    private val isNewPrivacyPolicyUseCase: privacy.IsNewPrivacyPolicyUseCase by lazy { privacy.IsNewPrivacyPolicyUseCase(catalogRepository = catalogRepository, privacyPolicyRepository = privacyPolicyRepository) }
    private val updatePrivacyPolicyUseCase: privacy.UpdatePrivacyPolicyUseCase by lazy { privacy.UpdatePrivacyPolicyUseCase(catalogRepository = catalogRepository, privacyPolicyRepository = privacyPolicyRepository) }
    private val deeplinkManager: deeplink.DeeplinkManager by lazy { deeplink.DeeplinkManager() }
    private val betShakeSettings: app.storage2.BetShakeSettings by lazy { dataSourceModule.provideContextSource(context = environment.context) }
    private val apiModule: app.di.ApiModule by lazy { app.di.ApiModule() }
    private val geolocationApi: selling.GeolocationApi by lazy { apiModule.provideApi(retrofit = retrofit) }
    /**
     * Uses a geolocation API on the shared Retrofit, the context, dispatchers and urls.
     * calvoRiaPresenter, built from it, runs in the process scope and is a lazy, so every
     * CalvoRiaActivity instance receives the same presenter.
     */
    private val calvoRiaRepository: selling.CalvoRiaRepository by lazy { apiModule.provideRepository(context = environment.context, api = geolocationApi, coroutineDispatcher = coroutineDispatchers, urlRepository = gameSettingsAccessor) }
    private val calvoRiaPresenter: calvoria.CalvoRiaPresenter by lazy { calvoria.CalvoRiaPresenter(repository = calvoRiaRepository, coroutineScope = coroutineScope, coroutineDispatcher = coroutineDispatchers, trackers = trackerCollection) }
    private val userAccessor: app.sponsorship.UserAccessor by lazy { app.sponsorship.UserAccessor(authManager = proxyAuthManager) }
    private val prizeAccessor: app.catalog.PrizeAccessor by lazy { app.catalog.PrizeAccessor(catalogRepository = catalogRepository) }
    private val repositoryProxy: app.sponsorship.RepositoryProxy by lazy { app.sponsorship.RepositoryProxy(repository = prizeAccessor) }
    private val externalUrlsMapper: app.sponsorship.ExternalUrlsMapper by lazy { app.sponsorship.ExternalUrlsMapper(urlRepository = gameSettingsAccessor) }
    private val walletModelMapper: myspace.mapper.WalletModelMapper by lazy { myspace.mapper.WalletModelMapper(useCase = amountFormatter) }
    private val cumulatedBetWeekModelMapper: myspace.mapper.CumulatedBetWeekModelMapper by lazy { myspace.mapper.CumulatedBetWeekModelMapper() }
    private val sectionTagModelMapper: myspace.mapper.SectionTagModelMapper by lazy { myspace.mapper.SectionTagModelMapper() }
    private val gameHabitsScoringModelMapper: myspace.mapper.GameHabitsScoringModelMapper by lazy { myspace.mapper.GameHabitsScoringModelMapper() }
    /**
     * Takes proxyAuthManager directly along with three model mappers.
     */
    private val sectionModelMapper: myspace.mapper.SectionModelMapper by lazy { myspace.mapper.SectionModelMapper(context = environment.context, authManager = proxyAuthManager, gameHabitsScoringModelMapper = gameHabitsScoringModelMapper, cumulatedBetWeekModelMapper = cumulatedBetWeekModelMapper, sectionTagModelMapper = sectionTagModelMapper) }
    private val mySpaceWalletDetailsModelMapper: myspace.mapper.MySpaceWalletDetailsModelMapper by lazy { myspace.mapper.MySpaceWalletDetailsModelMapper(useCase = amountFormatter) }
    private val experimentsInfoModelMapper: myspace.mapper.ExperimentsInfoModelMapper by lazy { myspace.mapper.ExperimentsInfoModelMapper() }
    private val messageInfoModelMapper: myspace.mapper.MessageInfoModelMapper by lazy { myspace.mapper.MessageInfoModelMapper() }
    private val mySpaceModelMapper: myspace.mapper.MySpaceModelMapper by lazy { myspace.mapper.MySpaceModelMapper(context = environment.context, launcherInfoModelMapper = mapperLegalMentionsMapper, messageInfoModelMapper = messageInfoModelMapper, walletModelMapper = walletModelMapper, mySpaceWalletDetailsModelMapper = mySpaceWalletDetailsModelMapper, experimentsInfoModelMapper = experimentsInfoModelMapper, sectionModelMapper = sectionModelMapper) }
    private val featureGate: app.game.config.FeatureGate by lazy { app.game.config.FeatureGate(featureFlippingRepository = remoteConfig, flag = app.betting.model.FeatureFlag2.GlobalFlag.GlobalJalroTra) }
    private val isCardActivatedUseCase: app.factory2.IsCardActivatedUseCase by lazy { app.factory2.IsCardActivatedUseCase(isUserVerifiedUseCase = isUserVerifiedUseCase, featureGate = featureGate) }
    private val sponsorshipModelMapper: myspace.mapper.SponsorshipModelMapper by lazy { myspace.mapper.SponsorshipModelMapper(context = environment.context, getFormattedAmountUseCase = amountFormatter) }
    /**
     * Reads prizes from the catalog, the winning url store, the auth manager, the user, card
     * activation and sponsorship mapping.
     */
    private val sponsorshipEntriesUseCase: app.sponsorship.SponsorshipEntriesUseCase by lazy { app.sponsorship.SponsorshipEntriesUseCase(repository = prizeAccessor, pvgDataSource = winningUrlStore, authManager = proxyAuthManager, userUseCase = userAccessor, isFDJCardActivatedUseCase = isCardActivatedUseCase, sponsorshipModelMapper = sponsorshipModelMapper) }
    private val mySpaceTracker: myspace.MySpaceTracker by lazy { myspace.MySpaceTracker(trackingModelMapper = analyticsFacade) }
    private val trackingDataProvider: app.sponsorship.TrackingDataProvider by lazy { app.sponsorship.TrackingDataProvider(trackingManager = analyticsFacade) }
    private val privacyPolicyTracker: myspace.PrivacyPolicyTracker by lazy { myspace.PrivacyPolicyTracker(trackingModelMapper = analyticsFacade) }
    private val sessionStateProvider: app.sponsorship.SessionStateProvider by lazy { app.sponsorship.SessionStateProvider(sessionManager = sessionManager) }
    private val mySpaceAmounts: myspace.MySpaceAmounts by lazy { myspace.MySpaceAmounts() }
    /**
     * Gets fourteen collaborators, among them validateMissionUseCase, which it shares with
     * proxyAuthManager.
     */
    private fun mySpaceViewModel() = myspace.viewmodel.MySpaceViewModel(dispatcherProvider = coroutineDispatchers, userUseCase = userAccessor, sectionsUseCase = sponsorshipEntriesUseCase, isNewPrivacyPolicyUseCase = isNewPrivacyPolicyUseCase, updatePrivacyPolicyUseCase = updatePrivacyPolicyUseCase, messageInfoUseCase = repositoryProxy, urlUseCase = externalUrlsMapper, sessionDurationUseCase = sessionStateProvider, mySpaceModelMapper = mySpaceModelMapper, mySpaceTrackingMapper = mySpaceTracker, amountsTrackingMapper = mySpaceAmounts, privacyPolicyTrackingMapper = privacyPolicyTracker, getExperimentsInfoUseCase = trackingDataProvider, validateMissionUseCase = validateMissionUseCase)
    private fun statisticsRoutingViewModel() = statistics.StatisticsRoutingViewModel(isStatisticsForGameEnabledUseCase = isStatisticsForGameEnabledUseCase)
    // The lobby switch is the catalog's "front DaldeRel" flag.
    private val frontDaldeRelGate: config.FlaggingGate by lazy {
        object : config.FlaggingGate {
            /**
             * The getter asks remoteConfig on every read, so a changed flag is seen the next time
             * isEnabled is read; the gate itself caches nothing.
             */
            override val isEnabled: Boolean get() = remoteConfig.isEnabled(app.betting.model.FeatureFlag2.GlobalFlag.GlobalFrontDaldeRel)
        }
    }
    private fun lobbyAvailabilityViewModel() = intents.LobbyAvailabilityViewModel(useCase = frontDaldeRelGate)
    /**
     * Gets remoteConfig itself rather than a use case.
     */
    private fun registrationPostRegistrationViewModel() = registration.PostRegistrationViewModel(remoteConfig = remoteConfig)
    private val catalogEntryAccessor: app.catalog.CatalogEntryAccessor by lazy { app.catalog.CatalogEntryAccessor(catalogRepository = catalogRepository) }
    private val obteVikRemoteDataSource: obtevik.datasource.ObteVikRemoteDataSource by lazy { itf.ItfModule.provideObteVikRemoteDataSource(api = itfRemoteApi, dispatcherProvider = coroutineDispatchers, apiProperties = endpointUrls) }
    private val obteVikRepository: app.obtevik.ObteVikRepository by lazy { itf.ItfModule.provideObteVikRepository(dataSource = obteVikRemoteDataSource, mapper = app.jackpot2.ProgressiveJackpotFinder()) }
    /**
     * The ObteVik amount comes from the ITF data source, a repository with a
     * ProgressiveJackpotFinder made inline, and the catalog entry accessor. The TalraRix, games
     * home and draw results view models share this use case.
     */
    private val getObteVikAmountUseCase: app.usecases.GetObteVikAmountUseCase by lazy { app.usecases.GetObteVikAmountUseCase(dispatchers = coroutineDispatchers, obteVikRepository = obteVikRepository, gameConfigRepository = catalogEntryAccessor) }
    private val talraRixTracker: app.tracking.TalraRixTracker by lazy { app.tracking.TalraRixTracker(trackingManager = analyticsFacade) }
    private val legalMentionMapper: app.hasard.mapper.LegalMentionMapper by lazy { app.hasard.mapper.LegalMentionMapper() }
    private val gameInfoMapper: app.hasard.mapper.GameInfoMapper by lazy { app.hasard.mapper.GameInfoMapper(legalMentionMapper = legalMentionMapper) }
    /**
     * GameInfoMapper and GameContentMapper share one LegalMentionMapper, which the banner, slice
     * and page mappers below reuse too.
     */
    private val gameContentMapper: app.hasard.mapper.GameContentMapper by lazy { app.hasard.mapper.GameContentMapper(prizeMapper = gameInfoMapper, legalMentionMapper = legalMentionMapper) }
    private val bonusAccessor: app.catalog.BonusAccessor by lazy { app.catalog.BonusAccessor(catalogRepository = catalogRepository) }
    private val jackpotInfoMapper: draw.mapping.JackpotInfoMapper by lazy { draw.mapping.JackpotInfoMapper(nextSMJGRepository = bonusAccessor) }
    private val drawAnnounceRemoteDataSource: app.drawhistory.DrawAnnounceRemoteDataSource by lazy { app.drawhistory.DrawAnnounceRemoteDataSource(api = retrofit.create(drawinfo.remote.DrawInfoApi::class.java), dispatchers = coroutineDispatchers) }
    /**
     * The draw announce repository: draw info API, game catalog, urls and JackpotInfoMapper, which
     * reads the bonus accessor. Game details, pages, variations, post-registration and the
     * announce-with-mention use case read this one instance.
     */
    private val drawRepository: app.draw.api.DrawRepository by lazy { drawinfo.remote.DrawInfoModule.provideDrawAnnounceRepository(drawAnnounceDataSource = drawAnnounceRemoteDataSource, gamesPropertiesRepository = gameCatalogAccessor, dispatchers = coroutineDispatchers, apiPropertiesRepository = endpointUrls, drawAnnounceRemoteMapper = jackpotInfoMapper) }
    private val gameTypeResolver: app.game.config.GameTypeResolver by lazy { app.game.config.GameTypeResolver(gameCatalogAccessor = gameCatalogAccessor) }
    private val gameDetailsRemoteDataSource: gamedetails.GameDetailsRemoteDataSource by lazy { gamedetails.GameDetailsRemoteDataSource(api = retrofit.create(hasard.remote.HasardApi::class.java), dispatcher = coroutineDispatchers, apiPropertiesRepository = endpointUrls) }
    /**
     * Also reads drawRepository and resolves catalog game types through gameTypeResolver.
     * pagesRepositoryImpl and the post-registration game use case share it.
     */
    private val gameDetailsRepository: games.GameDetailsRepository by lazy { hasard.remote.HasardRemoteModule.provideGameRepository(remoteDataSource = gameDetailsRemoteDataSource, gamesPropertiesRepository = gameCatalogAccessor, drawAnnounceRepository = drawRepository, mapper = gameContentMapper, getCatalogGameTypeByOfferAndGameCodeUseCase = gameTypeResolver) }
    private val isTabletDeviceUseCase: app.util.IsTabletDeviceUseCase by lazy { app.util.IsTabletDeviceUseCase(context = environment.context) }
    private val bannerActionMapper: app.pages.mapping.BannerActionMapper by lazy { app.pages.mapping.BannerActionMapper() }
    private val countdownMapper: app.hasard.mapper.CountdownMapper by lazy { app.hasard.mapper.CountdownMapper(timeZone = environment.timeZone) }
    private val uriContentDecoder: app.util.UriContentDecoder by lazy { app.util.UriContentDecoder(context = environment.context) }
    private val deeplinkUrlBuilder: app.hasard.mapper.DeeplinkUrlBuilder by lazy { app.hasard.mapper.DeeplinkUrlBuilder(getDeeplinkUseCase = uriContentDecoder) }
    private val bannerGameMapper: app.pages.mapping.BannerGameMapper by lazy { app.pages.mapping.BannerGameMapper(gameContentMapper = gameContentMapper, countdownMapper = countdownMapper, routingMapper = deeplinkUrlBuilder) }
    private val bannerEventMapper: app.pages.mapping.BannerEventMapper by lazy { app.pages.mapping.BannerEventMapper(countdownMapper = countdownMapper, gameContentMapper = gameContentMapper, bannerActionMapper = bannerActionMapper, routingMapper = deeplinkUrlBuilder, legalMentionMapper = legalMentionMapper, getCatalogGameTypeByOfferAndGameCodeUseCase = gameTypeResolver) }
    private val obteVikSliceMapper: app.hasard.mapper.ObteVikSliceMapper by lazy { app.hasard.mapper.ObteVikSliceMapper(legalMentionMapper = legalMentionMapper) }
    /**
     * Reads slicePageMapper, declared further down, and SliceMapper2 on the next line reads
     * sliceMapper, also declared later. Since each is a lazy, declaration order has no effect, and
     * the first read of bannerMapper builds them as needed.
     */
    private val bannerMapper: app.pages.mapping.BannerMapper by lazy { app.pages.mapping.BannerMapper(getCatalogGameTypeByOfferAndGameCodeUseCase = gameTypeResolver, isTabletUseCase = isTabletDeviceUseCase, bannerGameMapper = bannerGameMapper, countdownMapper = countdownMapper, obteVikBannerMapper = obteVikSliceMapper, bannerEventMapper = bannerEventMapper, bannerActionMapper = bannerActionMapper, bannerQuickFLashMapper = slicePageMapper, legalMentionMapper = legalMentionMapper) }
    private val sliceMapper2: app.hasard.mapper.SliceMapper2 by lazy { app.hasard.mapper.SliceMapper2(bannerMapper = bannerMapper, carouselMapper = sliceMapper) }
    private val carouselVisibilityChecker: carousel.visibility.CarouselVisibilityChecker by lazy { carousel.visibility.CarouselVisibilityChecker(buildConfig = environment.buildConfig) }
    private val simpleBannerMapper: app.pages.mapping.SimpleBannerMapper by lazy { app.pages.mapping.SimpleBannerMapper(isTabletUseCase = isTabletDeviceUseCase) }
    /**
     * Turns pages into slices using SliceMapper2 for banners and carousels, SimpleBannerMapper,
     * the legal mentions mapper and CarouselVisibilityChecker, which reads the build config.
     */
    private val slicePageBuilder: app.hasard.mapper.SlicePageBuilder by lazy { app.hasard.mapper.SlicePageBuilder(slicesMapper = sliceMapper2, bannerPromotionMapper = simpleBannerMapper, legalMentionMapper = legalMentionMapper, sliceVersionVerificationHandler = carouselVisibilityChecker) }
    private val pagesRemoteDataSource: pages.remote.PagesRemoteDataSource by lazy { pages.remote.PagesRemoteDataSource(api = retrofit.create(hasard.remote.HasardApi::class.java), dispatcher = coroutineDispatchers, apiPropertiesRepository = endpointUrls) }
    private val slicePageMapper: app.pages.mapping.SlicePageMapper by lazy { app.pages.mapping.SlicePageMapper(gameContentMapper = gameContentMapper, countdownMapper = countdownMapper, routingMapper = deeplinkUrlBuilder) }
    private val sliceMapper: app.hasard.mapper.SliceMapper by lazy { app.hasard.mapper.SliceMapper(carouselEditoMapper = app.hasard.mapper.CarouselEditoMapper(uriUtils = app.util2.UriParser()), carouselGameMapper = app.hasard.mapper.CarouselGameMapper(getCatalogGameTypeByOfferAndGameCodeUseCase = gameTypeResolver, gameContentMapper = gameContentMapper, countdownMapper = countdownMapper, routingMapper = deeplinkUrlBuilder), sliceVersionVerificationHandler = carouselVisibilityChecker) }
    /**
     * Joins remote pages, game details, draw announces, segments and catalog entries. The remote
     * page, default page, registration page, home page, per-game page and plain page use cases all
     * use this one repository.
     */
    private val pagesRepositoryImpl: app.pages.repository.PagesRepositoryImpl by lazy { app.pages.repository.PagesRepositoryImpl(remoteDataSource = pagesRemoteDataSource, gameDetailsRepository = gameDetailsRepository, drawAnnounceRepository = drawRepository, segmentationRepository = segmentRepository, gameConfigRepository = catalogEntryAccessor, pagesMapper = slicePageBuilder) }
    private val getRemotePageUseCase: app.usecases.GetRemotePageUseCase by lazy { app.usecases.GetRemotePageUseCase(pagesRemoteRepository = pagesRepositoryImpl) }
    private val bannerTrackingDataMapper: app.banner.mapper.BannerTrackingDataMapper by lazy { app.banner.mapper.BannerTrackingDataMapper(gamesPropertiesRepository = gameCatalogAccessor) }
    private val mapperCountdownMapper: countdown.mapper.CountdownMapper by lazy { countdown.mapper.CountdownMapper(getCurrentDateUseCase = getCurrentDateUseCase) }
    private val bannerButtonMapper: app.banner.mapper.BannerButtonMapper by lazy { app.banner.mapper.BannerButtonMapper() }
    /**
     * The banner image and text mappers share the button mapper, the countdown mapper on the
     * current date and the banner tracking data mapper.
     */
    private val bannerImageMapper: app.banner.mapper.BannerImageMapper by lazy { app.banner.mapper.BannerImageMapper(bannerButtonModelMapper = bannerButtonMapper, countdownModelMapper = mapperCountdownMapper, bannerTrackingDataMapper = bannerTrackingDataMapper) }
    private val jackpotTextMapper: jackpot.ui.JackpotTextMapper by lazy { jackpot.ui.JackpotTextMapper(context = environment.context) }
    private val stakeModelMapper: app.home.mapper.StakeModelMapper by lazy { app.home.mapper.StakeModelMapper() }
    private val bannerQuickFlashMapper: app.banner.mapper.BannerQuickFlashMapper by lazy { app.banner.mapper.BannerQuickFlashMapper(stakeModelMapper = stakeModelMapper, countdownMapper = mapperCountdownMapper, quickFlashJackpotModelMapper = jackpotTextMapper, bannerTrackingDataMapper = bannerTrackingDataMapper) }
    private val htmlMapper: app.home.mapper.HtmlMapper by lazy { app.home.mapper.HtmlMapper() }
    private val stickerModelMapper: app.home.mapper.StickerModelMapper by lazy { app.home.mapper.StickerModelMapper() }
    private val jackpotSubtitleMapper: jackpot.ui.JackpotSubtitleMapper by lazy { jackpot.ui.JackpotSubtitleMapper(context = environment.context) }
    private val jackpotInstantGameUiMapper: jackpot.ui.JackpotInstantGameUiMapper by lazy { jackpot.ui.JackpotInstantGameUiMapper() }
    private val tileModelMapper: app.home.mapper.TileModelMapper by lazy { app.home.mapper.TileModelMapper(gamesPropertiesRepository = gameCatalogAccessor, stakeModelMapper = stakeModelMapper, jackpotRTGUIModelMapper = jackpotSubtitleMapper, jackpotInstantGameUIModelMapper = jackpotInstantGameUiMapper, stickerModelMapper = stickerModelMapper, htmlMapper = htmlMapper) }
    private val carouselModelMapper: app.home.mapper.CarouselModelMapper by lazy { app.home.mapper.CarouselModelMapper(tileModelMapper = tileModelMapper) }
    private val winnerDescriptionFactory: app.draw.text.WinnerDescriptionFactory by lazy { app.draw.text.WinnerDescriptionFactory(context = environment.context) }
    private val jackpotLabelFactory: app.draw.text.JackpotLabelFactory by lazy { app.draw.text.JackpotLabelFactory(context = environment.context) }
    private val jackpotFullRtgUiMapper: jackpot.ui.JackpotFullRtgUiMapper by lazy { jackpot.ui.JackpotFullRtgUiMapper(context = environment.context, getFormattedDateUseCase = utilDateFormatter, jackpotCaptionMapper = winnerDescriptionFactory, jackpotCurrencyMapper = jackpotLabelFactory) }
    private val jackpotGameUiMapper: jackpot.ui.JackpotGameUiMapper by lazy { jackpot.ui.JackpotGameUiMapper(jackpotFullRTGUIModelMapper = jackpotFullRtgUiMapper, jackpotInstantGameUIModelMapper = jackpotInstantGameUiMapper) }
    private val mapperBannerGameMapper: app.banner.mapper.BannerGameMapper by lazy { app.banner.mapper.BannerGameMapper(stakeModelMapper = stakeModelMapper, stickerModelMapper = stickerModelMapper, countdownMapper = mapperCountdownMapper, jackpotUIModelMapper = jackpotGameUiMapper, bannerTrackingDataMapper = bannerTrackingDataMapper) }
    private val bannerObteVikMapper: app.banner.mapper.BannerObteVikMapper by lazy { app.banner.mapper.BannerObteVikMapper(bannerTrackingDataMapper = bannerTrackingDataMapper) }
    private val bannerTextMapper: app.banner.mapper.BannerTextMapper by lazy { app.banner.mapper.BannerTextMapper(bannerButtonModelMapper = bannerButtonMapper, countdownModelMapper = mapperCountdownMapper, bannerTrackingDataMapper = bannerTrackingDataMapper) }
    private val timeModelMapper: app.home.mapper.TimeModelMapper by lazy { app.home.mapper.TimeModelMapper() }
    private val timeCellMapper: countdown.mapper.TimeCellMapper by lazy { countdown.mapper.TimeCellMapper(getCurrentDateUseCase = getCurrentDateUseCase, timeCellModelMapper = timeModelMapper) }
    private val mapperBannerEventMapper: app.banner.mapper.BannerEventMapper by lazy { app.banner.mapper.BannerEventMapper(eventCountdownTimerMapper = timeCellMapper, jackpotUIModelMapper = jackpotGameUiMapper, stakeModelMapper = stakeModelMapper, stickerModelMapper = stickerModelMapper, bannerTrackingDataMapper = bannerTrackingDataMapper) }
    /**
     * Gathers seven banner and carousel mappers. It is the one instance placed in every slices
     * delegate.
     */
    private val sliceModelMapper: app.home.mapper.SliceModelMapper by lazy { app.home.mapper.SliceModelMapper(bannerImageModelMapper = bannerImageMapper, bannerTextModelMapper = bannerTextMapper, bannerGameModelMapper = mapperBannerGameMapper, bannerEventModelMapper = mapperBannerEventMapper, bannerObteVikModelMapper = bannerObteVikMapper, bannerQuickFlashModelMapper = bannerQuickFlashMapper, carouselModelMapper = carouselModelMapper) }
    private val selvaVelRemoteDataSource: selvavel.datasource.SelvaVelRemoteDataSource by lazy { selvavel.datasource.SelvaVelRemoteDataSource(api = retrofit.create(hasard.remote.HasardApi::class.java), dispatcher = coroutineDispatchers, apiPropertiesRepository = endpointUrls) }
    /**
     * Uses the draw announce repository, the SelvaVel data source and SliceMapper2, the same
     * mapper instance that SlicePageBuilder uses.
     */
    private val variationsListRepository: app.variations.repository.VariationsListRepository by lazy { hasard.remote.HasardRemoteModule.provideSamObserveSlicesRepository(drawAnnounceRepository = drawRepository, remoteDataSource = selvaVelRemoteDataSource, slicesMapper = sliceMapper2) }
    private val listVariationsUseCase: app.variations.ListVariationsUseCase by lazy { app.variations.ListVariationsUseCase(variationsListRepository = variationsListRepository) }
    private val isPegaPersonalizationEnabledUseCase: app.game.config.IsPegaPersonalizationEnabledUseCase by lazy { app.game.config.IsPegaPersonalizationEnabledUseCase(featureFlippingRepository = remoteConfig) }
    private val isUserVariationEligibleUseCase: app.variation.usecase.IsUserVariationEligibleUseCase by lazy { app.variation.usecase.IsUserVariationEligibleUseCase(authManager = authManager) }
    private val pageItemsDataSource: pagesource.PageItemsDataSource by lazy { pagesource.PageItemsDataSource(api = retrofit.create(pageapi.PageApi::class.java), apiPropertiesRepository = endpointUrls, dispatcher = coroutineDispatchers) }
    private val pageItemsRepository: app.tracking4.PageItemsRepository by lazy { pagerepository.PageItemsRepositoryImpl(dataSource = pageItemsDataSource, mapper = pagemapper.PageItemsMapper()) }
    private val getUserVariationsUseCase: app.variation.usecase.GetUserVariationsUseCase by lazy { app.variation.usecase.GetUserVariationsUseCase(pageItemsRepository = pageItemsRepository) }
    /**
     * Eligible variations need the PEGA flag, a user check on authManager, the user's page items
     * and the variation list. UserVariationsVerificationHandler and UpdateSlicesUseCase are built
     * on top of it.
     */
    private val getEligibleUserVariationsUseCase: app.variations.GetEligibleUserVariationsUseCase by lazy { app.variations.GetEligibleUserVariationsUseCase(isPEGAPersonalizationEnabledUseCase = isPegaPersonalizationEnabledUseCase, isUserVariationEligibleUseCase = isUserVariationEligibleUseCase, getUserVariationsUseCase = getUserVariationsUseCase, getListVariationsUseCase = listVariationsUseCase) }
    private val userVariationsVerificationHandler: slices.verification.UserVariationsVerificationHandler by lazy { slices.verification.UserVariationsVerificationHandler(getEligibleUserVariationsUseCase = getEligibleUserVariationsUseCase) }
    private val updateSlicesUseCase: app.variations.UpdateSlicesUseCase by lazy { app.variations.UpdateSlicesUseCase(userVariationsVerificationHandler = userVariationsVerificationHandler) }
    private val legalMentionsTextMapper: app.home.mapper.LegalMentionsTextMapper by lazy { app.home.mapper.LegalMentionsTextMapper() }
    private val traceVariationImpressionUseCase: app.variation.usecase.TraceVariationImpressionUseCase by lazy { app.variation.usecase.TraceVariationImpressionUseCase(pageItemsRepository = pageItemsRepository) }
    /**
     * Impressions and clicks are both traced through pageItemsRepository, which also supplies the
     * user's variations.
     */
    private val traceVariationClickUseCase: app.variation.usecase.TraceVariationClickUseCase by lazy { app.variation.usecase.TraceVariationClickUseCase(pageItemsRepository = pageItemsRepository) }
    // Videos of the slices are read through one cache on disk, shared by the whole app.
    private val videoCache: androidx.media3.datasource.cache.SimpleCache by lazy { networkModule.createVideoCache(contentDirectory = networkModule.createVideoCacheDirectory(context = environment.context), context = environment.context) }
    /**
     * Reads through the disk cache above, so every player built from this factory shares the
     * cached video data.
     */
    private val mediaSourceFactory: androidx.media3.exoplayer.source.MediaSource.Factory by lazy { networkModule.createCacheSourceFactory(cacheDataSourceFactory = networkModule.createVideoCacheDataSourceFactory(videoCache = videoCache, context = environment.context)) }
    /**
     * A getter, not a lazy: each read calls appModule.provideSlicesRepository again, so each view
     * model that receives slicesViewModelDelegate gets its own delegate. The mappers, date flow,
     * slices use case and media source factory inside it are the shared ones.
     */
    private val slicesViewModelDelegate: app.slices.SlicesViewModelDelegate get() = appModule.provideSlicesRepository(sliceModelMapper = sliceModelMapper, legalMentionsMapper = legalMentionsTextMapper, getCurrentDateFlowUseCase = getCurrentDateFlowUseCase, countDownTimerModelMapper = mapperCountdownMapper, eventCountdownTimerMapper = timeCellMapper, updateSlicesUseCase = updateSlicesUseCase, mediaSourceFactory = mediaSourceFactory)
    /**
     * Makes an ObteVikModelMapper inline, so each TalraRix view model gets its own.
     */
    private fun talraRixViewModel() = talrarix.viewmodel.TalraRixViewModel(trackingMapper = talraRixTracker, getTalraRixUseCase = getRemotePageUseCase, getObteVikAmountUseCase = getObteVikAmountUseCase, searchButtonModelMapper = app.home.mapper.ObteVikModelMapper(), slicesViewModelDelegate = slicesViewModelDelegate, traceVariationImpressionUseCase = traceVariationImpressionUseCase, traceVariationClickUseCase = traceVariationClickUseCase)
    private val postRegistrationBannerTracking: app.factory3.PostRegistrationBannerTracking by lazy { app.factory3.PostRegistrationBannerTracking(trackingManager = analyticsFacade) }
    private val getDefaultPageUseCase: app.usecases.GetDefaultPageUseCase by lazy { app.usecases.GetDefaultPageUseCase(pagesRemoteRepository = pagesRepositoryImpl) }
    /**
     * Uses the default page and mapperBannerGameMapper, and traces impressions and clicks through
     * the same use cases as the home.
     */
    private fun postRegistrationViewModel() = app.postregistration.PostRegistrationViewModel(getPostRegistrationUseCase = getDefaultPageUseCase, getUserUseCase = getUserFlowUseCase, trackingMapper = postRegistrationBannerTracking, bannerGameModelMapper = mapperBannerGameMapper, slicesViewModelDelegate = slicesViewModelDelegate, traceVariationImpressionUseCase = traceVariationImpressionUseCase, traceVariationClickUseCase = traceVariationClickUseCase)
    private val rtgBannerMapper: app.factory3.RtgBannerMapper by lazy { app.factory3.RtgBannerMapper(context = environment.context, countdownMapper = mapperCountdownMapper, jackpotFullRTGUIModelMapper = jackpotFullRtgUiMapper, legalMentionsMapper = legalMentionsTextMapper, stakeModelMapper = stakeModelMapper) }
    private val drawCodeAccessor: app.catalog.DrawCodeAccessor by lazy { app.catalog.DrawCodeAccessor(catalogRepository = catalogRepository) }
    /**
     * Reads draw codes from the catalog, draw announces, the current date and game details.
     */
    private val getPostRegistrationGameUseCase: postregistration.GetPostRegistrationGameUseCase by lazy { postregistration.GetPostRegistrationGameUseCase(postRegistrationGamesRepository = drawCodeAccessor, drawAnnounceRepository = drawRepository, dateNowRepository = compositeRepository, gameDetailsRepository = gameDetailsRepository) }
    private fun postRegistrationViewModel2() = app.postregistration.PostRegistrationViewModel2(getPostRegistrationGameUseCase = getPostRegistrationGameUseCase, trackingMapper = postRegistrationBannerTracking, gameMapper = rtgBannerMapper, getCurrentDateFlowUseCase = getCurrentDateFlowUseCase)
    private val biometricTracker: biometric.BiometricTracker by lazy { biometric.BiometricTracker(trackingManager = analyticsFacade) }
    /**
     * Builds its IsEventPostRegistrationEnabledUseCase inline over remoteConfig; AuthActivity is
     * its only user.
     */
    private fun trackingViewModel() = app.tracking3.TrackingViewModel(trackingMapper = biometricTracker, isEventPostRegistrationEnabledUseCase = app.game.config.IsEventPostRegistrationEnabledUseCase(featureFlippingRepository = remoteConfig), isUserJalroTraEligibleUseCase = isUserVerifiedUseCase)
    private val hasGameHabitScoringCodeChangedUseCase: app.session3.HasGameHabitScoringCodeChangedUseCase by lazy { app.session3.HasGameHabitScoringCodeChangedUseCase(getGameHabitScoringCodeUseCase = getGameHabitScoringCodeUseCase, getUserFlowUseCase = getUserFlowUseCase) }
    /**
     * Makes three use cases inline (last display date, segment and bet bingo limit flag) and uses
     * the catalog, the current date and the session state. The date read here and the date saved
     * by the next line both go through preferencesDataSource and offsetDateTimeMapper.
     */
    private val isUserEligibleToBingoLimitationDecreaseUseCase: app.session3.IsUserEligibleToBingoLimitationDecreaseUseCase by lazy { app.session3.IsUserEligibleToBingoLimitationDecreaseUseCase(getBingoLimitationLastDisplayDateUseCase = app.session3.GetBingoLimitationLastDisplayDateUseCase(preferencesDataSource = preferencesDataSource, offsetDateTimeMapper = offsetDateTimeMapper), gameConfigRepository = catalogEntryAccessor, getCurrentDateUseCase = getCurrentDateUseCase, getSegmentUseCase = app.registration.GetSegmentUseCase(segmentationRepository = segmentRepository), catalogRepository = catalogRepository, isBetBingoLimitEnabledUseCase = app.game.config.BetBingoLimitEnabledUseCase(featureFlippingRepository = remoteConfig), isUserConnectedUseCase = sessionState) }
    private val saveBingoLimitationLastDisplayDateUseCase: app.session3.SaveBingoLimitationLastDisplayDateUseCase by lazy { app.session3.SaveBingoLimitationLastDisplayDateUseCase(preferencesDataSource = preferencesDataSource, offsetDateTimeMapper = offsetDateTimeMapper, getCurrentDateUseCase = getCurrentDateUseCase) }
    private fun lobbyBingoViewModel() = lobby.viewmodel.LobbyBingoViewModel(isUserEligibleToBingoLimitationDecreaseUseCase = isUserEligibleToBingoLimitationDecreaseUseCase, setBingoLimitationLastDisplayDateUseCase = saveBingoLimitationLastDisplayDateUseCase)
    private fun riskyGamesViewModel() = lobby.viewmodel.RiskyGamesViewModel(hasGameHabitScoringCodeChangedUseCase = hasGameHabitScoringCodeChangedUseCase, isRiskyGamesEnabledUseCase = isRiskyGamesEnabledUseCase)
    private val getFavoriteCountsUseCase: bet.favorite.usecase.GetFavoriteCountsUseCase by lazy { bet.favorite.usecase.GetFavoriteCountsUseCase(favoriteRepository = betGridRepository) }
    /**
     * Lists games from the catalog together with their favorite counts from betGridRepository.
     */
    private val getGameListForFavoriteUseCase: app.favorite.home.GetGameListForFavoriteUseCase by lazy { app.favorite.home.GetGameListForFavoriteUseCase(context = environment.context, gamesPropertiesRepository = gameCatalogAccessor, getFavoriteNumberUseCase = getFavoriteCountsUseCase) }
    private val favoriteHomeTracking: app.favorite.home.FavoriteHomeTracking by lazy { app.favorite.home.FavoriteHomeTracking(trackingModelMapper = analyticsFacade) }
    private fun favoriteHomeViewModel() = app.favorite.home.FavoriteHomeViewModel(useCase = getGameListForFavoriteUseCase, trackingMapper = favoriteHomeTracking, coroutineDispatcherProvider = coroutineDispatchers, getUserPurseAmountUseCase = getUserPurseAmountUseCase)
    private val betGridFactory: app.bet.grid3.BetGridFactory by lazy { app.bet.grid3.BetGridFactory() }
    private val albeVexTracker: albevex.AlbeVexTracker by lazy { albevex.AlbeVexTracker(trackingModelMapper = analyticsFacade) }
    private val selectorItemFactory: app.bet.grid3.SelectorItemFactory by lazy { app.bet.grid3.SelectorItemFactory() }
    /**
     * The app.theme2 type, shared by the grid builders, mappers and most bet, result and
     * simulation screens.
     */
    private val theme2GameThemeProvider: app.theme2.GameThemeProvider by lazy { app.theme2.GameThemeProvider(isKeno2025EnabledUseCase = startDateFeatureUseCase) }
    private val grid3GridBuilder: app.bet.grid3.GridBuilder by lazy { app.bet.grid3.GridBuilder(gameThemeProvider = theme2GameThemeProvider) }
    private val grid3BetGridMapper: app.bet.grid3.BetGridMapper by lazy { app.bet.grid3.BetGridMapper(context = environment.context, betMultiplesUtils = winningsCalculator, gameThemeProvider = theme2GameThemeProvider) }
    private val toggleItemFactory: app.bet.grid3.ToggleItemFactory by lazy { app.bet.grid3.ToggleItemFactory(context = environment.context, gameThemeProvider = theme2GameThemeProvider) }
    /**
     * Combines the grid builder, the grid, option and selector mappers, WinningsCalculator and the
     * theme.
     */
    private val betDraftUiMapper: albevex.BetDraftUiMapper by lazy { albevex.BetDraftUiMapper(getGridForGameTypeUseCase = grid3GridBuilder, favoriteGridToUiModelMapper = grid3BetGridMapper, favoriteOptionToUIModelMapper = toggleItemFactory, newBetOptionModelMapper = selectorItemFactory, betMultiplesUtils = winningsCalculator, gameThemeProvider = theme2GameThemeProvider) }
    /**
     * Uses the config data source that drawTypeRepository also reads, plus urls and the Keno 2025
     * switch. BetConfigTypeUseCase over it serves favorites creation, simulation, receipt details
     * and the pack recap.
     */
    private val betTypesSource: bettype.source.BetTypesSource by lazy { config.ConfigModule.provideBetTypesSource(configRemoteDataSource = configRemoteDataSource, apiPropertiesRepository = endpointUrls, isKeno2025EnabledUseCase = startDateFeatureUseCase) }
    private val betConfigTypeUseCase: bet.config.BetConfigTypeUseCase by lazy { bet.config.BetConfigTypeUseCase(betConfigTypeRepository = betTypesSource) }
    private fun albeVexViewModel() = favorite.creation.AlbeVexViewModel(multiplesUseCase = betConfigTypeUseCase, mapper = betDraftUiMapper, coroutineContextProvider = coroutineDispatchers, addGridToFavoriteListUseCase = addGridToFavoriteListUseCase, trackingMapper = albeVexTracker, betDraftToBetGridMapper = betGridFactory, getUserPurseAmountUseCase = getUserPurseAmountUseCase)
    private val getFavoriteByGameTypeUseCase: bet.favorite.usecase.GetFavoriteByGameTypeUseCase by lazy { bet.favorite.usecase.GetFavoriteByGameTypeUseCase(favoriteRepository = betGridRepository) }
    private val favoriteTracker: favorite.grid.FavoriteTracker by lazy { favorite.grid.FavoriteTracker(trackingModelMapper = analyticsFacade) }
    private val betGridLabelFactory: app.bet.mapper.BetGridLabelFactory by lazy { app.bet.mapper.BetGridLabelFactory(getFormattedAmountUseCase = amountFormatter, betMultiplesUtils = winningsCalculator) }
    private val gridModelFactory: app.bet.mapper.GridModelFactory by lazy { app.bet.mapper.GridModelFactory(gameThemeProvider = theme2GameThemeProvider) }
    private val gridListMapper: favorite.grid.GridListMapper by lazy { favorite.grid.GridListMapper(ballsMapper = gridModelFactory, gridModelMapper = betGridLabelFactory) }
    /**
     * Reads grids as a flow and maps them through GridListMapper, with the theme-aware ball
     * factory and the label factory.
     */
    private fun favoriteListViewModel() = favorite.list.FavoriteListViewModel(getFavoriteUseCase = getFavoriteGridsFlowUseCase, deleteFavoriteWithIdUseCase = getFavoriteByGameTypeUseCase, mapper = gridListMapper, coroutineContextProvider = coroutineDispatchers, isKeno2025EnabledUseCase = startDateFeatureUseCase, trackingMapper = favoriteTracker, getUserPurseAmountUseCase = getUserPurseAmountUseCase)
    private val offerLinkProvider: app.betinfo.OfferLinkProvider by lazy { app.betinfo.OfferLinkProvider(repository = endpointUrls) }
    private val replayCardFactory: app.bet.mapper.ReplayCardFactory by lazy { app.bet.mapper.ReplayCardFactory(context = environment.context) }
    private val daldeRelModelMapper: app.dalderel.mapper.DaldeRelModelMapper by lazy { app.dalderel.mapper.DaldeRelModelMapper(replayStickyModelMapper = replayCardFactory) }
    private val daldeRelRemoteDataSource: gamedetails.DaldeRelRemoteDataSource by lazy { gamedetails.DaldeRelRemoteDataSource(api = retrofit.create(hasard.remote.HasardApi::class.java), apiPropertiesRepository = endpointUrls, dispatcher = coroutineDispatchers) }
    private val gameRemoteMapper: game.mapping.GameRemoteMapper by lazy { game.mapping.GameRemoteMapper() }
    /**
     * Comes from HasardRemoteModule over the DaldeRel data source and GameRemoteMapper;
     * EventsFetcher wraps it for DaldeRelViewModel2.
     */
    private val productLookup: app.lookup.api.ProductLookup by lazy { hasard.remote.HasardRemoteModule.provideDaldeRelRepository(daldeRelRemoteDataSource = daldeRelRemoteDataSource, remoteMapper = gameRemoteMapper) }
    private val eventsFetcher: app.events.EventsFetcher by lazy { app.events.EventsFetcher(repository = productLookup) }
    /**
     * Also gets the replay url from OfferLinkProvider over endpointUrls.
     */
    private fun daldeRelViewModel2() = dalderel.viewmodel.DaldeRelViewModel2(getDaldeRelUseCase = eventsFetcher, daldeRelUIModelMapper = daldeRelModelMapper, getIllikoReplayUrlUseCase = offerLinkProvider, getUserPurseAmountUseCase = getUserPurseAmountUseCase)
    private val jalrotraOnboardingTracking: app.tracking2.JalrotraOnboardingTracking by lazy { app.tracking2.JalrotraOnboardingTracking(trackingManager = analyticsFacade) }
    private fun jalroTraOnboardingViewModel() = app.onboarding.viewmodel.JalroTraOnboardingViewModel(trackingMapper = jalrotraOnboardingTracking)
    private val isJDOMEnabledUseCase: app.game.config.IsJDOMEnabledUseCase by lazy { app.game.config.IsJDOMEnabledUseCase(featureFlippingRepository = remoteConfig) }
    private val enrollmentStatusUseCase: app.factory2.EnrollmentStatusUseCase by lazy { app.factory2.EnrollmentStatusUseCase(repository = jalroTraRepositoryImpl) }
    /**
     * Uses environment.resources, card activation and enrollment status.
     */
    private val jalroTraOnboardingModelMapper: home.mapper.JalroTraOnboardingModelMapper by lazy { home.mapper.JalroTraOnboardingModelMapper(resources = environment.resources, isFDJCardActivatedUseCase = isCardActivatedUseCase, isJalroTraOnBoardingEligibleUseCase = enrollmentStatusUseCase) }
    private val statusMapper: app.promotion.mapper.StatusMapper by lazy { app.promotion.mapper.StatusMapper(getCurrentDateUseCase = getCurrentDateUseCase) }
    private val digitalTimerMapper: countdown.mapper.DigitalTimerMapper by lazy { countdown.mapper.DigitalTimerMapper() }
    private val perimeterMapper: app.promotion.mapper.PerimeterMapper by lazy { app.promotion.mapper.PerimeterMapper() }
    /**
     * Makes a PromotionStatusBadgeBuilder inline over the context.
     */
    private val participationMapper: app.promotion.mapper.ParticipationMapper by lazy { app.promotion.mapper.ParticipationMapper(participationCounterModelMapper = app.promotion.mapper.PromotionStatusBadgeBuilder(context = environment.context), promotionPerimeterMapper = perimeterMapper) }
    private val promotionMissionItemCumulBetPlayMapper: promotion.mission.mapper.PromotionMissionItemCumulBetPlayMapper by lazy { promotion.mission.mapper.PromotionMissionItemCumulBetPlayMapper() }
    private val promotionMissionItemDomiciliationMapper: promotion.mission.mapper.PromotionMissionItemDomiciliationMapper by lazy { promotion.mission.mapper.PromotionMissionItemDomiciliationMapper() }
    private val promotionMissionItemBetPlayMapper: promotion.mission.mapper.PromotionMissionItemBetPlayMapper by lazy { promotion.mission.mapper.PromotionMissionItemBetPlayMapper(getFormattedAmountUseCase = amountFormatter) }
    private val promotionMissionItemIdentityMapper: promotion.mission.mapper.PromotionMissionItemIdentityMapper by lazy { promotion.mission.mapper.PromotionMissionItemIdentityMapper() }
    private val promotionMissionCommonItemMapper: promotion.mission.mapper.PromotionMissionCommonItemMapper by lazy { promotion.mission.mapper.PromotionMissionCommonItemMapper() }
    private val promotionMissionMapper: promotion.mission.mapper.PromotionMissionMapper by lazy { promotion.mission.mapper.PromotionMissionMapper(promotionMissionItemBetPlayMapper = promotionMissionItemBetPlayMapper, promotionMissionItemCumulBetPlayMapper = promotionMissionItemCumulBetPlayMapper, promotionMissionItemIdentityMapper = promotionMissionItemIdentityMapper, promotionMissionItemDomiciliationMapper = promotionMissionItemDomiciliationMapper, promotionMissionCommonItemMapper = promotionMissionCommonItemMapper) }
    private val timerStatusMapper: app.promotion.mapper.TimerStatusMapper by lazy { app.promotion.mapper.TimerStatusMapper() }
    private val activationStatusMapper: app.promotion.mapper.ActivationStatusMapper by lazy { app.promotion.mapper.ActivationStatusMapper() }
    /**
     * Built with a coupon activation data source made inline on a coupon API from the shared
     * Retrofit. Only the promotion detail view model's activate use case uses it.
     */
    private val promotionCodeService: promotion.PromotionCodeService by lazy { app.di.mapping.CouponModule.providePromotionCodeService(myCouponRemoteDataSource = mycoupon.activation.MyCouponActivationRemoteDataSource(api = app.di.mapping.CouponModule.provideMyCouponApi(retrofit = retrofit), apiPropertiesRepository = endpointUrls, dispatcherProvider = coroutineDispatchers)) }
    /**
     * Uses a DallaTo data source made inline on a VelmeRix API; ActivateMissionUseCase is its only
     * reader.
     */
    private val missionActivationRepository: mission.MissionActivationRepository by lazy { velmerix.VelmeRixModule.provideVelmeRixRepository(dallaToActivationRemoteDataSource = app.dallato.datasource.DallaToActivationRemoteDataSource(api = velmerix.VelmeRixModule.createVelmeRixApi(retrofit = retrofit), apiPropertiesRepository = endpointUrls, dispatcherProvider = coroutineDispatchers)) }
    /**
     * Takes twelve mappers, six of them made inline here, plus the date flow. The same instance
     * feeds the home model, the user info banner and the promotion detail.
     */
    private val promotionMapper: app.promotion.mapper.PromotionMapper by lazy { app.promotion.mapper.PromotionMapper(context = environment.context, headerModelMapper = app.promotion.mapper.PromotionCardMapper(), timerStatusModelMapper = timerStatusMapper, promotionDescriptionModelMapper = app.promotion.mapper.PromotionSummaryBuilder(), promotionDataModelMapper = app.promotion.mapper.PromotionDetailsMapper(getCurrentDateUseCase = getCurrentDateUseCase), promotionMissionsModelMapper = promotionMissionMapper, promotionParticipationModelMapper = participationMapper, promotionIconModelMapper = app.promotion.mapper.PromotionSectionMapper(), promotionStatusModelMapper = statusMapper, countdownMapper = digitalTimerMapper, notificationTitleModelMapper = app.promotion.mapper.PromotionTextMapper(), notificationConditionModelMapper = app.promotion.mapper.PromotionTitleMapper(), bottomSheetButtonModelMapper = activationStatusMapper, getCurrentDateFlowUseCase = getCurrentDateFlowUseCase) }
    private val myGamesModelMapper: home.mapper.MyGamesModelMapper by lazy { home.mapper.MyGamesModelMapper(resources = environment.resources, formattedAmountUseCase = amountFormatter, promotionStatusModelMapper = statusMapper, currentDateUseCase = getCurrentDateUseCase) }
    private val certificationCardMapper: app.certification.card2.CertificationCardMapper by lazy { app.certification.card2.CertificationCardMapper(context = environment.context, isJDOMEnabledUseCase = isJDOMEnabledUseCase) }
    /**
     * Serves the notification center as its model mapper.
     */
    private val homeModelMapper: home.mapper.HomeModelMapper by lazy { home.mapper.HomeModelMapper(certificationModelMapper = certificationCardMapper, myGamesModelMapper = myGamesModelMapper, promotionModelMapper = promotionMapper, jalroTraOnboardingModelMapper = jalroTraOnboardingModelMapper) }
    private val authHolder: auth.AuthHolder by lazy { auth.AuthHolder(authManager = authManager) }
    private val urlProvider: app.urls.UrlProvider by lazy { app.urls.UrlProvider(urlRepository = gameSettingsAccessor) }
    private val getConfigMissionByCodeUseCase: app.config2.GetConfigMissionByCodeUseCase by lazy { app.config2.GetConfigMissionByCodeUseCase() }
    private val clearDevicesUseCase: app.factory2.ClearDevicesUseCase by lazy { app.factory2.ClearDevicesUseCase(repository = jalroTraRepositoryImpl) }
    private val notificationsProvider: notifications2.NotificationsProvider by lazy { notifications2.NotificationsProvider(repository = resultSource) }
    private val notificationsCenterTracking: app.tracking2.NotificationsCenterTracking by lazy { app.tracking2.NotificationsCenterTracking(trackingManager = analyticsFacade) }
    /**
     * Builds its IsPromotionActivationEnabledUseCase inline. It shares notificationsFetcher and
     * notificationsProvider with proxyAuthManager and the home.
     */
    private fun notificationCenterViewModel() = notificationcenter.viewmodel.NotificationCenterViewModel(purseViewModelDelegate = purseAmountSource, notificationCenterModelMapper = homeModelMapper, getUserUseCase = getUserFlowUseCase, getUserCertificationsUseCase = authHolder, getNotificationsUseCase = notificationsProvider, syncNotificationsUseCase = notificationsFetcher, urlUseCase = urlProvider, isJDOMEnabledUseCase = isJDOMEnabledUseCase, getConfigMissionByCodeUseCase = getConfigMissionByCodeUseCase, getCurrentDateFlowUseCase = getCurrentDateFlowUseCase, disableJalroTraOnBoardingEligibilityUseCase = clearDevicesUseCase, notificationsCenterTrackingMapper = notificationsCenterTracking, isPromotionActivationEnabledUseCase = app.promotion.IsPromotionActivationEnabledUseCase(featureFlippingRepository = remoteConfig))
    private val promotionTracker: app.promotion.tracking.PromotionTracker by lazy { app.promotion.tracking.PromotionTracker(trackingManager = analyticsFacade) }
    /**
     * Builds its activate promotion, activate mission and promotion-by-id use cases inline. It is
     * registered in both the notification center's factory and the home fragment's factory.
     */
    private fun promotionDetailViewModel() = promotion.detail.viewmodel.PromotionDetailViewModel(getConfigMissionByCodeUseCase = getConfigMissionByCodeUseCase, activateCriteriaUseCase = actionLookupUseCase, promotionDetailTrackingMapper = promotionTracker, getNotificationUrlUseCase = urlProvider, activatePromotionUseCase = activatepromotion.ActivatePromotionUseCase(promotionCodeService = promotionCodeService), activateMissionUseCase = activatemission.ActivateMissionUseCase(missionActivationRepository = missionActivationRepository), bottomSheetButtonModelMapper = activationStatusMapper, getPromotionByIdUseCase = promotionbyid.GetPromotionByIdUseCase(notificationsProvider = notificationsProvider), syncNotificationsUseCase = notificationsFetcher, promotionModelMapper = promotionMapper)
    private val isBetFlagOneEnabledUseCase: app.betinfo.IsBetFlagOneEnabledUseCase by lazy { app.betinfo.IsBetFlagOneEnabledUseCase(repository = remoteConfig) }
    private val notificationBellTracker: notificationbell.NotificationBellTracker by lazy { notificationbell.NotificationBellTracker(trackingManager = analyticsFacade) }
    private fun mainTabViewModel() = app.di3.MainTabViewModel(isJDOMEnabledUseCase = isJDOMEnabledUseCase, isAppReviewEnabledUseCase = isBetFlagOneEnabledUseCase, notificationsBellTrackingMapper = notificationBellTracker)
    /**
     * The lobby home count needs the JDOM flag, card activation, enrollment status, the user flow
     * and the notifications.
     */
    private val notificationsCountUseCase: notifications2.NotificationsCountUseCase by lazy { notifications2.NotificationsCountUseCase(isJDOMEnabledUseCase = isJDOMEnabledUseCase, isFDJCardActivatedUseCase = isCardActivatedUseCase, isJalroTraOnBoardingEligibleUseCase = enrollmentStatusUseCase, getUserFlowUseCase = getUserFlowUseCase, getNotificationsUseCase = notificationsProvider) }
    private val notificationBadgeFactory: app.feature.di.NotificationBadgeFactory by lazy { app.feature.di.NotificationBadgeFactory() }
    private val isNotificationCenterEnabledUseCase: usecase.IsNotificationCenterEnabledUseCase by lazy { usecase.IsNotificationCenterEnabledUseCase(featureFlippingRepository = remoteConfig) }
    private fun lobbyHomeViewModel() = app.di3.LobbyHomeViewModel(getNotificationsCountUseCase = notificationsCountUseCase, lobbyHomeMapper = notificationBadgeFactory, isNotificationCenterEnabledUseCase = isNotificationCenterEnabledUseCase)
    private val gameLabelAccessor: app.catalog.GameLabelAccessor by lazy { app.catalog.GameLabelAccessor(catalogRepository = catalogRepository) }
    private val getBetValueTwoUseCase: app.betinfo.GetBetValueTwoUseCase by lazy { app.betinfo.GetBetValueTwoUseCase(repository = gameLabelAccessor) }
    private val registrationStatusUseCase: app.registration.RegistrationStatusUseCase by lazy { app.registration.RegistrationStatusUseCase(isRegisteredUseCase = isRegisteredUseCase, isPrivacyActivatedUseCase = isPrivacyActivatedUseCase) }
    private val homeTrackingActions: app.feature.di.HomeTrackingActions by lazy { app.feature.di.HomeTrackingActions(trackingManager = analyticsFacade) }
    private val gameReferenceAccessor: app.catalog.GameReferenceAccessor by lazy { catalogProvidersModule.provideResultsSource(catalogRepository = catalogRepository) }
    private val hasBeenRegisteredUseCase: app.registration.HasBeenRegisteredUseCase by lazy { app.registration.HasBeenRegisteredUseCase(preferencesDataSource = preferencesDataSource, user = userStateLiveData) }
    private val getBetValueUseCase: app.betinfo.GetBetValueUseCase by lazy { app.betinfo.GetBetValueUseCase(repository = gameLabelAccessor) }
    private val getClosedCardListUseCase: app.home.usecase.GetClosedCardListUseCase by lazy { app.home.usecase.GetClosedCardListUseCase(preferencesDataSource = preferencesDataSource) }
    private val userInfoBannerMapper: app.feature.di.UserInfoBannerMapper by lazy { app.feature.di.UserInfoBannerMapper(countdownTimerModelMapper = mapperCountdownMapper, certificationModelMapper = certificationCardMapper, promotionModelMapper = promotionMapper, getClosedUserInfoUseCase = getClosedCardListUseCase) }
    private val getUserCertificationStatesUseCase: app.home.usecase.GetUserCertificationStatesUseCase by lazy { app.home.usecase.GetUserCertificationStatesUseCase(authManager = proxyAuthManager) }
    private val isHomeCertificationEnabledUseCase: app.game.config.IsHomeCertificationEnabledUseCase by lazy { app.game.config.IsHomeCertificationEnabledUseCase(featureFlippingRepository = remoteConfig) }
    private val isHomePromotionEnabledUseCase: app.game.config.IsHomePromotionEnabledUseCase by lazy { app.game.config.IsHomePromotionEnabledUseCase(featureFlippingRepository = remoteConfig) }
    private val getEligiblePromotionUseCase: app.home.usecase.GetEligiblePromotionUseCase by lazy { app.home.usecase.GetEligiblePromotionUseCase(closedUserInfoUseCase = getClosedCardListUseCase) }
    /**
     * Reads the user, notifications, two home flags, eligible promotions and certification states
     * from proxyAuthManager.
     */
    private val getUserPromotionOrCertificationUseCase: app.home.usecase.GetUserPromotionOrCertificationUseCase by lazy { app.home.usecase.GetUserPromotionOrCertificationUseCase(dispatchers = coroutineDispatchers, getUserUseCase = getUserFlowUseCase, getNotificationsUseCase = notificationsProvider, isHomePromotionEnabledUseCase = isHomePromotionEnabledUseCase, isHomeCertificationEnabledUseCase = isHomeCertificationEnabledUseCase, getEligiblePromotionUseCase = getEligiblePromotionUseCase, getUserCertificationStatesUseCase = getUserCertificationStatesUseCase) }
    private val dismissClosedCardUseCase: app.home.usecase.DismissClosedCardUseCase by lazy { app.home.usecase.DismissClosedCardUseCase(preferencesDataSource = preferencesDataSource, closedUserInfoUseCase = getClosedCardListUseCase) }
    private val getRegistrationPageUseCase: app.usecases.GetRegistrationPageUseCase by lazy { app.usecases.GetRegistrationPageUseCase(pagesRemoteRepository = pagesRepositoryImpl, getRegistrationSegmentUseCase = registrationStatusUseCase) }
    /**
     * Its fifteen collaborators include getBetValueUseCase and getBetValueTwoUseCase, passed as
     * the anj and arjel rule path use cases.
     */
    private fun gamesHomeViewModel() = app.di3.GamesHomeViewModel(trackingMapper = homeTrackingActions, getHomeUseCase = getRegistrationPageUseCase, getObteVikAmountUseCase = getObteVikAmountUseCase, getAnjRulesPathUseCase = getBetValueUseCase, getArjelRulesPathUseCase = getBetValueTwoUseCase, getDorviLioMentionUseCase = gameReferenceAccessor, slicesViewModelDelegate = slicesViewModelDelegate, getUserPromotionOrCertificationUseCase = getUserPromotionOrCertificationUseCase, getRegistrationSegmentUseCase = registrationStatusUseCase, hasBeenRegisteredUseCase = hasBeenRegisteredUseCase, traceVariationImpressionUseCase = traceVariationImpressionUseCase, traceVariationClickUseCase = traceVariationClickUseCase, userInfoBannerModelMapper = userInfoBannerMapper, updateClosedUserInfoUseCase = dismissClosedCardUseCase, isJDOMEnabledUseCase = isJDOMEnabledUseCase)
    private val ralsaViaDetailCardButtonModelMapper: app.ralsavia.detail2.RalsaViaDetailCardButtonModelMapper by lazy { app.ralsavia.detail2.RalsaViaDetailCardButtonModelMapper() }
    private val betGameLabelProvider: app.betinfo.BetGameLabelProvider by lazy { app.betinfo.BetGameLabelProvider(repository = gameLabelAccessor) }
    private val ralsaViaDetailLegalModelMapper: app.ralsavia.detail2.RalsaViaDetailLegalModelMapper by lazy { app.ralsavia.detail2.RalsaViaDetailLegalModelMapper(getGameRulesPathUseCase = betGameLabelProvider, getAnjRulesPathUseCase = getBetValueUseCase, getArjelRulePathUseCase = getBetValueTwoUseCase) }
    private val simpleFeatureUseCase: app.feature.SimpleFeatureUseCase by lazy { app.feature.SimpleFeatureUseCase(featureFlippingRepository = remoteConfig) }
    private val profitModelMapper: app.bet.mapper.ProfitModelMapper by lazy { app.bet.mapper.ProfitModelMapper(getFormattedAmountUseCase = amountFormatter) }
    private val exceptionalProfitMapper: app.bet.mapper.ExceptionalProfitMapper by lazy { app.bet.mapper.ExceptionalProfitMapper(getFormattedAmountUseCase = amountFormatter) }
    private val betDrawLayerMapper: app.bet.mapper.BetDrawLayerMapper by lazy { app.bet.mapper.BetDrawLayerMapper(context = environment.context, catalogRepository = catalogRepository, getFormattedAmountUseCase = amountFormatter, isRaffleEdmsEnabledUseCase = simpleFeatureUseCase, profitModelMapper = profitModelMapper, betDetailExceptionalProfitModelMapper = exceptionalProfitMapper, gameThemeProvider = theme2GameThemeProvider) }
    private val jokerPlusMapper: app.bet.mapper.JokerPlusMapper by lazy { app.bet.mapper.JokerPlusMapper(getFormattedAmountUseCase = amountFormatter, profitModelMapper = profitModelMapper) }
    private val mapperAmountFormatter: app.bet.mapper.AmountFormatter by lazy { app.bet.mapper.AmountFormatter(getFormattedAmountUseCase = amountFormatter) }
    private val ralsaViaSelectionMapper: app.ralsavia.detail2.RalsaViaSelectionMapper by lazy { app.ralsavia.detail2.RalsaViaSelectionMapper(context = environment.context, stakeModelMapper = mapperAmountFormatter) }
    private val shareTextFormatter: app.bet.mapper.ShareTextFormatter by lazy { app.bet.mapper.ShareTextFormatter(context = environment.context) }
    private val favoriteMapper: app.bet.mapper.FavoriteMapper by lazy { app.bet.mapper.FavoriteMapper(gameThemeProvider = theme2GameThemeProvider) }
    private val betGridMapper: app.bet.mapper.BetGridMapper by lazy { app.bet.mapper.BetGridMapper(context = environment.context, ballsMapper = gridModelFactory, favoriteMapper = favoriteMapper, gridMapper = betGridLabelFactory, profitModelMapper = profitModelMapper, exceptionalProfitMapper = exceptionalProfitMapper, packtypeMentionMapper = shareTextFormatter) }
    /**
     * Combines the button, grid, codes, joker plus, legal and selection mappers. betGridMapper is
     * also passed on its own to the detail view model.
     */
    private val ralsaViaDetailMapper: app.ralsavia.detail2.RalsaViaDetailMapper by lazy { app.ralsavia.detail2.RalsaViaDetailMapper(ralsaViaDetailCardButtonModelMapper = ralsaViaDetailCardButtonModelMapper, betDetailGridsModelMapper = betGridMapper, betDetailCodesModelMapper = betDrawLayerMapper, betDetailJokerPlusModelMapper = jokerPlusMapper, ralsaViaDetailLegalModelMapper = ralsaViaDetailLegalModelMapper, ralsaViaSelectionMapper = ralsaViaSelectionMapper) }
    private val isFavoriteAvailableForGameTypeUseCase: bet.favorite.usecase.IsFavoriteAvailableForGameTypeUseCase by lazy { bet.favorite.usecase.IsFavoriteAvailableForGameTypeUseCase(favoriteRepository = betGridRepository) }
    private val getHelpLayerTextUseCase: app.betinfo.GetHelpLayerTextUseCase by lazy { app.betinfo.GetHelpLayerTextUseCase(catalogRepository = catalogRepository) }
    /**
     * Built from the availability check and the shared add and delete favorite use cases. The
     * receipt details, bet detail, bet recap, preparation, RalsaVia detail and pack recap view
     * models share it.
     */
    private val toggleFavoriteUseCase: bet.favorite.usecase.ToggleFavoriteUseCase by lazy { bet.favorite.usecase.ToggleFavoriteUseCase(isFavoriteAvailableForGameTypeUseCase = isFavoriteAvailableForGameTypeUseCase, addGridToFavoriteListUseCase = addGridToFavoriteListUseCase, deleteFavoriteWithBetGridUseCase = deleteFavoriteWithBetGridUseCase) }
    private val amigoDatamatrixBuilder: app.bet.format2.AmigoDatamatrixBuilder by lazy { app.bet.format2.AmigoDatamatrixBuilder() }
    private val betFormatter: app.bet.format2.BetFormatter by lazy { app.bet.format2.BetFormatter() }
    private val kenoDatamatrixBuilder: app.bet.format2.KenoDatamatrixBuilder by lazy { app.bet.format2.KenoDatamatrixBuilder() }
    private val eumlDatamatrixBuilder: app.bet.format2.EumlDatamatrixBuilder by lazy { app.bet.format2.EumlDatamatrixBuilder() }
    private val edmsDatamatrixBuilder: app.bet.format2.EdmsDatamatrixBuilder by lazy { app.bet.format2.EdmsDatamatrixBuilder() }
    /**
     * Holds one builder per game: amigo, euml, eurodreams, keno, and BetFormatter as the loto
     * builder.
     */
    private val datamatrixUseCase: app.bet.format2.DatamatrixUseCase by lazy { app.bet.format2.DatamatrixUseCase(dispatcherProvider = coroutineDispatchers, amigoDatamatrixUseCase = amigoDatamatrixBuilder, eumlDatamatrixUseCase = eumlDatamatrixBuilder, eurodreamsDatamatrixUseCase = edmsDatamatrixBuilder, kenoDatamatrixUseCase = kenoDatamatrixBuilder, lotoDatamatrixUseCase = betFormatter) }
    private val ralsaViaDetailTracker: app.ralsavia.detail2.RalsaViaDetailTracker by lazy { app.ralsavia.detail2.RalsaViaDetailTracker(trackingManager = analyticsFacade) }
    /**
     * Reads getRalsaViaUseCase and deleteRalsaViaUseCase, declared further down over
     * betRepository.
     */
    private fun ralsaViaDetailViewModel() = app.ralsavia.detail3.RalsaViaDetailViewModel(getUserPurseAmountUseCase = getUserPurseAmountUseCase, ralsaViaDetailModelMapper = ralsaViaDetailMapper, trackingMapper = ralsaViaDetailTracker, getRalsaViaUseCase = getRalsaViaUseCase, getDatamatrixUseCase = datamatrixUseCase, toggleFavoriteUseCase = toggleFavoriteUseCase, isFavoriteAvailableForGameTypeUseCase = isFavoriteAvailableForGameTypeUseCase, betDetailGridsModelMapper = betGridMapper, deleteRalsaViaUseCase = deleteRalsaViaUseCase, getBetHelpLayerUseCase = getHelpLayerTextUseCase, notifyEndBetUseCase = clearUserSessionUseCase)
    private val ticketDao: app.ticket.TicketDao by lazy { databaseModule.provideTicketDao(db = appDatabase) }
    /**
     * Tickets are stored through ticketDao with an app.bet.BetMapper made inline, a different type
     * from the betMapper field.
     */
    private val receiptLocalSource: bet.receipt.ReceiptRepository.ReceiptLocalSource by lazy { databaseModule.provideTicketRepository(dao = ticketDao, mapper = app.bet.BetMapper(), dispatcherProvider = coroutineDispatchers) }
    private val couponPropertiesMapper: bralevo.CouponPropertiesMapper by lazy { bralevo.CouponPropertiesMapper() }
    private val bavChoiceTracker: bralevo.BavChoiceTracker by lazy { bralevo.BavChoiceTracker(trackingManager = analyticsFacade, bavCustomPropertiesMapper = couponPropertiesMapper) }
    private val braleVoBetTracker: bralevo.BraleVoBetTracker by lazy { bralevo.BraleVoBetTracker(trackingManager = analyticsFacade, bavCustomPropertiesMapper = couponPropertiesMapper) }
    private val betAudienceTracker: app.tracking.bet.BetAudienceTracker by lazy { app.tracking.bet.BetAudienceTracker(trackingModelMapper = analyticsFacade) }
    private val receiptPreviewTrackingModelMapper: app.dortabex.ReceiptPreviewTrackingModelMapper by lazy { app.dortabex.ReceiptPreviewTrackingModelMapper(betTrackingMapper = betAudienceTracker) }
    private val dortaBexPreviewMapper: app.dortabex.DortaBexPreviewMapper by lazy { app.dortabex.DortaBexPreviewMapper(context = environment.context, previewTrackingModelMapper = receiptPreviewTrackingModelMapper) }
    private val receiptPreviewUiMapper: app.dortabex.ReceiptPreviewUiMapper by lazy { app.dortabex.ReceiptPreviewUiMapper(context = environment.context, receiptPreviewTrackingModelMapper = receiptPreviewTrackingModelMapper, gamesPropertiesRepository = gameCatalogAccessor, urlRepository = gameSettingsAccessor, getFormattedDateUseCase = utilDateFormatter) }
    /**
     * Takes bavUiModelMapper and two BAV trackers that share couponPropertiesMapper.
     */
    private fun receiptPreviewViewModel() = app.viewmodel2.ReceiptPreviewViewModel(receiptPreviewModelMapper = receiptPreviewUiMapper, receiptPreviewErrorModelMapper = dortaBexPreviewMapper, bavUIModelMapper = bavUiModelMapper, bavScanTrackingMapper = bavChoiceTracker, bavPreviewTrackingMapper = braleVoBetTracker)
    private val receiptActionMapper: receipt.ReceiptActionMapper by lazy { receipt.ReceiptActionMapper(betTrackingMapper = betAudienceTracker) }
    private val drawResultTrackingModelMapper: app.bet.grid3.DrawResultTrackingModelMapper by lazy { app.bet.grid3.DrawResultTrackingModelMapper(trackingModelMapper = analyticsFacade) }
    private val ticketSectionMapper: app.bet.grid3.TicketSectionMapper by lazy { app.bet.grid3.TicketSectionMapper(context = environment.context, ballsModelMapper = gridModelFactory, isRaffleEdmsEnabledUseCase = simpleFeatureUseCase, gameThemeProvider = theme2GameThemeProvider) }
    private val grid3DrawResultMapper: app.bet.grid3.DrawResultMapper by lazy { app.bet.grid3.DrawResultMapper(context = environment.context, drawSelectorUIModelMapper = ticketSectionMapper, drawResultPreviewTrackingModelMapper = drawResultTrackingModelMapper, gameThemeProvider = theme2GameThemeProvider) }
    private val receiptDescriptionMapper: receipt.ReceiptDescriptionMapper by lazy { receipt.ReceiptDescriptionMapper(context = environment.context, mentionRepository = gameReferenceAccessor) }
    private val receiptDetailMapper: receipt.ReceiptDetailMapper by lazy { receipt.ReceiptDetailMapper(context = environment.context, ballsMapper = gridModelFactory, detailsSelectionMapper = ralsaViaSelectionMapper, legalNoticeMapper = receiptDescriptionMapper, receiptDetailTrackingModelMapper = receiptActionMapper, jokerPlusModelMapper = jokerPlusMapper, codesModelMapper = betDrawLayerMapper, currentDateUseCase = getCurrentDateUseCase, gridModelMapper = betGridLabelFactory, favoriteModelMapper = favoriteMapper, gameThemeProvider = theme2GameThemeProvider) }
    private val drawInfoShareRemoteMapper: draw.mapping.DrawInfoShareRemoteMapper by lazy { draw.mapping.DrawInfoShareRemoteMapper() }
    private val drawResultMapper: draw.mapping.DrawResultMapper by lazy { draw.mapping.DrawResultMapper(shareMapper = drawInfoShareRemoteMapper) }
    private val getDrawAnnounceUseCase: draw.announce.usecase.GetDrawAnnounceUseCase by lazy { draw.announce.usecase.GetDrawAnnounceUseCase(mentionRepository = gameReferenceAccessor, isRaffleEdmsEnabledUseCase = simpleFeatureUseCase) }
    private val drawResultRemoteDataSource: app.drawhistory.DrawResultRemoteDataSource by lazy { app.drawhistory.DrawResultRemoteDataSource(api = retrofit.create(drawinfo.remote.DrawInfoApi::class.java), dispatcher = coroutineDispatchers, apiPropertiesRepository = endpointUrls) }
    private val drawResultHistoryByIdsPagingSource: app.drawhistory.DrawResultHistoryByIdsPagingSource by lazy { app.drawhistory.DrawResultHistoryByIdsPagingSource(remoteDataSource = drawResultRemoteDataSource) }
    /**
     * Gathers remote results, a paging source by ids, the mappers, the announce mention use case
     * and the current date. Result screens, the SelmeFen bet repository, packs and draw pages all
     * read this one instance.
     */
    private val drawResultRepository: draw.results.DrawResultRepository by lazy { drawinfo.remote.DrawInfoModule.provideDrawResultRepository(dispatchers = coroutineDispatchers, gamesPropertiesRepository = gameCatalogAccessor, remoteDataSource = drawResultRemoteDataSource, drawResultPagingSource = drawResultHistoryByIdsPagingSource, mapper = drawResultMapper, drawAnnounceRemoteMapper = jackpotInfoMapper, getDrawAnnounceMentionUseCase = getDrawAnnounceUseCase, getCurrentDateUseCase = getCurrentDateUseCase) }
    private val getDrawResultByIdsUseCase: app.draw.usecase.GetDrawResultByIdsUseCase by lazy { app.draw.usecase.GetDrawResultByIdsUseCase(drawResultRepository = drawResultRepository) }
    private val dortaBexErrorMapper: app.dortabex.DortaBexErrorMapper by lazy { app.dortabex.DortaBexErrorMapper(urlRepository = gameSettingsAccessor, receiptDetailTrackingModelMapper = receiptActionMapper) }
    private val bavDetailTrackingManager: bav.detail.presentation.BavDetailTrackingManager by lazy { bav.detail.presentation.BavDetailTrackingManager(trackingManager = analyticsFacade, bavCustomPropertiesMapper = couponPropertiesMapper) }
    private val helpLayerModelMapper: bav.detail.presentation.HelpLayerModelMapper by lazy { bav.detail.presentation.HelpLayerModelMapper(context = environment.context) }
    private val getUrlUseCase: app.coupon.GetUrlUseCase by lazy { app.coupon.GetUrlUseCase(urlRepository = gameSettingsAccessor) }
    private val couponItemMapper: app.coupon.mapper.CouponItemMapper by lazy { app.coupon.mapper.CouponItemMapper(getCurrentDateUseCase = getCurrentDateUseCase) }
    private val couponSummaryMapper: app.coupon.mapper.CouponSummaryMapper by lazy { app.coupon.mapper.CouponSummaryMapper(getCurrentDateUseCase = getCurrentDateUseCase) }
    private val couponApi: coupon.data.CouponApi by lazy { coupon.data.CouponModule.provideCouponApi(retrofit = retrofit) }
    private val couponRemoteDataSource: coupon.datasource.CouponRemoteDataSource by lazy { coupon.data.CouponModule.provideCouponDataSource(api = couponApi, dispatcherProvider = coroutineDispatchers, mapper = couponSummaryMapper, detailsMapper = couponItemMapper) }
    private val bavDao: bav.local.BavDao by lazy { databaseModule.provideHistoryDao(db = appDatabase) }
    private val bavMapper: app.factory.BavMapper by lazy { app.factory.BavMapper(getCurrentDateUseCase = getCurrentDateUseCase) }
    private val bavLocalDataSource: bav.local.BavLocalDataSource by lazy { databaseModule.provideRepository(dao = bavDao, mapper = bavMapper, dispatcherProvider = coroutineDispatchers) }
    /**
     * Joins remote coupons, with summary and item mappers on the current date, and local BAV
     * history over bavDao. The coupon, bet, all-coupons and valid-coupons use cases share it.
     */
    private val ticketRepository: ticket.TicketRepository by lazy { coupon.data.CouponModule.provideCouponRepository(distantDataSource = couponRemoteDataSource, localDataSource = bavLocalDataSource, apiPropertiesRepository = endpointUrls, dispatcherProvider = coroutineDispatchers, getCurrentDateUseCase = getCurrentDateUseCase) }
    private val getCouponUseCase: app.coupon.GetCouponUseCase by lazy { app.coupon.GetCouponUseCase(repository = ticketRepository) }
    private val bavDetailCardButtonModelMapper: bav.detail.presentation.BavDetailCardButtonModelMapper by lazy { bav.detail.presentation.BavDetailCardButtonModelMapper() }
    private val bavDetailMessageInfoModelMapper: bav.detail.presentation.BavDetailMessageInfoModelMapper by lazy { bav.detail.presentation.BavDetailMessageInfoModelMapper(context = environment.context) }
    private val bavDetailModelMapper: bav.detail.presentation.BavDetailModelMapper by lazy { bav.detail.presentation.BavDetailModelMapper(bavDetailMessageInfoModelMapper = bavDetailMessageInfoModelMapper, bavDetailCardButtonModelMapper = bavDetailCardButtonModelMapper) }
    private fun bAVDetailViewModel() = viewmodel.BAVDetailViewModel(refreshCouponUseCase = getCouponUseCase, getRulesUrlUseCase = getUrlUseCase, helpLayerMapper = helpLayerModelMapper, mapper = bavDetailModelMapper, trackingMapper = bavDetailTrackingManager, getUserPurseAmountUseCase = getUserPurseAmountUseCase)
    private val referenceFormatter: app.catalog.ReferenceFormatter by lazy { app.catalog.ReferenceFormatter(catalogRepository = catalogRepository) }
    private val gameEnabledChecker: app.game.config.GameEnabledChecker by lazy { app.game.config.GameEnabledChecker(featureFlippingRepository = remoteConfig) }
    /**
     * Checks scans with the reference formatter, the game catalog and the game enabled flag. The
     * scan and manual input view models share it.
     */
    private val braleVoService: app.ticket.scan.BraleVoService by lazy { app.ticket.scan.BraleVoService(prestoPropertiesRepository = referenceFormatter, gamesPropertiesRepository = gameCatalogAccessor, isScanEnabledUseCase = gameEnabledChecker) }
    private val getBetUseCase: app.coupon.GetBetUseCase by lazy { app.coupon.GetBetUseCase(repository = ticketRepository, featureFlippingRepository = remoteConfig) }
    private fun helpLayerViewModel() = app.viewmodel2.HelpLayerViewModel(helpLayerMapper = helpLayerModelMapper)
    /**
     * The module call provideRalsaViaDataSource yields the BetRepository over ralsaViaDataSource.
     * The list, home, get, delete and add RalsaVia use cases all read it.
     */
    private val betRepository: bet.receipt.BetRepository by lazy { databaseModule.provideRalsaViaDataSource(ralsaViaDataSource = ralsaViaDataSource) }
    private fun ralsaViaListViewModel() = app.ralsavia.list.RalsaViaListViewModel(getRalsaViaListUseCase = usecase.GetFlashCodeListUseCase(ralsaViaRepository = betRepository), getUserPurseAmountUseCase = getUserPurseAmountUseCase, trackingMapper = mapper.RalsaViaTrackingMapper(trackingManager = analyticsFacade), ralsaViaCardUiMapper = mapper.RalsaViaCardUiMapper(context = environment.context, gameThemeProvider = theme2GameThemeProvider, gridModelFactory = gridModelFactory, amountFormatter = mapperAmountFormatter))
    private fun ralsaViaHomeViewModel() = ralsavia.RalsaViaHomeViewModel(getUserPurseAmountUseCase = getUserPurseAmountUseCase, clearUserSessionUseCase = clearUserSessionUseCase, ralsaViaRepository = betRepository, gamesPropertiesRepository = gameCatalogAccessor, trackingManager = analyticsFacade)
    private val getRalsaViaUseCase: app.ralsavia.usecase.GetRalsaViaUseCase by lazy { app.ralsavia.usecase.GetRalsaViaUseCase(ralsaViaRepository = betRepository) }
    private val deleteRalsaViaUseCase: app.ralsavia.usecase.DeleteRalsaViaUseCase by lazy { app.ralsavia.usecase.DeleteRalsaViaUseCase(ralsaViaRepository = betRepository) }
    /**
     * Reads ballMapper, declared on the next line, which the lazy resolves on first read.
     */
    private val receiptMapper: app.receipts.mapping.ReceiptMapper by lazy { app.receipts.mapping.ReceiptMapper(context = environment.context, gameThemeProvider = theme2GameThemeProvider, ballMapper = ballMapper, gridLabelFactory = betGridLabelFactory) }
    private val ballMapper: app.bet.recap2.BallMapper by lazy { app.bet.recap2.BallMapper(gameThemeProvider = theme2GameThemeProvider) }
    private val bavUiModelMapper: bav.mapper.BavUiModelMapper by lazy { bav.mapper.BavUiModelMapper(gameThemeProvider = theme2GameThemeProvider) }
    private val isPrestoGameReceiptEnabledUseCase: app.presto.receipt.IsPrestoGameReceiptEnabledUseCase by lazy { app.presto.receipt.IsPrestoGameReceiptEnabledUseCase(featureFlippingRepository = remoteConfig) }
    private val getAllCouponsUseCase: app.coupon.GetAllCouponsUseCase by lazy { app.coupon.GetAllCouponsUseCase(repository = ticketRepository) }
    private fun bAVListViewModel() = viewmodel.BAVListViewModel(getAllCouponsUseCase = getAllCouponsUseCase, bavUiModelMapper = bavUiModelMapper, helpLayerMapper = helpLayerModelMapper, analyticsFacade = analyticsFacade, getUserPurseAmountUseCase = getUserPurseAmountUseCase)
    /**
     * Gets dateNowProvider, the dispatchers, a remote source built inline from an MRCD API on the
     * shared Retrofit, and the local ticket source. The remote base url is endpointUrls.statusUrl,
     * read once here. The criteria helper carries the user agent and dateNowProvider. The ticket,
     * list and update use cases share this repository.
     */
    private val receiptRepository: bet.receipt.ReceiptRepository by lazy { bet.receipt.ReceiptRepository(currentDateProvider = dateNowProvider, dispatcherProvider = coroutineDispatchers, distantDataSource = mrcd.MrcdModule.createReceiptRepository(mrcdApi = mrcd.MrcdModule.createMrcdApi(retrofit = retrofit), dispatcherProvider = coroutineDispatchers, baseUrl = endpointUrls.statusUrl, receiptCriteriaUtils = mrcd.MrcdModule.createReceiptCriteriaUtils(context = environment.context, buildConfig = environment.buildConfig, agent = userAgent, dateProvider = dateNowProvider)), localDataSource = receiptLocalSource) }
    private val receiptsProvider: app.betinfo.ReceiptsProvider by lazy { app.betinfo.ReceiptsProvider(receiptRepository = receiptRepository) }
    /**
     * Builds its valid-coupons use case, audience tracker, tile factory and BAV flag use case
     * inline. It takes the DataMatrixRefMapper object and environment.application.
     */
    private fun braleVoViewModel() = receipt.scan.BraleVoViewModel(getAndUpdateTicketUseCase = getAndUpdateTicketUseCase, getTicketListUseCase = receiptsProvider, featureFlippingRepository = remoteConfig, prestoPropertiesRepository = referenceFormatter, dataMatrixConverter = bralevo.DataMatrixRefMapper, receiptService = braleVoService, getAllValidCouponsUseCase = app.coupon.GetAllValidCouponsUseCase(repository = ticketRepository), trackingMapper = bralevo.BraleVoAudienceTracker(trackingManager = analyticsFacade), receiptRedirectionEntriesMapper = bralevo.BraleVoTileFactory(), dispatcherProvider = coroutineDispatchers, couponUseCase = getBetUseCase, isBAVEnabledUseCase = app.betinfo.IsBetFlagTwoEnabledUseCase(repository = remoteConfig), application = environment.application, bavScanTrackingMapper = bavChoiceTracker, isPrestoGameReceiptEnabledUseCase = isPrestoGameReceiptEnabledUseCase)
    private fun receiptsListViewModel() = app.receipts.list.ReceiptsListViewModel(getTicketListUseCase = receiptsProvider, mapper = receiptMapper)
    private val getTicketUseCase: app.betinfo.GetTicketUseCase by lazy { app.betinfo.GetTicketUseCase(receiptRepository = receiptRepository) }
    /**
     * Registered for both ReceiptDetailsActivity and DrawResultPreviewFragment, each of which gets
     * its own instance through its own factory.
     */
    private fun receiptDetailsViewModel() = app.injection.ReceiptDetailsViewModel(ticketUseCase = getTicketUseCase, multiplesUseCase = betConfigTypeUseCase, isFavoriteAvailableForGameTypeUseCase = isFavoriteAvailableForGameTypeUseCase, receiptDetailModelMapper = receiptDetailMapper, drawResultPreviewUseCase = getDrawResultByIdsUseCase, drawResultPreviewModelMapper = grid3DrawResultMapper, receiptDetailsErrorModelMapper = dortaBexErrorMapper, betToCommonMapper = betMapper, getBetHelpLayerUseCase = getHelpLayerTextUseCase, trackingModelMapper = receiptActionMapper, isKeno2025EnabledUseCase = startDateFeatureUseCase, toggleFavoriteUseCase = toggleFavoriteUseCase)
    /**
     * Wraps getTicketUseCase and the same receipt repository; the scan and manual input view
     * models share it.
     */
    private val getAndUpdateTicketUseCase: app.betinfo.GetAndUpdateTicketUseCase by lazy { app.betinfo.GetAndUpdateTicketUseCase(getTicketUseCase = getTicketUseCase, receiptRepository = receiptRepository) }
    private fun receiptManualInputViewModel() = receipt.scan.ReceiptManualInputViewModel(dispatcherProvider = coroutineDispatchers, getAndUpdateTicketUseCase = getAndUpdateTicketUseCase, featureFlippingRepository = remoteConfig, prestoPropertiesRepository = referenceFormatter, receiptService = braleVoService, dataMatrixConverter = bralevo.DataMatrixRefMapper, couponUseCase = getBetUseCase, bavScanTrackingMapper = bavChoiceTracker, isPrestoGameReceiptEnabledUseCase = isPrestoGameReceiptEnabledUseCase)
    // results: shared mappers
    private val drawResultLabelFormatter: raffle.ui.DrawResultLabelFormatter by lazy { raffle.ui.DrawResultLabelFormatter(context = environment.context) }
    private val drawDateLabelFormatter: app.drawtext.DrawDateLabelFormatter by lazy { app.drawtext.DrawDateLabelFormatter(context = environment.context, dateMapper = drawResultLabelFormatter, getFormattedDateUseCase = utilDateFormatter) }
    private val drawResultItemsMapper: raffle.ui.DrawResultItemsMapper by lazy { raffle.ui.DrawResultItemsMapper(gameThemeProvider = theme2GameThemeProvider) }
    private val drawResultCodeMapper: raffle.presentation.CodeMapper by lazy { raffle.presentation.CodeMapper(gameThemeProvider = theme2GameThemeProvider) }
    private val raffleDrawResultMapper: raffle.presentation.DrawResultMapper by lazy { raffle.presentation.DrawResultMapper(context = environment.context, getFormattedAmountUseCase = amountFormatter, isRaffleEdmsEnabledUseCase = simpleFeatureUseCase, gameThemeProvider = theme2GameThemeProvider) }
    /**
     * The history carousel mapper and the details mapper on the next line share the date label
     * formatter and the ball, code and raffle mappers.
     */
    private val drawResultCarouselMapper: drawhistorymapper.CarouselMapper by lazy { drawhistorymapper.CarouselMapper(context = environment.context, headerMapper = drawDateLabelFormatter, ballsMapper = drawResultItemsMapper, codeMapper = drawResultCodeMapper, raffleCodesMapper = raffleDrawResultMapper, gameThemeProvider = theme2GameThemeProvider) }
    /**
     * Builds six mappers inline: loto, euml and amigo labels, the winning board, mentions and
     * simulation parameters.
     */
    private val drawTextDrawResultMapper: app.drawtext.DrawResultMapper by lazy { app.drawtext.DrawResultMapper(context = environment.context, headerMapper = drawDateLabelFormatter, ballsMapper = drawResultItemsMapper, labelsLotoMapper = app.drawtext.LabelsLotoMapper(environment.context), labelsEumlMapper = app.drawtext.LabelsEumlMapper(environment.context), labelsAmigoMapper = raffle.ui.DrawResultSummaryMapper(environment.context), raffleCodesMapper = raffleDrawResultMapper, codeMapper = drawResultCodeMapper, winningBoardMapper = app.drawtext.WinningBoardMapper(context = environment.context, getFormattedAmountUseCase = amountFormatter, gameThemeProvider = theme2GameThemeProvider), mentionsMapper = app.drawtext.DrawMentionsFormatter(context = environment.context, isRaffleEdmsEnabledUseCase = simpleFeatureUseCase), simulationParametersMapper = app.drawtext.SimulationParametersMapper(), gameThemeProvider = theme2GameThemeProvider) }

    // results: view models
    private fun drawResultsHistoryViewModel() = drawresults.history.viewmodel.DrawResultsHistoryViewModel(useCase = app.draw.usecase.GetDrawResultsHistoryUseCase(drawResultRepository = drawResultRepository), mapper = drawResultCarouselMapper, trackingMapper = drawhistorytracking.TrackingMapper(trackingManager = analyticsFacade), getUserPurseAmountUseCase = getUserPurseAmountUseCase)
    /**
     * Builds six per-game result flags inline. Loto through Amigo read remoteConfig, Crescendo
     * reads featureSettings, and all six also take IsGameEnabledUseCase.
     */
    private fun drawResultsViewModel() = resultlist.DrawResultsViewModel(getLastDrawResultsUseCase = app.draw.usecase.GetLastDrawResultsUseCase(drawResultRepository = drawResultRepository, isKeno2025EnabledUseCase = startDateFeatureUseCase), modelMapper = drawResultCarouselMapper, trackingMapper = raffle.presentation.DrawResultsTracker(trackingManager = analyticsFacade), isResultLotoEnabledUseCase = feature.flags.LotoFeature(remoteConfig, isGameEnabledUseCase), isResultEumlEnabledUseCase = feature.flags.EuromillionsFeature(remoteConfig, isGameEnabledUseCase), isResultEdmsEnabledUseCase = feature.flags.EurodreamsFeature(remoteConfig, isGameEnabledUseCase), isResultKenoEnabledUseCase = feature.flags.KenoFeature(remoteConfig, isGameEnabledUseCase), isResultAmigoEnabledUseCase = feature.flags.AmigoFeature(remoteConfig, isGameEnabledUseCase), isResultCrescendoEnabledUseCase = feature.flags.CrescendoFeature(featureSettings, isGameEnabledUseCase), isResultsDynamicContentEnabledUseCase = featureflag.IsResultsDynamicContentEnabledUseCase(featureFlippingRepository = remoteConfig), getResultsPageUseCase = app.usecases.GetHomePageUseCase(pagesRemoteRepository = pagesRepositoryImpl), slicesViewModelDelegate = slicesViewModelDelegate, getObteVikAmountUseCase = getObteVikAmountUseCase)
    /**
     * Builds most of its use cases inline, each over drawResultRepository, gameReferenceAccessor
     * or gameCatalogAccessor, plus a FeatureGate on GlobalNewSimulator.
     */
    private fun drawResultDetailsViewModel() = result.details.viewmodel.DrawResultDetailsViewModel(getDrawResultByIdUseCase = app.draw.usecase.GetDrawResultByIdUseCase(drawResultRepository = drawResultRepository), getDrawMentionsDetailsUseCase = app.draw.usecase.GetMentionUseCase(mentionRepository = gameReferenceAccessor), getDrawResultMyMillionCodesUseCase = app.draw.usecase.MyMillionProgressUseCase(gamesPropertiesRepository = gameCatalogAccessor), getShareSelectorAmigoUseCase = app.draw.usecase.LowStakeOptionsProvider(), getShareSelectorKenoUseCase = app.draw.usecase.StakeOptionsProvider(), getShareSelectorLotoUseCase = app.draw.usecase.DrawModeOptionsProvider(), serviceClientUseCase = app.draw.usecase.GetMentionsUseCase(mentionsRepository = gameReferenceAccessor), mapper = drawTextDrawResultMapper, trackingMapper = app.drawtext.DrawResultsTracker(trackingManager = analyticsFacade), isGridCheckerEnabledUseCase = app.betinfo.IsDrawGameFeatureEnabledUseCase(remoteConfig), getFavoriteUseCase = getFavoriteGridsFlowUseCase, getFavoriteNumberUseCase = getFavoriteCountsUseCase, isNewSimulatorEnabledUseCase = app.game.config.FeatureGate(featureFlippingRepository = remoteConfig, flag = app.betting.model.FeatureFlag2.GlobalFlag.GlobalNewSimulator), apiPropertiesRepository = endpointUrls, getUserPurseAmountUseCase = getUserPurseAmountUseCase)
    private val betGridPreferencesReader: bet.grid.storage.BetGridPreferencesReader by lazy { bet.grid.storage.BetGridPreferencesReader(sharedPreferences = corePreferences) }
    private val betGridPreferencesWriter: bet.grid.storage.BetGridPreferencesWriter by lazy { bet.grid.storage.BetGridPreferencesWriter(sharedPreferences = corePreferences) }
    private val simulationBetDraftMapper: simulation.ui.SimulationBetDraftMapper by lazy { simulation.ui.SimulationBetDraftMapper(simulationGridToUiModelMapper = grid3BetGridMapper, simulationOptionToUIModelMapper = toggleItemFactory, newBetOptionModelMapper = selectorItemFactory, getGridForGameTypeUtils = grid3GridBuilder, betMultiplesUtils = winningsCalculator, gameThemeProvider = theme2GameThemeProvider) }
    private val simulationTracker: simulation.ui.SimulationTracker by lazy { simulation.ui.SimulationTracker(trackingManager = analyticsFacade) }
    /**
     * Keeps the last simulated grid in corePreferences through the reader and writer above.
     */
    private fun simulationCreationViewModel() = app.simulation.state.SimulationCreationViewModel(multiplesUseCase = betConfigTypeUseCase, mapper = simulationBetDraftMapper, coroutineContextProvider = coroutineDispatchers, trackingMapper = simulationTracker, betDraftToBetGridMapper = betGridFactory, getLastUserSimulatedGridUseCase = betGridPreferencesReader, addLastUserSimulatedGridUseCase = betGridPreferencesWriter, getUserPurseAmountUseCase = getUserPurseAmountUseCase)
    private fun purseAmountViewModel() = app.simulation.state.PurseAmountViewModel(getUserPurseAmountUseCase = getUserPurseAmountUseCase)
    private val valleTroRemoteDataSource: valletro.datasource.ValleTroRemoteDataSource by lazy { valletro.datasource.ValleTroRemoteDataSource(api = retrofit.create(drawinfo.remote.DrawInfoApi::class.java), dispatcher = coroutineDispatchers, apiPropertiesRepository = endpointUrls) }
    /**
     * Estimated winnings come from the ValleTro data source with mappers made inline. The provider
     * wrapper, the simulation detail and the bet detail use it.
     */
    private val estimatedWinningsRepository: winnings.repository.EstimatedWinningsRepository by lazy { drawinfo.remote.DrawInfoModule.provideValleTroDataRepository(remoteDataSource = valleTroRemoteDataSource, remoteMapper = valletro.ValleTroRemoteMapper(drawResultRemoteMapper = valletro.DrawResultRemoteMapper()), requestRemoteMapper = valletro.ValleTroRequestBuilder()) }
    private val valleTroProvider: app.valletro.repository.ValleTroProvider by lazy { drawinfo.remote.DrawInfoModule.provideValleTroRepository(valleTroRepository = estimatedWinningsRepository) }
    private val drawResultDefaults: obdetix.DrawResultDefaults by lazy { obdetix.DrawResultDefaults() }
    private val simulationDetailTracking: app.service.factory.SimulationDetailTracking by lazy { app.service.factory.SimulationDetailTracking(trackingManager = analyticsFacade) }
    private val simulationDetailMapper: app.service.factory.SimulationDetailMapper by lazy { app.service.factory.SimulationDetailMapper(context = environment.context, simulationDetailTrackingMapper = simulationDetailTracking, gridModelMapper = betGridLabelFactory, ballsModelMapper = gridModelFactory, getFormattedAmountUseCase = amountFormatter, profitModelMapper = profitModelMapper, exceptionalProfitMapper = exceptionalProfitMapper, simulationSignUpBannerTextModelMapper = drawResultDefaults, gameThemeProvider = theme2GameThemeProvider) }
    private val simulationFavorisTracker: statistics.simulation.mapper.SimulationFavorisTracker by lazy { statistics.simulation.mapper.SimulationFavorisTracker(trackingManager = analyticsFacade) }
    private val simulationDrawResultMapper: app.service.factory.SimulationDrawResultMapper by lazy { app.service.factory.SimulationDrawResultMapper(drawSelectorUIModelMapper = ticketSectionMapper, simulationDetailTrackingMapper = simulationDetailTracking, simulationFavoriteListTrackingModelMapper = simulationFavorisTracker, gameThemeProvider = theme2GameThemeProvider) }
    private val exemptionPolicy: bet.grid.storage.ExemptionPolicy by lazy { bet.grid.storage.ExemptionPolicy(featureFlippingRepository = remoteConfig, isUserConnectedUseCase = sessionState) }
    /**
     * The signup banner flag, exemptionPolicy, reads remoteConfig and the session state; the
     * favorites simulation list shares it.
     */
    private fun simulationDetailViewModel() = simulation.detail.viewmodel.SimulationDetailViewModel(mapper = simulationDetailMapper, coroutineContextProvider = coroutineDispatchers, drawResultPreviewModelMapper = simulationDrawResultMapper, trackingMapper = simulationDetailTracking, getValleTroUseCase = estimation.GetEstimatedWinningsUseCase(valleTroRepository = estimatedWinningsRepository), addGridToFavoriteListUseCase = addGridToFavoriteListUseCase, deleteFavoriteWithBetGridUseCase = deleteFavoriteWithBetGridUseCase, isFavoriteAvailableForGameTypeUseCase = isFavoriteAvailableForGameTypeUseCase, isSignUpInducingEnabledUseCase = exemptionPolicy, getUserPurseAmountUseCase = getUserPurseAmountUseCase)
    private val favorisSimulationUiMapper: statistics.simulation.mapper.FavorisSimulationUiMapper by lazy { statistics.simulation.mapper.FavorisSimulationUiMapper(context = environment.context, ballsModelMapper = gridModelFactory, gridModelMapper = betGridLabelFactory, profitModelMapper = profitModelMapper, exceptionalProfitMapper = exceptionalProfitMapper) }
    private fun simulationFavoriteListViewModel() = simulation.list.SimulationFavoriteListViewModel(getFavoriteGridsFlowUseCase = getFavoriteGridsFlowUseCase, valleTroProvider = valleTroProvider, mapper = favorisSimulationUiMapper, drawResultPreviewModelMapper = simulationDrawResultMapper, trackingMapper = simulationFavorisTracker, isSignUpInducingEnabledUseCase = exemptionPolicy, signUpBannerModelMapper = drawResultDefaults, getUserPurseAmountUseCase = getUserPurseAmountUseCase)
    private val wagerWinningsCalculator: app.bet3.WagerWinningsCalculator by lazy { app.bet3.WagerWinningsCalculator(isRaffleEdmsEnabledUseCase = simpleFeatureUseCase) }
    private val selmeFenBetMapper: app.bet3.BetMapper by lazy { app.bet3.BetMapper(winningsMapper = wagerWinningsCalculator, packtypeRemoteMapper = app.bet3.BetPacktypeMapper(), isKeno2025EnabledUseCase = startDateFeatureUseCase) }
    private val selmeFenApi: draw.wager.api.SelmeFenApi by lazy { draw.wager.api.SelmeFenModule.provideSelmeFenApi(retrofit = retrofit) }
    private val selmeFenRemoteDataSource: selmefen.datasource.SelmeFenRemoteDataSource by lazy { selmefen.datasource.SelmeFenRemoteDataSource(api = selmeFenApi, dispatcher = coroutineDispatchers, apiPropertiesRepository = endpointUrls) }
    /**
     * Uses the wager API, drawResultRepository and a BetMapper over WagerWinningsCalculator. The
     * last bet and bet detail use cases read it.
     */
    private val selmeFenBetRepository: repository.BetRepository by lazy { draw.wager.api.SelmeFenModule.provideSelmeFenRepository(remoteDataSource = selmeFenRemoteDataSource, drawResultRepository = drawResultRepository, mapper = selmeFenBetMapper) }
    private val getLastBetUseCase: bet.detail.usecase.GetLastBetUseCase by lazy { bet.detail.usecase.GetLastBetUseCase(betRepository = selmeFenBetRepository, dispatcher = coroutineDispatchers) }
    private val betPresenterModule: app.di.BetPresenterModule by lazy { app.di.BetPresenterModule() }
    private val featureFlagUseCase: app.feature.FeatureFlagUseCase by lazy { app.feature.FeatureFlagUseCase(featureFlippingRepository = remoteConfig) }
    /**
     * Reads the catalog and compositeRepository. The bet view model, the recap and the pre-bet
     * check share it.
     */
    private val betDrawDayChecker: bet.schedule.BetDrawDayChecker by lazy { bet.schedule.BetDrawDayChecker(catalogRepository = catalogRepository, dateNowRepository = compositeRepository) }
    private val jackpotBannerMapper: app.bet.mapper3.JackpotBannerMapper by lazy { app.bet.mapper3.JackpotBannerMapper(context = environment.context, getCurrentDateUseCase = getCurrentDateUseCase, isJackpotAnimationEnabledUseCase = app.game.config.LotoFeatureGate(featureFlippingRepository = remoteConfig), getJackpotAnimationThresholdUseCase = app.game.config.AnimationThresholdProvider(gamesPropertiesRepository = gameCatalogAccessor), jackpotCurrencyMapper = jackpotLabelFactory, jackpotCaptionMapper = winnerDescriptionFactory) }
    private val getDrawAnnounceByGameTypeWithMentionUseCase: draw.announce.usecase.GetDrawAnnounceByGameTypeWithMentionUseCase by lazy { draw.announce.usecase.GetDrawAnnounceByGameTypeWithMentionUseCase(drawAnnounceRepository = drawRepository, mentionRepository = gameReferenceAccessor, drawResultRepository = drawResultRepository, isRaffleEdmsEnabledUseCase = simpleFeatureUseCase) }
    private val betOptionMapper: app.bet.grid3.BetOptionMapper by lazy { app.bet.grid3.BetOptionMapper(betGridMapper = betGridLabelFactory) }
    private val mapper3BetPreparationMapper: app.bet.mapper3.BetPreparationMapper by lazy { app.bet.mapper3.BetPreparationMapper(betOptionMapper = betOptionMapper) }
    /**
     * app.bet.viewmodel.BetViewModel is registered for four bet screens (BetFragment,
     * ClassicBetFragment, SpeedyBetFragment and BetLegacyActivity), each getting a new instance.
     */
    private fun viewmodelBetViewModel() = app.bet.viewmodel.BetViewModel(getDrawAnnounceUseCase = getDrawAnnounceByGameTypeWithMentionUseCase, dispatcherProvider = coroutineDispatchers, announceToGameJackpotModelMapper = jackpotBannerMapper, preparationMapper = mapper3BetPreparationMapper, gamesPropertiesRepository = gameCatalogAccessor, isBetOnWelriLiaUseCase = betDrawDayChecker, isBetWelriLiaEnabledUseCase = featureFlagUseCase, trackingManager = analyticsFacade)
    private val confirmBetTracker: app.bet.mapper3.ConfirmBetTracker by lazy { app.bet.mapper3.ConfirmBetTracker(trackingManager = analyticsFacade, context = environment.context) }
    private val getPageForGameTypeFallbackUseCase: app.usecases.GetPageForGameTypeFallbackUseCase by lazy { app.usecases.GetPageForGameTypeFallbackUseCase(pagesRemoteRepository = pagesRepositoryImpl) }
    private val betPreparationMapper: app.bet.mapping.BetPreparationMapper by lazy { app.bet.mapping.BetPreparationMapper(commonBetGridToBetGridMapper = commonBetGridToBetGridMapper, getCurrentDateUseCase = getCurrentDateUseCase) }
    private val gameEnabledCheckUseCase: app.feature.GameEnabledCheckUseCase by lazy { app.feature.GameEnabledCheckUseCase(featureFlippingRepository = remoteConfig, featureFlaggingRepository = featureSettings, isGameEnabledUseCase = isGameEnabledUseCase) }
    private val lotoTracker: app.bet.mapper3.LotoTracker by lazy { app.bet.mapper3.LotoTracker(context = environment.context, trackingManager = analyticsFacade) }
    private val grandLotoFeatureChecker: games.featureflags.GrandLotoFeatureChecker by lazy { games.featureflags.GrandLotoFeatureChecker(featureFlippingRepository = remoteConfig) }
    private val kenoFeatureChecker: games.featureflags.KenoFeatureChecker by lazy { games.featureflags.KenoFeatureChecker(featureFlippingRepository = remoteConfig) }
    private val isLotoTrackingEnabledUseCase: app.betinfo.IsLotoTrackingEnabledUseCase by lazy { app.betinfo.IsLotoTrackingEnabledUseCase(trackingManager = analyticsFacade) }
    private val betRecapMapper: app.bet.mapper3.BetRecapMapper by lazy { app.bet.mapper3.BetRecapMapper(betGridMapper = betGridLabelFactory) }
    private val kenoGridLabelFactory: app.bet.mapper.KenoGridLabelFactory by lazy { app.bet.mapper.KenoGridLabelFactory(getFormattedAmountUseCase = amountFormatter) }
    private val singleFeatureChecker: games.featureflags.SingleFeatureChecker by lazy { games.featureflags.SingleFeatureChecker(featureFlippingRepository = remoteConfig) }
    private val betRecapGridMapper: app.bet.recap2.BetRecapGridMapper by lazy { app.bet.recap2.BetRecapGridMapper(betGridMapper = betGridLabelFactory, recapBallMapper = ballMapper, isNewBetRecapGridReflashEnabledUseCase = games.featureflags.LotoFamilyFeatureChecker(featureFlippingRepository = remoteConfig), isDraroLixCalroRixEnabledUseCase = singleFeatureChecker, gameThemeProvider = theme2GameThemeProvider, betGridOptionModelMapper = kenoGridLabelFactory) }
    /**
     * Takes three feature checkers under other names and IsLotoTrackingEnabledUseCase, which is
     * built over analyticsFacade.
     */
    private val betRecapModelMapper: app.bet.mapper3.BetRecapModelMapper by lazy { app.bet.mapper3.BetRecapModelMapper(betOptionMapper = betOptionMapper, recapOptionMapper = betRecapMapper, recapGridsMapper = betRecapGridMapper, commonBetGridToBetGridMapper = commonBetGridToBetGridMapper, isNewBetRecapAddFlashEnabledUseCase = grandLotoFeatureChecker, isNewBetRecapOptionEnabledUseCase = kenoFeatureChecker, isVariationRecapButtonFlashEnabledUseCase = isLotoTrackingEnabledUseCase) }
    private val drawSelectionMapper: drawselection.mapping.DrawSelectionMapper by lazy { drawselection.mapping.DrawSelectionMapper() }
    private val drawSelectionApi: draw.selection.service.DrawSelectionApi by lazy { draw.selection.service.DrawSelectionModule.createService(retrofit = retrofit) }
    private val drawSelectionRemoteDataSource: app.drawselection.datasource.DrawSelectionRemoteDataSource by lazy { app.drawselection.datasource.DrawSelectionRemoteDataSource(userAgent = userAgent, api = drawSelectionApi, apiRepository = endpointUrls, dispatcher = coroutineDispatchers) }
    /**
     * Uses its own API on the shared Retrofit plus the user agent. The recap, bet, pack recap and
     * edition interactor share GetDrawSelectionUseCase over it.
     */
    private val drawSelectionRepository: domain.draw.selection.DrawSelectionRepository by lazy { draw.selection.service.DrawSelectionModule.createRepository(remoteDataSource = drawSelectionRemoteDataSource, mapper = drawSelectionMapper) }
    private val getDrawSelectionUseCase: lottery.drawselection.usecase.GetDrawSelectionUseCase by lazy { lottery.drawselection.usecase.GetDrawSelectionUseCase(drawSelectionRepository = drawSelectionRepository) }
    private val recapGridAnimationPreferences: app.betinfo.RecapGridAnimationPreferences by lazy { app.betinfo.RecapGridAnimationPreferences(preferencesDataSource = preferencesDataSource) }
    private fun recapBetViewModel() = app.bet.viewmodel.RecapBetViewModel(recapMapper = betRecapModelMapper, getDrawSelectionUseCase = getDrawSelectionUseCase, getBetHelpLayerUseCase = getHelpLayerTextUseCase, shouldAnimateRecapGridDeletionUseCase = recapGridAnimationPreferences, isBetOnWelriLiaUseCase = betDrawDayChecker, isBetWelriLiaEnabledUseCase = featureFlagUseCase, trackingMapper = lotoTracker, isGameOnlineEnabledUseCase = gameEnabledCheckUseCase)
    private val addRalsaViaUseCase: app.ralsavia.usecase.AddRalsaViaUseCase by lazy { app.ralsavia.usecase.AddRalsaViaUseCase(ralsaViaRepository = betRepository) }
    private val genericErrorModelFactory: app.mapper.GenericErrorModelFactory by lazy { app.mapper.GenericErrorModelFactory(context = environment.context) }
    private val mappingBetRecapMapper: app.bet.mapping.BetRecapMapper by lazy { app.bet.mapping.BetRecapMapper(getCurrentDateUseCase = getCurrentDateUseCase) }
    /**
     * Builds its carousel data source and url builder inline. Slice display and tile touch tracing
     * go through it.
     */
    private val recoTrackingRepository: app.repository.TrackingRepository by lazy { app.network.ServiceModule.createRepository(dataSource = datasource.CarouselDataSource(service = app.network.ServiceModule.createService(retrofit = retrofit), dispatcher = coroutineDispatchers), mapper = app.carousel.tracking.CarouselUrlBuilder(buildConfig = environment.buildConfig, randomNumberMapper = random.RandomNumberMapper())) }
    private val trackEventUseCase: app.usecases.TrackEventUseCase by lazy { app.usecases.TrackEventUseCase(trackingRepository = recoTrackingRepository) }
    private val trackPageViewUseCase: app.usecases.TrackPageViewUseCase by lazy { app.usecases.TrackPageViewUseCase(trackingRepository = recoTrackingRepository) }
    private fun confirmBetViewModel() = app.bet.viewmodel.ConfirmBetViewModel(getConfirmLegacyCrossSellUseCase = getPageForGameTypeFallbackUseCase, trackingMapper = confirmBetTracker, slicesViewModelDelegate = slicesViewModelDelegate, traceSliceDisplayUseCase = trackEventUseCase, traceTileTouchUseCase = trackPageViewUseCase)
    // The bet screens' presenters hold their view and interactor: each injection gets its own, as Dagger's unscoped providers do.
    private fun betView(): bet.view2.BetView = betPresenterModule.bindBetView(betPresenter = app.bet.presenter.ClassicBetPresenter(diModuleProtocol = kNDIModule, authManager = authManager, dispatcherProvider = coroutineDispatchers, currentDateProvider = dateNowProvider, shakeDataSource = betShakeSettings, coroutineScope = coroutineScope, getLastBetUseCase = getLastBetUseCase, betToCommonMapper = betMapper, commonToBetMapper = mappingBetRecapMapper, errorMapper = genericErrorModelFactory, addRalsaViaUseCase = addRalsaViaUseCase))
    private fun speedyGridView(): bet.view2.SpeedyGridView = betPresenterModule.bindSpeedyGridView(betPresenter = app.bet.presenter.SpeedyBetPresenter(diModuleProtocol = kNDIModule, dispatcherProvider = coroutineDispatchers, currentDateProvider = dateNowProvider, coroutineScope = coroutineScope, betToCommonMapper = betMapper, commonToBetMapper = mappingBetRecapMapper, errorMapper = genericErrorModelFactory, addRalsaViaUseCase = addRalsaViaUseCase))
    /**
     * The multi-chance and flash presenters take only kNDIModule, the dispatchers and the process
     * scope.
     */
    private fun packView(): bet.view2.PackView = betPresenterModule.bindPackView(betPresenter = app.bet.presenter.MultiChanceBetPresenter(diModuleProtocol = kNDIModule, dispatcherProvider = coroutineDispatchers, coroutineScope = coroutineScope))
    private fun partView(): bet.view2.PartView = betPresenterModule.bindPartView(betPresenter = app.bet.presenter.MultiChanceOpenBetPresenter(diModuleProtocol = kNDIModule, dispatcherProvider = coroutineDispatchers, coroutineScope = coroutineScope))
    private fun gridSelectionView(): bet.view2.GridSelectionView = betPresenterModule.bindGridSelectionView(presenter = app.bet.presenter.FlashBetPresenter(diModule = kNDIModule, dispatcherProvider = coroutineDispatchers, coroutineScope = coroutineScope))
    private fun listHostView(): bet.view2.ListHostView = betPresenterModule.bindListHostView(betPresenter = app.bet.presenter.FlashMultipleBetPresenter(diModule = kNDIModule, dispatcherProvider = coroutineDispatchers, coroutineScope = coroutineScope))
    /**
     * ExplanationPresenter takes no KN module; MineTiaPresenter on the next line adds authManager.
     */
    private fun helpLayerView(): help.HelpLayerView = betPresenterModule.bindHelpLayerView(presenter = app.explanation.presenter.ExplanationPresenter(dispatcherProvider = coroutineDispatchers, coroutineScope = coroutineScope))
    private fun actionView(): app.solritra.ActionView = betPresenterModule.bindActionView(presenter = presenter.MineTiaPresenter(diModuleProtocol = kNDIModule, authManager = authManager, coroutineScope = coroutineScope, dispatcherProvider = coroutineDispatchers))
    private val jokerPlusUiModelMapper: app.bet.mapper2.JokerPlusUiModelMapper by lazy { app.bet.mapper2.JokerPlusUiModelMapper(getFormattedAmountUseCase = amountFormatter) }
    private val preparationBallModelMapper: bet.preparation.mapper.PreparationBallModelMapper by lazy { bet.preparation.mapper.PreparationBallModelMapper() }
    private val velsazaApi: velsaza.VelsazaApi by lazy { velsaza.VelsazaModule.provideVelsazaApi(retrofit = retrofit) }
    private val zalveLiaRemoteDataSource: draw.velsaza.datasource.ZalveLiaRemoteDataSource by lazy { draw.velsaza.datasource.ZalveLiaRemoteDataSource(api = velsazaApi, mapper = app.zalvelia.mapper.ZalveLiaMapper(), dispatcher = coroutineDispatchers) }
    private val selsaRixSource: bet.summary.SelsaRixSource by lazy { velsaza.VelsazaModule.provideVelsazaRepository(remoteDataSource = zalveLiaRemoteDataSource, apiPropertiesRepository = endpointUrls) }
    private val getCurrentSubscriptionUnlimitedByGameUseCase: app.subscription.GetCurrentSubscriptionUnlimitedByGameUseCase by lazy { app.subscription.GetCurrentSubscriptionUnlimitedByGameUseCase(selsaRixSource = selsaRixSource) }
    private val delayer: timing.Delayer by lazy { timing.Delayer() }
    private val telveFenRemoteDataSource: telvefen.datasource.TelveFenRemoteDataSource by lazy { telvefen.datasource.TelveFenRemoteDataSource(api = retrofit.create(wh0.TelveFenService::class.java), dispatcher = coroutineDispatchers, apiPropertiesRepository = endpointUrls) }
    /**
     * Posts bets through the TelveFen data source with the user and the current date.
     * createBetsUseCase over it serves CaldaRio and the pack recap.
     */
    private val betCreationRepository: bet.creation.BetCreationRepository by lazy { bet.creation.BetCreationRepositoryImpl(remoteDataSource = telveFenRemoteDataSource, getUserUseCase = getUserUseCase, getCurrentDateUseCase = getCurrentDateUseCase) }
    /**
     * Takes betDrawOfferUseCase, declared further down, which the lazy resolves on first build.
     */
    private fun betBetViewModel() = bet.BetViewModel(getBetDrawOfferUseCase = betDrawOfferUseCase, getDrawSelectionUseCase = getDrawSelectionUseCase, gridBuilder = grid3GridBuilder, gameThemeProvider = theme2GameThemeProvider, gameCatalogAccessor = gameCatalogAccessor, legalModelMapper = ralsaViaDetailLegalModelMapper, winningsCalculator = winningsCalculator, addRalsaViaUseCase = addRalsaViaUseCase, trackingManager = analyticsFacade, getUserPurseAmountUseCase = getUserPurseAmountUseCase)
    /**
     * Built with a data source made inline over HasardApi, the ITF data source and a jackpot
     * GameMapper; urls come from endpointUrls.
     */
    private val illikoBetGateway: bet.receipt.IllikoBetGateway by lazy { hasard.remote.HasardRemoteModule.provideApiPropertiesRepository(remoteDataSource = di.factory.HistoryIllikoRemoteDataSource(api = retrofit.create(hasard.remote.HasardApi::class.java), itfRemoteDataSource = iTFRemoteDataSource, dispatcher = coroutineDispatchers, mapper = jackpot.GameMapper(jackpotGamePlayerRemoteMapper = jackpot.JackpotPlayerMapper()), gamePropertiesRepository = gameCatalogAccessor), apiPropertiesRepository = endpointUrls) }
    /**
     * Makes an app.bet.grid3.MineTiaMapper inline over mapperSelsaRixFormatter.
     */
    private val illikoUiModelMapper: app.bet.mapper2.IllikoUiModelMapper by lazy { app.bet.mapper2.IllikoUiModelMapper(context = environment.context, selectionDetailsMapper = app.bet.grid3.MineTiaMapper(context = environment.context, drawInfoModelMapper = mapperSelsaRixFormatter, getFormattedAmountUseCase = amountFormatter), replayCardFactory = replayCardFactory, collectionStatusMapper = bet.detail.mapper.BetCollectionStatusMapper(), perbenMessageMapper = perbenMessageMapper, amountFormatter = amountFormatter) }
    private fun betIllikoDetailsViewModel() = app.ui.state.BetIllikoDetailsViewModel(betIllikoDetailsHistoryUseCase = app.betinfo.FetchIllikoParametersUseCase(repository = illikoBetGateway), betMentionsUseCase = getMentionUseCase, betIllikoDetailsUIModelMapper = illikoUiModelMapper, trackingMapper = app.bet.mapper2.IllikoDetailsTracker(trackingManager = analyticsFacade), urlRepository = gameSettingsAccessor, generalPropertiesRepository = gameInfoAccessor, illikoReplayUrlUseCase = offerLinkProvider, illikoCollectionUrlUseCase = app.betinfo.OfferUrlProvider(repository = endpointUrls), getUserPurseAmountUseCase = getUserPurseAmountUseCase)
    private val getGameJackpotUseCase: app.betinfo.GetGameJackpotUseCase by lazy { app.betinfo.GetGameJackpotUseCase(catalogRepository = catalogRepository) }
    /**
     * Takes the unit stake from GetGameJackpotUseCase and the catalog. The recap, preparation,
     * pack recap, edition and CalroRix code share it.
     */
    private val gridBuilder: app.bet.factory.GridBuilder by lazy { app.bet.factory.GridBuilder(getBetGameUnitStake = getGameJackpotUseCase, catalogRepository = catalogRepository) }
    private val selsaRixFormatter: app.bet.grid3.SelsaRixFormatter by lazy { app.bet.grid3.SelsaRixFormatter(context = environment.context, betMultiplesUtils = winningsCalculator, gameThemeProvider = theme2GameThemeProvider) }
    private val packBetDraftMapper: app.selsarix.PackBetDraftMapper by lazy { app.selsarix.PackBetDraftMapper(getGridForGameTypeUtils = grid3GridBuilder, editablePackGridToUIModelMapper = selsaRixFormatter, betMultiplesUtils = winningsCalculator, gameThemeProvider = theme2GameThemeProvider) }
    private val vibrator2: ui.click.Vibrator2 by lazy { ui.click.Vibrator2(context = environment.context) }
    private val packTrackingEvents: app.selsarix.PackTrackingEvents by lazy { app.selsarix.PackTrackingEvents(trackingManager = analyticsFacade) }
    private fun recapPackCalroRixViewModel() = app.bet.recap.RecapPackCalroRixViewModel(purseViewModelDelegate = purseAmountSource, getBetTypesUseCase = betConfigTypeUseCase, getDrawSelectionUseCase = getDrawSelectionUseCase, coroutineContextProvider = coroutineDispatchers, betMultiplesUtils = winningsCalculator, vibrationUtils = vibrator2, createBetGridGameUseCase = gridBuilder, mapper = packBetDraftMapper, trackingMapper = packTrackingEvents)
    private val getPageForGameTypeLegacyUseCase: app.usecases.GetPageForGameTypeLegacyUseCase by lazy { app.usecases.GetPageForGameTypeLegacyUseCase(pagesRepository = pagesRepositoryImpl) }
    private val betDrawTimes: bet.schedule.BetDrawTimes by lazy { bet.schedule.BetDrawTimes(catalogRepository = catalogRepository, dateNowRepository = compositeRepository) }
    private val logoutUseCase: app.session3.LogoutUseCase by lazy { app.session3.LogoutUseCase(authManager = authManager) }
    private val betScreenTracker: app.di.core.BetScreenTracker by lazy { app.di.core.BetScreenTracker(trackingManager = analyticsFacade) }
    private val welriLiaTracker: welrilia.WelriLiaTracker by lazy { welrilia.WelriLiaTracker(trackingManager = analyticsFacade) }
    private val betNavigationTracker: app.di.core.BetNavigationTracker by lazy { app.di.core.BetNavigationTracker(trackingManager = analyticsFacade, context = environment.context) }
    private val betTransactionTracker: app.di.core.BetTransactionTracker by lazy { app.di.core.BetTransactionTracker(trackingManager = analyticsFacade, context = environment.context) }
    private val caldaRioTrackingMappers: app.action.CaldaRioTrackingMappers by lazy { app.action.CaldaRioTrackingMappers(confirm = betTransactionTracker, crossSell = betNavigationTracker, betBlockedValidation = betScreenTracker, welriLia = welriLiaTracker) }
    private val hasEnoughPurseForBetUseCase: app.session3.HasEnoughPurseForBetUseCase by lazy { app.session3.HasEnoughPurseForBetUseCase(user = userStateLiveData) }
    private val sufficientBalanceHandler: app.bet.validation.SufficientBalanceHandler by lazy { app.bet.validation.SufficientBalanceHandler(isUserSufficientBalanceUseCase = hasEnoughPurseForBetUseCase) }
    private val featureGateI: app.game.config.FeatureGateI by lazy { app.game.config.FeatureGateI(featureFlippingRepository = remoteConfig) }
    private val authenticationEnabledVerificationHandler: app.bet.validation.AuthenticationEnabledVerificationHandler by lazy { app.bet.validation.AuthenticationEnabledVerificationHandler(isAuthenticationEnabledUseCase = featureGateI) }
    private val userSubscriptionUnlimitedVerificationHandler: app.bet.validation.UserSubscriptionUnlimitedVerificationHandler by lazy { app.bet.validation.UserSubscriptionUnlimitedVerificationHandler(getCurrentSubscriptionUnlimitedByGameUseCase = getCurrentSubscriptionUnlimitedByGameUseCase) }
    private val onWelriLiaVerificationHandler: app.bet.validation.OnWelriLiaVerificationHandler by lazy { app.bet.validation.OnWelriLiaVerificationHandler(isBetOnWelriLiaUseCase = betDrawDayChecker) }
    private val blockedAccountVerificationHandler: app.bet.validation.BlockedAccountVerificationHandler by lazy { app.bet.validation.BlockedAccountVerificationHandler(getBlockingAccountsUseCase = getUserSelectedItemsUseCase) }
    private val refreshSessionUseCase: app.session3.RefreshSessionUseCase by lazy { app.session3.RefreshSessionUseCase(authManager = authManager) }
    private val userConnectedVerificationHandler: app.bet.validation.UserConnectedVerificationHandler by lazy { app.bet.validation.UserConnectedVerificationHandler(isSessionAliveUseCase = refreshSessionUseCase) }
    private val getBetLimitUseCase: app.session3.GetBetLimitUseCase by lazy { app.session3.GetBetLimitUseCase(betLimitsRepository = betLimitsRepository, authManager = authManager) }
    private val isUserBetLimitInitializedUseCase: app.session3.IsUserBetLimitInitializedUseCase by lazy { app.session3.IsUserBetLimitInitializedUseCase(getBetLimitUseCase = getBetLimitUseCase) }
    private val userBetLimitInitializedVerificationHandler: app.bet.validation.UserBetLimitInitializedVerificationHandler by lazy { app.bet.validation.UserBetLimitInitializedVerificationHandler(isUserBetLimitInitializedUseCase = isUserBetLimitInitializedUseCase) }
    private val validationStatusHandler: app.bet.validation.ValidationStatusHandler by lazy { app.bet.validation.ValidationStatusHandler(getUserValidationStatusUseCase = getUserBankrollUseCase) }
    private val userBetLimitsExceededVerificationHandler: app.bet.validation.UserBetLimitsExceededVerificationHandler by lazy { app.bet.validation.UserBetLimitsExceededVerificationHandler(getBetLimitsUseCase = getBetLimitsUseCase) }
    /**
     * Nine verification handlers are given to the pre-bet check: authentication flag, session,
     * blocked accounts, certification, unlimited subscription, limit initialized, limits exceeded,
     * balance and draw day. Between them they read remoteConfig, authManager, the user state, the
     * velsaza subscriptions, the limits repository and the draw-day checker.
     */
    private val preBetVerificationUseCase: app.bet.validation.PreBetVerificationUseCase by lazy { app.bet.validation.PreBetVerificationUseCase(authenticationEnabledVerificationHandler = authenticationEnabledVerificationHandler, userConnectedVerificationHandler = userConnectedVerificationHandler, blockedAccountVerificationHandler = blockedAccountVerificationHandler, userCertifiedVerificationHandler = validationStatusHandler, userSubscriptionUnlimitedVerificationHandler = userSubscriptionUnlimitedVerificationHandler, userBetLimitInitializedVerificationHandler = userBetLimitInitializedVerificationHandler, userBetLimitsExceededVerificationHandler = userBetLimitsExceededVerificationHandler, userSufficientBalanceVerificationHandler = sufficientBalanceHandler, onWelriLiaVerificationHandler = onWelriLiaVerificationHandler) }
    private val betLimitModelFactory: app.di.core.BetLimitModelFactory by lazy { app.di.core.BetLimitModelFactory(getFormattedAmountUseCase = amountFormatter) }
    private val welriliaTimeCellMapper: welrilia.TimeCellMapper by lazy { welrilia.TimeCellMapper(timeCellModelMapper = timeModelMapper) }
    private val rulesPageFactory: app.bet.display.RulesPageFactory by lazy { app.bet.display.RulesPageFactory(getGameRulesPathUseCase = betGameLabelProvider, getAnjRulesPathUseCase = getBetValueUseCase, getArjelRulePathUseCase = getBetValueTwoUseCase) }
    /**
     * Reads welriLiaCountDownMapper, declared later, and rulesPageFactory.
     */
    private val betModelMapper: app.di.core.BetModelMapper by lazy { app.di.core.BetModelMapper(context = environment.context, getFormattedDate = utilDateFormatter, welriLiaModelMapper = welriLiaCountDownMapper, footerModelMapper = rulesPageFactory) }
    private val createBetsUseCase: bet.creation2.CreateBetsUseCase by lazy { bet.creation2.CreateBetsUseCase(betCreationRepository = betCreationRepository) }
    private val getPageForGameTypeUseCase: app.usecases.GetPageForGameTypeUseCase by lazy { app.usecases.GetPageForGameTypeUseCase(pagesRemoteRepository = pagesRepositoryImpl) }
    /**
     * Takes twenty-one collaborators, including the pre-bet check, bet creation, logout, two cross
     * sells, the WelriLia countdown, the review prompter and the minimum delay helper.
     */
    private fun caldaRioViewModel() = bet.confirm2.CaldaRioViewModel(purseViewModelDelegate = purseAmountSource, getUserUseCase = getUserUseCase, getCurrentDateUseCase = getCurrentDateUseCase, trackingMappers = caldaRioTrackingMappers, confirmModelMapper = betModelMapper, createBetsUseCase = createBetsUseCase, preBetVerificationUseCase = preBetVerificationUseCase, betVerificationModelMapper = betLimitModelFactory, logoutUserUseCase = logoutUseCase, urlRepository = gameSettingsAccessor, notifyEndBetUseCase = clearUserSessionUseCase, getWelriLiaRemainingTimeUseCase = betDrawTimes, welriLiaModelMapper = welriLiaCountDownMapper, getWelriLiaCrossSellUseCase = getPageForGameTypeLegacyUseCase, getConfirmCrossSellUseCase = getPageForGameTypeUseCase, slicesViewModelDelegate = slicesViewModelDelegate, getAnjRulesPathUseCase = getBetValueUseCase, getArjelRulePathUseCase = getBetValueTwoUseCase, isAppReviewEnabledUseCase = isBetFlagOneEnabledUseCase, enforceMinimumDelayUtils = delayer, appReviewDataSource = reviewPrompter)
    private val packTracker: app.pack.PackTracker by lazy { app.pack.PackTracker(trackingManager = analyticsFacade) }
    private val getPageUseCase: app.usecases.GetPageUseCase by lazy { app.usecases.GetPageUseCase(pagesRepository = pagesRepositoryImpl) }
    private val packListFactory: app.pack.PackListFactory by lazy { app.pack.PackListFactory() }
    private fun draroLixViewModel() = app.drarolix.list.DraroLixViewModel(purseViewModelDelegate = purseAmountSource, slicesViewModelDelegate = slicesViewModelDelegate, getDraroLixUseCase = getPageUseCase, draroLixModelMapper = packListFactory, draroLixTrackingMapper = packTracker)
    private val betOptionModelMapper: app.bet.display.BetOptionModelMapper by lazy { app.bet.display.BetOptionModelMapper(betGridMapper = betGridLabelFactory) }
    private val recapGameGridModelMapper: app.bet.display.RecapGameGridModelMapper by lazy { app.bet.display.RecapGameGridModelMapper(recapGridsModelMapper = betRecapGridMapper, getFormattedAmountUseCase = amountFormatter, isFavoriteAvailableForGameTypeUseCase = isFavoriteAvailableForGameTypeUseCase) }
    private val recapModelMapper: app.bet.display.RecapModelMapper by lazy { app.bet.display.RecapModelMapper(addFlashModelMapper = app.bet.display.AddFlashModelMapper(), recapGameGridModelMapper = recapGameGridModelMapper, editableJokerPlusModelMapper = jokerPlusUiModelMapper, gridsInfoModelMapper = app.bet.display.GridStateFactory(), getBetMentionsUseCase = getMentionUseCase, isRaffleEdmsEnabledUseCase = simpleFeatureUseCase, recapSelectionDetailsModelMapper = app.bet.display.SelsaRixMapper(context = environment.context, getFormattedDateUseCase = utilDateFormatter, stakeModelMapper = mapperAmountFormatter, getFormattedAmountUseCase = amountFormatter), recapCodesInfoModelMapper = app.bet.display.BetHelpLayerFactory(getFormattedDateUseCase = utilDateFormatter, getFormattedAmountUseCase = amountFormatter, isRaffleEdmsEnabledUseCase = simpleFeatureUseCase, context = environment.context), getFormattedAmountUseCase = amountFormatter, isBetRecapRevisionUpsellFlashEnabledUseCase = app.bet.factory.GameTypeFeatureGate(featureFlippingRepository = remoteConfig), betFooterModelMapper = rulesPageFactory, betOptionModelMapper = betOptionModelMapper) }
    private val displayBetAudienceTracker: app.bet.display.BetAudienceTracker by lazy { app.bet.display.BetAudienceTracker(trackingManager = analyticsFacade) }
    private val betGameUnitStakeSource: app.bet.factory.BetGameUnitStakeSource by lazy { app.bet.factory.BetGameUnitStakeSource(repository = gameLabelAccessor) }
    private val betFactory: app.bet.factory.BetFactory by lazy { app.bet.factory.BetFactory(getBetGameUnitStake = getGameJackpotUseCase, isKeno2025EnabledUseCase = startDateFeatureUseCase) }
    private val betEditionInteractor: app.bet.interactor.BetEditionInteractor by lazy { app.bet.interactor.BetEditionInteractor(getDrawSelectionUseCase = getDrawSelectionUseCase, createBetGridGameUseCase = gridBuilder) }
    private val getDrawPageUseCase: app.draw.usecase.GetDrawPageUseCase by lazy { app.draw.usecase.GetDrawPageUseCase(drawRepository = drawResultRepository) }
    /**
     * Draws on the draw selection, next draws from drawResultRepository, bet and grid creation,
     * favorites, the edition interactor and the online flag.
     */
    private fun betRecapViewModel() = bet.recap.BetRecapViewModel(purseViewModelDelegate = purseAmountSource, getDrawSelectionUseCase = getDrawSelectionUseCase, getNextDrawsUseCase = getDrawPageUseCase, getBetHelpLayerUseCase = getHelpLayerTextUseCase, createBetUseCase = betFactory, createBetGridGameUseCase = gridBuilder, recapModelMapper = recapModelMapper, recapTrackingMapper = displayBetAudienceTracker, isFavoriteAvailableForGameTypeUseCase = isFavoriteAvailableForGameTypeUseCase, recapGameGridModelMapper = recapGameGridModelMapper, toggleFavoriteUseCase = toggleFavoriteUseCase, betEditionInteractor = betEditionInteractor, isGameOnlineEnabledUseCase = gameEnabledCheckUseCase, getAboRulePathUseCase = betGameUnitStakeSource, isKeno2025EnabledUseCase = startDateFeatureUseCase, getCurrentDateUseCase = getCurrentDateUseCase)
    private val betConfigMapper: offer.mapper.BetConfigMapper by lazy { offer.mapper.BetConfigMapper(configMapper = betTypeMapper) }
    private val drawOfferRemoteDataSource: draw.offer.datasource.DrawOfferRemoteDataSource by lazy { draw.offer.datasource.DrawOfferRemoteDataSource(api = retrofit.create(config.ConfigApi::class.java), mapper = betConfigMapper, dispatcher = coroutineDispatchers) }
    private val betTypeSource: bettype.source.BetTypeSource by lazy { config.ConfigModule.provideBetTypeSource(remoteDataSource = drawOfferRemoteDataSource, apiPropertiesRepository = endpointUrls, isKeno2025EnabledUseCase = startDateFeatureUseCase) }
    private val betDrawOfferUseCase: bet.config.BetDrawOfferUseCase by lazy { bet.config.BetDrawOfferUseCase(betDrawOfferRepository = betTypeSource) }
    private val betTileFactory: app.bet.mapper.BetTileFactory by lazy { app.bet.mapper.BetTileFactory(gameThemeProvider = theme2GameThemeProvider) }
    private val betMentionModelMapper: bet.preparation.mapper.BetMentionModelMapper by lazy { bet.preparation.mapper.BetMentionModelMapper(gameThemeProvider = theme2GameThemeProvider) }
    private val betEvsaTorModelMapper: bet.preparation.mapper.BetEvsaTorModelMapper by lazy { bet.preparation.mapper.BetEvsaTorModelMapper() }
    private val betSelectorMapper: bet.preparation.mapper.BetSelectorMapper by lazy { bet.preparation.mapper.BetSelectorMapper(gameThemeProvider = theme2GameThemeProvider) }
    /**
     * Builds a validation button mapper and a subscription mapper inline and shares the rest with
     * the recap and grid state mappers.
     */
    private val betPreparationModelMapper: bet.preparation.mapper.BetPreparationModelMapper by lazy { bet.preparation.mapper.BetPreparationModelMapper(betSelectorMapper = betSelectorMapper, betMentionModelMapper = betMentionModelMapper, preparationBallModelMapper = preparationBallModelMapper, betMultiplesUtils = winningsCalculator, getFormattedAmountUseCase = amountFormatter, validationButtonModelMapper = bet.preparation.mapper.ValidationButtonModelMapper(), editableJokerPlusModelMapper = jokerPlusUiModelMapper, addGridModelMapper = betTileFactory, recapGameGridModelMapper = recapGameGridModelMapper, betSubscriptionModelMapper = bet.preparation.mapper.BetSubscriptionModelMapper(), betOptionModelMapper = betOptionMapper, betFooterModelMapper = rulesPageFactory, betEvsaTorModelMapper = betEvsaTorModelMapper) }
    private fun betPreparationViewModel() = bet.preparation.BetPreparationViewModel(purseViewModelDelegate = purseAmountSource, isGameOnlineEnabledUseCase = gameEnabledCheckUseCase, getBetDrawOfferUseCase = betDrawOfferUseCase, getBetHelpLayerUseCase = getHelpLayerTextUseCase, betPreparationModelMapper = betPreparationModelMapper, createBetUseCase = betFactory, createBetGridGameUseCase = gridBuilder, betMultiplesUtils = winningsCalculator, betEditionInteractor = betEditionInteractor, toggleFavoriteUseCase = toggleFavoriteUseCase, getDrawAnnounceMentionUseCase = getDrawAnnounceUseCase, getCurrentDateUseCase = getCurrentDateUseCase)
    private val gameRulesSectionMapper: gamerules.GameRulesSectionMapper by lazy { gamerules.GameRulesSectionMapper(getGameRulesPathUseCase = betGameLabelProvider) }
    private val obvoDorTracker: obvodor.ObvoDorTracker by lazy { obvodor.ObvoDorTracker(trackingManager = analyticsFacade) }
    private val confirmAlertModelMapper: obvodor.ConfirmAlertModelMapper by lazy { obvodor.ConfirmAlertModelMapper() }
    private val getMentionUseCase: app.betinfo.GetMentionUseCase by lazy { app.betinfo.GetMentionUseCase(mentionRepository = gameReferenceAccessor) }
    private val obvoDorScreenBuilder: obvodor.ObvoDorScreenBuilder by lazy { obvodor.ObvoDorScreenBuilder(getBetMentionsUseCase = getMentionUseCase, getArjelRulePathUseCase = getBetValueTwoUseCase, getAnjRulesPathUseCase = getBetValueUseCase, confirmAlertModelMapper = confirmAlertModelMapper) }
    /**
     * Combines mentions, rule paths and the confirm alert mapper.
     */
    private fun obvoDorViewModel() = app.caldario.ObvoDorViewModel(purseViewModelDelegate = purseAmountSource, getUserUseCase = getUserUseCase, getCurrentDateUseCase = getCurrentDateUseCase, obvoDorModelMapper = obvoDorScreenBuilder, rulesModelMapper = gameRulesSectionMapper, obvoDorTrackingMapper = obvoDorTracker)
    private val usecasesFeatureFlagUseCase: app.usecases.FeatureFlagUseCase by lazy { app.usecases.FeatureFlagUseCase(featureFlippingRepository = remoteConfig) }
    private val welriLiaCountDownMapper: welrilia.WelriLiaCountDownMapper by lazy { welrilia.WelriLiaCountDownMapper(welriLiaCountDownTimerModelMapper = welriliaTimeCellMapper) }
    private fun welriLiaViewModel() = app.welrilia.WelriLiaViewModel(purseViewModelDelegate = purseAmountSource, getWelriLiaRemainingTimeUseCase = betDrawTimes, getWelriLiaCrossSellUseCase = getPageForGameTypeLegacyUseCase, isWelriLiaCrossSellEnabledUseCase = usecasesFeatureFlagUseCase, welriLiaModelMapper = welriLiaCountDownMapper, welriLiaTrackingMapper = welriLiaTracker, slicesViewModelDelegate = slicesViewModelDelegate)
    private val betGridStateMapper: app.bet.grid2.BetGridStateMapper by lazy { app.bet.grid2.BetGridStateMapper(gameThemeProvider = theme2GameThemeProvider, betMentionModelMapper = betMentionModelMapper, preparationBallModelMapper = preparationBallModelMapper, betMultiplesUtils = winningsCalculator) }
    private fun calroRixViewModel() = app.calrorix.CalroRixViewModel(purseViewModelDelegate = purseAmountSource, getBetDrawOfferUseCase = betDrawOfferUseCase, calroRixModelMapper = betGridStateMapper, createBetGridGameUseCase = gridBuilder, betMultiplesUtils = winningsCalculator)
    private val perbenMessageMapper: app.home.mapper.PerbenMessageMapper by lazy { app.home.mapper.PerbenMessageMapper(context = environment.context) }
    private val totalProfitMapper: bet.detail.mapper.TotalProfitMapper by lazy { bet.detail.mapper.TotalProfitMapper(getFormattedAmountUseCase = amountFormatter) }
    private val mapperSelsaRixFormatter: app.bet.mapper.SelsaRixFormatter by lazy { app.bet.mapper.SelsaRixFormatter(context = environment.context, getFormattedDateUseCase = utilDateFormatter) }
    private val selsaRixMapper: app.bet.mapper.SelsaRixMapper by lazy { app.bet.mapper.SelsaRixMapper(context = environment.context, drawInfoMapper = mapperSelsaRixFormatter, getFormattedDateUseCase = utilDateFormatter, gameThemeProvider = theme2GameThemeProvider) }
    private val mapperMineTiaMapper: app.bet.mapper.MineTiaMapper by lazy { app.bet.mapper.MineTiaMapper(context = environment.context, stakeModelMapper = mapperAmountFormatter, drawInfoModelMapper = mapperSelsaRixFormatter) }
    /**
     * Reads the header, grids, joker plus, selection, replay, draw result, warning, profit and
     * codes mappers.
     */
    private val mineTiaMapper: bet.detail.mapper.MineTiaMapper by lazy { bet.detail.mapper.MineTiaMapper(headerMapper = selsaRixMapper, gridsMapper = betGridMapper, jokerPlusMapper = jokerPlusMapper, selectionMapper = mapperMineTiaMapper, replayStickyMapper = replayCardFactory, drawResultMapper = grid3DrawResultMapper, perbenWarningMapper = perbenMessageMapper, totalProfitMapper = totalProfitMapper, codesModelMapper = betDrawLayerMapper) }
    private val drawRowMapper: bet.detail.mapper.DrawRowMapper by lazy { bet.detail.mapper.DrawRowMapper(context = environment.context, totalProfitMapper = totalProfitMapper, getFormattedDateUseCase = utilDateFormatter) }
    private val terminatedDrawsMapper: bet.detail.mapper.TerminatedDrawsMapper by lazy { bet.detail.mapper.TerminatedDrawsMapper(drawModelMapper = drawRowMapper) }
    private val totalProfitMapper2: bet.detail.mapper.TotalProfitMapper2 by lazy { bet.detail.mapper.TotalProfitMapper2(getFormattedAmountUseCase = amountFormatter) }
    /**
     * Makes a BetHistoryMapper inline for next draws, sharing drawRowMapper with the terminated
     * draws mapper.
     */
    private val betDetailViewStateMapper: bet.detail.mapper.BetDetailViewStateMapper by lazy { bet.detail.mapper.BetDetailViewStateMapper(headerMapper = selsaRixMapper, selectionMapper = mapperMineTiaMapper, replayStickyMapper = replayCardFactory, terminatedDrawsMapper = terminatedDrawsMapper, nextDrawsMapper = bet.detail.mapper.BetHistoryMapper(drawModelMapper = drawRowMapper), perbenWarningMapper = perbenMessageMapper, totalProfitMapper = totalProfitMapper2) }
    private val usecaseGetMentionUseCase: app.draw.usecase.GetMentionUseCase by lazy { app.draw.usecase.GetMentionUseCase(mentionRepository = gameReferenceAccessor) }
    private val packMapper: offer.mapper.PackMapper by lazy { offer.mapper.PackMapper() }
    private val packtypeRemoteDataSource: draw.offer.datasource.PacktypeRemoteDataSource by lazy { draw.offer.datasource.PacktypeRemoteDataSource(api = retrofit.create(config.ConfigApi::class.java), mapper = packMapper, dispatcher = coroutineDispatchers, apiPropertiesRepository = endpointUrls) }
    private val betDetailSource: bet.receipt.BetDetailSource by lazy { config.ConfigModule.provideBetDetailSource(remoteDataSource = packtypeRemoteDataSource) }
    private val getMineTiaUseCase: bet.detail.usecase.GetMineTiaUseCase by lazy { bet.detail.usecase.GetMineTiaUseCase(betRepository = selmeFenBetRepository, packtypeRepository = betDetailSource, dispatcher = coroutineDispatchers) }
    private val getValleTroUseCase: bet.detail.usecase.GetValleTroUseCase by lazy { bet.detail.usecase.GetValleTroUseCase(valleTroRepository = estimatedWinningsRepository) }
    private val valleTroDrawsUseCase: bet.detail.usecase.ValleTroDrawsUseCase by lazy { bet.detail.usecase.ValleTroDrawsUseCase(isValleTroHistoryEnabledUseCase = app.game.config.MultiGameFeatureGate(featureFlippingRepository = remoteConfig)) }
    /**
     * Joins the bet (SelmeFen plus packtype), its ValleTro history and a MultiGameFeatureGate made
     * inline.
     */
    private val getMineTiaWithValleTroUseCase: bet.detail.usecase.GetMineTiaWithValleTroUseCase by lazy { bet.detail.usecase.GetMineTiaWithValleTroUseCase(getMineTiaUseCase = getMineTiaUseCase, getValleTroHistoryUseCase = getValleTroUseCase, getDrawsCompatibleWithValleTroUseCase = valleTroDrawsUseCase) }
    private val betStatusCodeMapper: bet.detail.mapper.BetStatusCodeMapper by lazy { bet.detail.mapper.BetStatusCodeMapper() }
    private val betDetailTracker: bet.detail.mapper.BetDetailTracker by lazy { bet.detail.mapper.BetDetailTracker(statusMapper = betStatusCodeMapper, trackingManager = analyticsFacade) }
    private val gamePropertyLabelProvider: app.betinfo.GamePropertyLabelProvider by lazy { app.betinfo.GamePropertyLabelProvider(gamesPropertiesRepository = gameCatalogAccessor) }
    private fun betDetailViewModel() = app.ui.state.BetDetailViewModel(purseViewModelDelegate = purseAmountSource, valleTroUseCase = getMineTiaWithValleTroUseCase, betMentionsUseCase = getMentionUseCase, replayIconUrlUseCase = gamePropertyLabelProvider, drawMentionsDetailsUseCase = usecaseGetMentionUseCase, urlRepository = gameSettingsAccessor, detailModelMapper = mineTiaMapper, betToCommonMapper = betMapper, subscriptionModelMapper = betDetailViewStateMapper, betHelpLayerUseCase = getHelpLayerTextUseCase, trackingMapper = betDetailTracker, toggleFavoriteUseCase = toggleFavoriteUseCase, isKeno2025EnabledUseCase = startDateFeatureUseCase, isFavoriteAvailableForGameTypeUseCase = isFavoriteAvailableForGameTypeUseCase)
    private val getPackGameUnitStake: bet.pack.GetPackGameUnitStake by lazy { bet.pack.GetPackGameUnitStake(getBetGameUnitStake = getGameJackpotUseCase) }
    private val getPackGameOptionPerDraw: bet.pack.GetPackGameOptionPerDraw by lazy { bet.pack.GetPackGameOptionPerDraw(catalogRepository = catalogRepository) }
    /**
     * Combines the per-draw grid stake and option use cases.
     */
    private val getTotalBetOfPackGamePerDraw: bet.pack.GetTotalBetOfPackGamePerDraw by lazy { bet.pack.GetTotalBetOfPackGamePerDraw(getTotalBetOfPackGameGridsPerDrawUseCase = getPackGameUnitStake, getTotalBetOfPackGameOptionPerDrawUseCase = getPackGameOptionPerDraw) }
    private val recapPackModelMapper: app.selsarix.RecapPackModelMapper by lazy { app.selsarix.RecapPackModelMapper(getArjelRulePathUseCase = getBetValueTwoUseCase, getAnjRulesPathUseCase = getBetValueUseCase, getBetMentionsUseCase = getMentionUseCase, getTotalBetOfPackUseCase = bet.pack.GetTotalBetOfPack(getTotalBetOfPackGameUseCase = getTotalBetOfPackGamePerDraw), getFormattedAmountUseCase = amountFormatter, getDrawAnnounceMentionUseCase = getDrawAnnounceUseCase, recapGameModelMapper = app.selsarix.RecapGameModelMapper(context = environment.context, gameThemeProvider = theme2GameThemeProvider, getFormattedAmountUseCase = amountFormatter, isFavoriteAvailableForGameTypeUseCase = isFavoriteAvailableForGameTypeUseCase, recapGridsModelMapper = betRecapGridMapper, recapCodesModelMapper = app.selsarix.RaffleHelpLayerBuilder(context = environment.context, getLotoRaffleAmountUseCase = app.betinfo.CatalogVersionProvider(catalogRepository = catalogRepository), getFormattedAmountUseCase = amountFormatter, getFormattedDateUseCase = utilDateFormatter, isRaffleEdmsEnabledUseCase = simpleFeatureUseCase), recapGameDrawsAnnounceModelMapper = app.selsarix.RecapGameDrawsAnnounceModelMapper(context = environment.context, getFormattedDateUseCase = utilDateFormatter)), recapDetailSelectionModelMapper = app.selsarix.PackSummaryMapper(getFormattedDateUseCase = utilDateFormatter, getTotalBetOfPackGameGridsPerDrawUseCase = getPackGameUnitStake, getTotalBetOfPackGameOptionPerDrawUseCase = getPackGameOptionPerDraw, getTotalBetOfPackGameUseCase = getTotalBetOfPackGamePerDraw, getFormattedAmountUseCase = amountFormatter)) }
    /**
     * Builds several use cases inline over the catalog and drawResultRepository, plus the pack
     * mapper and the tracking events.
     */
    private fun recapPackViewModel() = app.bet.recap.RecapPackViewModel(purseViewModelDelegate = purseAmountSource, getPackByIdUseCase = bet.pack.GetPackById(catalogRepository = catalogRepository), getDrawsUseCase = bet.pack.GetDrawsOfPack(drawResultRepository = drawResultRepository), generateFlashGridUseCase = getDrawSelectionUseCase, createPackBetGridUseCase = bet.pack.CreatePackBetGrid(catalogRepository = catalogRepository, getBetGameUnitStake = getGameJackpotUseCase), readRecapPackModelMapper = recapPackModelMapper, packBetMapper = app.selsarix.PackBetMapper(getTotalBetOfPackGameUseCase = getTotalBetOfPackGamePerDraw, getCurrentDateUseCase = getCurrentDateUseCase), createBetsUseCase = createBetsUseCase, obvoDorParameterFactory = obvodor.ObvoDorParameterFactory(getTotalBetOfPackGameGridsPerDrawUseCase = getPackGameUnitStake, getTotalBetOfPackGameOptionPerDrawUseCase = getPackGameOptionPerDraw), rulesModelMapper = gameRulesSectionMapper, toggleFavoriteUseCase = toggleFavoriteUseCase, getHelpLayerTextUseCase = getHelpLayerTextUseCase, recapTrackingEvents = app.selsarix.RecapTrackingEvents(trackingManager = analyticsFacade, recapGameTrackingMapper = app.selsarix.RecapGridsFlagMapper()), urlRepository = gameSettingsAccessor)
    //endregion

    private fun viewModelFactory(vararg viewModels: Pair<Class<out androidx.lifecycle.ViewModel>, javax.inject.Provider<androidx.lifecycle.ViewModel>>) =
        app.viewmodel4.MapViewModelFactory(mutableMapOf(*viewModels))

    //region Components
    override val supportFactory: splashscreen.di.AppInitialisationComponent.Factory = object : splashscreen.di.AppInitialisationComponent.Factory {
        // Each create returns a new component object. inject gives the splash activity a factory
        // for its view model, along with the shared trackers and deeplink interactor.
        override fun create(): splashscreen.di.AppInitialisationComponent = object : splashscreen.di.AppInitialisationComponent {
            override fun inject(activity: fr.taltanix.splashscreen.ui.AppInitialisationActivity) {
                // The Provider lambda calls appInitialisationViewModel() on each get, so the
                // factory never holds a view model itself; its map has this single entry.
                activity.viewModelFactory = viewModelFactory(
                    splashscreen.AppInitialisationViewModel::class.java to javax.inject.Provider { appInitialisationViewModel() },
                )
                activity.trackers = trackerCollection
                activity.deeplinkInteractor = deeplinkInteractor
            }
        }
    }

    override val appCoreFactory: di.CoreComponent.Factory = object : di.CoreComponent.Factory {
        // Unlike the other factories, create returns the one coreComponent built with this
        // component, so every caller gets the same instance and the same componentCache.
        // coreComponent is initialized after this property, so create is meant to be called once
        // construction has finished.
        override fun create(): di.CoreComponent = coreComponent
    }

    private val coreComponent: di.CoreComponent = object : di.CoreComponent {
        // A single ComponentCache.Impl, made with the core component and kept for the component's
        // life.
        override val componentCache: di.ComponentCache = di.ComponentCache.Impl()
        // Most members forward to the lazy fields, so the first call builds that object; calling
        // trackingProvider() builds kNDIModule and the network stack.
        override fun trackingProvider() = this@DaggerAppComponent.trackingProvider
        override fun sessionSettings() = this@DaggerAppComponent.sessionSettings
        override fun biometricDataSource() = this@DaggerAppComponent.biometricDataSource
        override fun json() = this@DaggerAppComponent.json
        override fun coroutineScope() = this@DaggerAppComponent.coroutineScope
        // isDebug, appConfig, versionName, context, timeZone and isTabletDevice read environment
        // on each call rather than caching.
        override fun isDebug() = environment.buildConfig.isDebug
        override fun trackerCollection() = this@DaggerAppComponent.trackerCollection
        override fun appConfig() = environment.buildConfig
        override fun cookieRepository() = this@DaggerAppComponent.cookieRepository
        override val context: android.content.Context get() = environment.context
        override fun versionName() = environment.buildConfig.displayVersion
        override fun objectMapper() = this@DaggerAppComponent.objectMapper
        override fun lifecycleOwner() = this@DaggerAppComponent.lifecycle
        override fun authManager() = this@DaggerAppComponent.authManager
        override fun analyticsFacade() = this@DaggerAppComponent.analyticsFacade
        override fun gameInfoAccessor() = this@DaggerAppComponent.gameInfoAccessor
        override fun gameSettingsAccessor() = this@DaggerAppComponent.gameSettingsAccessor
        // Hand out preferencesDataSource and corePreferences, the same store and file that most
        // app settings use.
        override fun preferenceStore() = preferencesDataSource
        override fun sharedPreferences() = corePreferences
        override fun networkStatus() = this@DaggerAppComponent.networkStatus
        override fun authLaunchPreference() = this@DaggerAppComponent.authLaunchPreference
        override fun timeZone() = environment.timeZone
        override fun remoteConfig() = this@DaggerAppComponent.remoteConfig
        override fun dateProvider() = dateNowProvider
        override fun proxyAuthManager() = this@DaggerAppComponent.proxyAuthManager
        override fun injectDeeplinkActivity(deeplinkActivity: fr.taltanix.apps.maitre.ui.deeplink.view.DeeplinkActivity) = inject(deeplinkActivity)
        override fun coroutineDispatchers() = this@DaggerAppComponent.coroutineDispatchers
        override fun reviewPrompter() = this@DaggerAppComponent.reviewPrompter
        override fun typedMap() = this@DaggerAppComponent.typedMap
        // Several members return the same object under other names: dispatchers,
        // dispatcherProvider and resourceProvider are all coroutineDispatchers, applicationScope
        // is coroutineScope, tracker is trackingProvider, and trackers is trackerCollection.
        override val dispatchers get() = coroutineDispatchers
        override fun dispatcherProvider() = coroutineDispatchers
        override val dispatcherProvider get() = coroutineDispatchers
        override fun resourceProvider() = coroutineDispatchers
        override val resourceProvider get() = coroutineDispatchers
        override fun applicationScope() = coroutineScope
        override val applicationScope get() = coroutineScope
        override fun tracker() = trackingProvider
        override val tracker get() = trackingProvider
        override fun trackers() = trackerCollection
        override val trackers get() = trackerCollection
        override fun userSessionStore() = trackerCollection
        override val analytics get() = trackerCollection
        override val userSession get() = analyticsFacade
        override val authManager get() = this@DaggerAppComponent.authManager
        override val remoteConfig get() = this@DaggerAppComponent.authManager
        override val proxyAuthManager get() = this@DaggerAppComponent.proxyAuthManager
        override val notificationManager get() = this@DaggerAppComponent.proxyAuthManager
        override fun getAppManager() = this@DaggerAppComponent.proxyAuthManager
        override val reviewDataSource get() = this@DaggerAppComponent.reviewPrompter
        override val imageLoader get() = jsonMapper
        override val clock get() = dateNowProvider
        override fun timestampedValue() = dateNowProvider
        override fun sessionManager() = this@DaggerAppComponent.sessionManager
        override fun privacyConsentRequiredUseCase() = this@DaggerAppComponent.privacyConsentRequiredUseCase
        // Calls getAndroidId on each call; nothing is cached here.
        override fun deviceId() = deviceIdProvider.getAndroidId()
        override fun isTabletDevice() = environment.isTablet
        // Gives DeeplinkActivity the shared deeplink interactor and trackers;
        // injectDeeplinkActivity above routes to this same method.
        override fun inject(deeplinkActivity: fr.taltanix.apps.maitre.ui.deeplink.view.DeeplinkActivity) {
            deeplinkActivity.interactor = deeplinkInteractor
            deeplinkActivity.trackers = trackerCollection
        }
    }

    override val notificationsFactory: j00.CommonComponent.Factory = object : j00.CommonComponent.Factory {
        // Every member of the common component hands out the same kNDIModule, under six names.
        override fun create(): j00.CommonComponent = object : j00.CommonComponent {
            override val diModule: fr.taltanix.appfdj.common.di.KNDIModuleProtocol get() = kNDIModule
            override fun diModule(): fr.taltanix.appfdj.common.di.KNDIModuleProtocol = kNDIModule
            override val proxyWrapper: fr.taltanix.appfdj.common.di.KNDIModuleProtocol get() = kNDIModule
            override fun repository(): fr.taltanix.appfdj.common.di.KNDIModuleProtocol = kNDIModule
            override fun lobbyRefineProvider(): fr.taltanix.appfdj.common.di.KNDIModuleProtocol = kNDIModule
            override val moduleProtocol: fr.taltanix.appfdj.common.di.KNDIModuleProtocol get() = kNDIModule
        }
    }

    override val analyticsFactory: di.OnBoardingComponent.Factory = object : di.OnBoardingComponent.Factory {
        override fun create(): di.OnBoardingComponent = object : di.OnBoardingComponent {
            // Each onboarding screen gets a one-entry factory. OnBoardingViewModel and
            // LastPageOnBoardingViewModel share onboardingTracker, and NotificationViewModel uses
            // analyticsFacade.
            override fun injectOnBoardingActivity(onBoardingActivity: fr.taltanix.apps.maitre.onboarding.view.OnBoardingActivity) {
                onBoardingActivity.viewModelFactory = viewModelFactory(
                    viewmodel.OnBoardingViewModel::class.java to javax.inject.Provider { onBoardingViewModel() },
                )
            }

            override fun injectLastPageOnBoardingActivity(lastPageOnBoardingActivity: fr.taltanix.apps.maitre.onboarding.lastpage.view.LastPageOnBoardingActivity) {
                lastPageOnBoardingActivity.viewModelFactory = viewModelFactory(
                    app.di.factories.LastPageOnBoardingViewModel::class.java to javax.inject.Provider { lastPageOnBoardingViewModel() },
                )
            }

            override fun injectNotificationOnBoardingActivity(notificationOnBoardingActivity: fr.taltanix.apps.maitre.onboarding.notification.view.NotificationOnBoardingActivity) {
                notificationOnBoardingActivity.viewModelFactory = viewModelFactory(
                    app.onboarding.notification.NotificationViewModel::class.java to javax.inject.Provider { notificationViewModel() },
                )
            }
        }
    }

    override val configFactory: di.WebViewComponent.Factory = object : di.WebViewComponent.Factory {
        override fun create(): di.WebViewComponent = object : di.WebViewComponent {
            // Gets the action lookup, the url filter on gameSettingsAccessor, the build config and
            // the trackers; IllikoGameActivity and BingoGameActivity receive the same four.
            override fun injectWebViewActivity(webViewActivity: fr.taltanix.apps.maitre.ui.activities.WebViewActivity) {
                webViewActivity.activateCriteriaUseCase = actionLookupUseCase
                webViewActivity.isUrlSanitationRequiredUseCase = urlFilter
                webViewActivity.buildConfig = environment.buildConfig
                webViewActivity.trackers = trackerCollection
            }
        }
    }

    override val mediaFactory: h90.DrawResultComponent.Factory = object : h90.DrawResultComponent.Factory {
        // The routing activity injects nothing: it reads its extras and hands on.
        override fun create(): h90.DrawResultComponent = object : h90.DrawResultComponent {
            override fun inject(drawResultDetailRoutingActivity: fr.taltanix.domain.navigation.modules.result.DrawResultDetailRoutingActivity) {}
        }
    }

    override val authenticationFactory: x80.AuthenticationComponent.Factory = object : x80.AuthenticationComponent.Factory {
        override fun create(): x80.AuthenticationComponent = object : x80.AuthenticationComponent {
            // Gets the RefererInterceptor, a lazy that is not among the interceptors of
            // okHttpClient.
            override fun inject(okHttpGlideModule: fr.taltanix.tech.core.network.OkHttpGlideModule) {
                okHttpGlideModule.refererInterceptor = refererInterceptor
            }
        }
    }
    override val searchFactory: privacy3.PrivacyViewBinder.Factory = object : privacy3.PrivacyViewBinder.Factory {
        override fun create(): privacy3.PrivacyViewBinder = object : privacy3.PrivacyViewBinder {
            // Each privacy activity gets a factory for its own view model, and all three view
            // models share consentManager.
            override fun bindInit(target: fr.taltanix.privacy.view.PrivacyInitActivity) {
                target.viewModelFactory = viewModelFactory(
                    app.privacy.viewmodel.PrivacyInitViewModel::class.java to javax.inject.Provider { privacyInitViewModel() },
                )
            }
            override fun bindExemption(target: fr.taltanix.privacy.view.PrivacyExemptionActivity) {
                target.viewModelFactory = viewModelFactory(
                    app.privacy.viewmodel.PrivacyExemptionViewModel::class.java to javax.inject.Provider { privacyExemptionViewModel() },
                )
            }
            override fun bindCookies(target: fr.taltanix.privacy.view.PrivacyCookiesActivity) {
                target.viewModelFactory = viewModelFactory(
                    app.privacy.viewmodel.PrivacyCookiesViewModel::class.java to javax.inject.Provider { privacyCookiesViewModel() },
                )
            }
        }
    }

    override val ralsaViaFactory: statistics.navigation2.StatisticsNavigator.Factory = object : statistics.navigation2.StatisticsNavigator.Factory {
        override fun create(): statistics.navigation2.StatisticsNavigator = object : statistics.navigation2.StatisticsNavigator {
            override fun showDetails(activity: fr.taltanix.statistics.details.ui.MivaTorActivity) {
                activity.viewModelFactory = viewModelFactory(
                    mivator.MivaTorViewModel::class.java to javax.inject.Provider { mivaTorViewModel() },
                )
                // MivaTorActivity also gets gameThemeProvider from the theme package.
                activity.gameThemeProvider = gameThemeProvider
            }
            override fun showInterest(activity: fr.taltanix.statistics.home.ui.StatisticsInterestActivity) {
                activity.viewModelFactory = viewModelFactory(
                    statistics.home.viewmodel.StatisticsInterestViewModel::class.java to javax.inject.Provider { statisticsInterestViewModel() },
                )
            }
            override fun showHome(activity: fr.taltanix.statistics.home.ui.StatisticsHomeActivity) {
                activity.viewModelFactory = viewModelFactory(
                    statistics.home.viewmodel.StatisticsHomeViewModel::class.java to javax.inject.Provider { statisticsHomeViewModel() },
                )
            }
        }
    }

    override val cartFactory: app.game.listener.GameActivityListener.Factory = object : app.game.listener.GameActivityListener.Factory {
        override fun create(): app.game.listener.GameActivityListener = object : app.game.listener.GameActivityListener {
            override fun showIllikoGame(activity: fr.taltanix.apps.maitre.ralbevo.view.IllikoGameActivity) {
                // viewModelFactory() with no pairs builds a MapViewModelFactory over an empty map,
                // so no view model is registered for this activity here.
                activity.viewModelFactory = viewModelFactory()
                activity.activateCriteriaUseCase = actionLookupUseCase
                activity.isUrlSanitationRequiredUseCase = urlFilter
                activity.buildConfig = environment.buildConfig
                activity.trackers = trackerCollection
            }
            override fun showBingoGame(activity: fr.taltanix.apps.maitre.ralbevo.view.BingoGameActivity) {
                activity.viewModelFactory = viewModelFactory()
                activity.activateCriteriaUseCase = actionLookupUseCase
                activity.isUrlSanitationRequiredUseCase = urlFilter
                activity.buildConfig = environment.buildConfig
                activity.trackers = trackerCollection
            }
        }
    }

    override val advertisingFactory: `as`.AdvertisingComponent.Factory = object : `as`.AdvertisingComponent.Factory {
        override fun create(): `as`.AdvertisingComponent = object : `as`.AdvertisingComponent {
            override fun inject(searchActivity: fr.taltanix.apps.maitre.illiko.search.view.SearchActivity) {
                // SearchActivity also gets a factory over an empty map.
                searchActivity.viewModelFactory = viewModelFactory()
            }
        }
    }

    override val menuFactory: app.bet.routing.BetRoutingNavigator.Factory = object : app.bet.routing.BetRoutingNavigator.Factory {
        override fun create(): app.bet.routing.BetRoutingNavigator = object : app.bet.routing.BetRoutingNavigator {
            override fun openBetHistory(betHistory: fr.taltanix.domain.navigation.modules.bet.BetHistoryRoutingActivity) {
                // nothing injected: the screen reads its extras and hands on
            }
            // The recap routing gets the revision-flag view model, and the bet routing gets the
            // navigation BetViewModel, which reads the Keno 2025 switch.
            override fun openBetRecap(betRecap: fr.taltanix.domain.navigation.modules.bet.BetRecapRoutingActivity) {
                betRecap.viewModelFactory = viewModelFactory(
                    fr.taltanix.domain.navigation.modules.bet.BetRecapRoutingViewModel::class.java to javax.inject.Provider { betRecapRoutingViewModel() },
                )
            }
            override fun openBet(bet: fr.taltanix.domain.navigation.modules.bet.BetRoutingActivity) {
                bet.viewModelFactory = viewModelFactory(
                    app.bet.navigation.BetViewModel::class.java to javax.inject.Provider { betViewModel() },
                )
            }
        }
    }


    override val walletFactory: ip.WalletComponent.Factory = object : ip.WalletComponent.Factory {
        override fun create(): ip.WalletComponent = object : ip.WalletComponent {
            override fun inject(myHistoryActivity: fr.taltanix.history.ui.MyHistoryActivity) {
                // MyHistoryActivity and, through ratingFactory, TalraRixActivity both register
                // PurseViewModel, which reads the user's purse amount.
                myHistoryActivity.viewModelFactory = viewModelFactory(
                    bets.history.viewmodel.PurseViewModel::class.java to javax.inject.Provider { purseViewModel() },
                )
            }
            override fun inject(transactionHistoryActivity: fr.taltanix.history.transaction.ui.TransactionHistoryActivity) {
                transactionHistoryActivity.viewModelFactory = viewModelFactory(
                    app.transaction.viewmodel.TransactionHistoryViewModel::class.java to javax.inject.Provider { transactionHistoryViewModel() },
                )
            }
        }
    }

    override val sessionFactory: jalrotra.navigation.JalroTraNavigator.Factory = object : jalrotra.navigation.JalroTraNavigator.Factory {
        override fun create(): jalrotra.navigation.JalroTraNavigator = object : jalrotra.navigation.JalroTraNavigator {
            override fun openActivation(activity: fr.taltanix.account.jalrotra.activation.ui.JalroTraActivationActivity) {
                activity.viewModelFactory = viewModelFactory(
                    jalrotra.activation.viewmodel.JalroTraActivationViewModel::class.java to javax.inject.Provider { jalroTraActivationViewModel() },
                )
            }
            override fun openActivity(activity: fr.taltanix.account.jalrotra.activity.JalroTraActivity) {
                activity.viewModelFactory = viewModelFactory(
                    jalrotra.viewmodel.JalroTraViewModel::class.java to javax.inject.Provider { jalroTraViewModel() },
                )
            }
        }
    }

    override val reportingFactory: app.di.MySpaceInjector.Factory = object : app.di.MySpaceInjector.Factory {
        override fun create(): app.di.MySpaceInjector = object : app.di.MySpaceInjector {
            override fun injectMySpaceFragment(fragment: fr.taltanix.apps.maitre.myspace.views.MySpaceFragment) {
                fragment.viewModelFactory = viewModelFactory(
                    myspace.viewmodel.MySpaceViewModel::class.java to javax.inject.Provider { mySpaceViewModel() },
                )
                // MySpaceFragment also gets the shared deeplinkManager. The security settings
                // fragment gets biometrics, launch auth, shake settings, AnalyticsEvent and
                // trackers straight from the graph, without a factory.
                fragment.deeplinkManager = deeplinkManager
            }
            override fun injectSpaceFragment(fragment: fr.taltanix.apps.maitre.myspace.views.SecuritySettingsFragment) {
                fragment.biometricDataSource = biometricDataSource
                fragment.authAtLaunchDataSource = authLaunchPreference
                fragment.shakeDataSource = betShakeSettings
                fragment.analytics = analyticsEvent
                fragment.trackers = trackerCollection
            }
            override fun injectSettingsActivity(activity: fr.taltanix.apps.maitre.myspace.views.SettingsActivity) {
                activity.trackers = trackerCollection
            }
            override fun injectCalvoRiaActivity(activity: fr.taltanix.apps.maitre.myspace.selling.view.CalvoRiaActivity) {
                activity.trackers = trackerCollection
                // The shared calvoRiaPresenter, so every instance of this activity receives the
                // same presenter.
                activity.presenter = calvoRiaPresenter
            }
        }
    }

    override val navigationFactory: wb0.NavigationComponent.Factory = object : wb0.NavigationComponent.Factory {
        override fun create(): wb0.NavigationComponent = object : wb0.NavigationComponent {
            override fun inject(postRegistrationRoutingActivity: fr.taltanix.domain.navigation.modules.postregistration.PostRegistrationRoutingActivity) {
                postRegistrationRoutingActivity.viewModelFactory = viewModelFactory(
                    registration.PostRegistrationViewModel::class.java to javax.inject.Provider { registrationPostRegistrationViewModel() },
                )
            }
            override fun inject(daldeRelRoutingActivity: fr.taltanix.domain.navigation.modules.lobby.DaldeRelRoutingActivity) {
                daldeRelRoutingActivity.viewModelFactory = viewModelFactory(
                    intents.LobbyAvailabilityViewModel::class.java to javax.inject.Provider { lobbyAvailabilityViewModel() },
                )
            }
            override fun inject(statisticsRoutingActivity: fr.taltanix.domain.navigation.modules.statistics.StatisticsRoutingActivity) {
                // Assigned directly, not through a factory, so each inject makes a new view model.
                statisticsRoutingActivity.viewModel = statisticsRoutingViewModel()
            }
        }
    }

    override val ratingFactory: talrarix.TalraRixCallbacks.Factory = object : talrarix.TalraRixCallbacks.Factory {
        override fun create(): talrarix.TalraRixCallbacks = object : talrarix.TalraRixCallbacks {
            override fun bindActivity(activity: fr.taltanix.talrarix.view.TalraRixActivity) {
                activity.viewModelFactory = viewModelFactory(
                    bets.history.viewmodel.PurseViewModel::class.java to javax.inject.Provider { purseViewModel() },
                )
            }
            override fun bindFragment(fragment: fr.taltanix.talrarix.view.TalraRixFragment) {
                fragment.viewModelFactory = viewModelFactory(
                    talrarix.viewmodel.TalraRixViewModel::class.java to javax.inject.Provider { talraRixViewModel() },
                )
            }
        }
    }

    override val deepLinkFactory: app.postregistration.ui.DynamicContentConfigurator.Factory = object : app.postregistration.ui.DynamicContentConfigurator.Factory {
        override fun create(): app.postregistration.ui.DynamicContentConfigurator = object : app.postregistration.ui.DynamicContentConfigurator {
            override fun configure(activity: fr.taltanix.postregistration.ui.PostRegistrationDynamicContentActivity) {
                // PostRegistrationDynamicContentActivity gets the app.postregistration
                // PostRegistrationViewModel.
                activity.viewModelFactory = viewModelFactory(
                    app.postregistration.PostRegistrationViewModel::class.java to javax.inject.Provider { postRegistrationViewModel() },
                )
            }
        }
    }

    override val webViewFactory: e90.PostRegistrationComponent.Factory = object : e90.PostRegistrationComponent.Factory {
        override fun create(): e90.PostRegistrationComponent = object : e90.PostRegistrationComponent {
            override fun inject(postRegistrationActivity: fr.taltanix.postregistration.ui.PostRegistrationActivity) {
                // PostRegistrationActivity is injected in the same way here and by
                // settingsFactory's configure; both register PostRegistrationViewModel2.
                postRegistrationActivity.viewModelFactory = viewModelFactory(
                    app.postregistration.PostRegistrationViewModel2::class.java to javax.inject.Provider { postRegistrationViewModel2() },
                )
            }
        }
    }

    override val settingsFactory: app.postregistration.ui.ActivityConfigurator.Factory = object : app.postregistration.ui.ActivityConfigurator.Factory {
        override fun create(): app.postregistration.ui.ActivityConfigurator = object : app.postregistration.ui.ActivityConfigurator {
            override fun configure(activity: fr.taltanix.postregistration.ui.PostRegistrationActivity) {
                activity.viewModelFactory = viewModelFactory(
                    app.postregistration.PostRegistrationViewModel2::class.java to javax.inject.Provider { postRegistrationViewModel2() },
                )
            }
        }
    }

    override val bettingFactory: di.AuthComponent.Factory = object : di.AuthComponent.Factory {
        override fun create(): di.AuthComponent = object : di.AuthComponent {
            override fun injectAuthActivity(authActivity: fr.taltanix.apps.maitre.account.auth.view.AuthActivity) {
                authActivity.viewModelFactory = viewModelFactory(
                    app.tracking3.TrackingViewModel::class.java to javax.inject.Provider { trackingViewModel() },
                )
            }
        }
    }

    override val sportsFactory: oo.SportsComponent.Factory = object : oo.SportsComponent.Factory {
        override fun create(): oo.SportsComponent = object : oo.SportsComponent {
            override fun inject(lobbyActivity: fr.taltanix.apps.maitre.lobby.view.LobbyActivity) {
                // LobbyActivity's dependencyFactory is a factory over an empty map;
                // LobbyTabFragment's factory holds two entries, bingo and risky games.
                lobbyActivity.dependencyFactory = viewModelFactory()
            }
            override fun inject(lobbyFragment: fr.taltanix.apps.maitre.lobby.view.LobbyFragment) {
                // nothing injected: the screen reads its extras and hands on
            }
            override fun inject(lobbyTabFragment: fr.taltanix.apps.maitre.lobby.view.LobbyTabFragment) {
                lobbyTabFragment.viewModelFactory = viewModelFactory(
                    lobby.viewmodel.LobbyBingoViewModel::class.java to javax.inject.Provider { lobbyBingoViewModel() },
                    lobby.viewmodel.RiskyGamesViewModel::class.java to javax.inject.Provider { riskyGamesViewModel() },
                )
            }
        }
    }

    override val preferencesFactory: pn0.PreferencesComponent.Factory = object : pn0.PreferencesComponent.Factory {
        override fun create(): pn0.PreferencesComponent = object : pn0.PreferencesComponent {
            override fun inject(favoriteHomeActivity: fr.taltanix.favorite.home.ui.FavoriteHomeActivity) {
                favoriteHomeActivity.viewModelFactory = viewModelFactory(
                    app.favorite.home.FavoriteHomeViewModel::class.java to javax.inject.Provider { favoriteHomeViewModel() },
                )
            }
            override fun inject(favoriteListActivity: fr.taltanix.favorite.list.ui.FavoriteListActivity) {
                // Favorite list and creation get gameThemeProvider from the theme package, while
                // the grids inside their view models use theme2GameThemeProvider.
                favoriteListActivity.gameThemeProvider = gameThemeProvider
                favoriteListActivity.viewModelFactory = viewModelFactory(
                    favorite.list.FavoriteListViewModel::class.java to javax.inject.Provider { favoriteListViewModel() },
                )
            }
            override fun inject(albeVexActivity: fr.taltanix.favorite.creation.ui.AlbeVexActivity) {
                albeVexActivity.gameThemeProvider = gameThemeProvider
                albeVexActivity.viewModelFactory = viewModelFactory(
                    favorite.creation.AlbeVexViewModel::class.java to javax.inject.Provider { albeVexViewModel() },
                )
            }
        }
    }

    override val cmsFactory: oc0.CmsComponent.Factory = object : oc0.CmsComponent.Factory {
        override fun create(): oc0.CmsComponent = object : oc0.CmsComponent {
            override fun inject(daldeRelActivity: fr.taltanix.apps.maitre.dalderel.view.DaldeRelActivity) {
                // Assigned directly, a new DaldeRelViewModel2 per inject; the legacy activity gets
                // only the theme.
                daldeRelActivity.daldeRelViewModel = daldeRelViewModel2()
            }
            override fun inject(daldeRelLegacyActivity: fr.taltanix.apps.maitre.dalderel.view.DaldeRelLegacyActivity) {
                daldeRelLegacyActivity.gameThemeProvider = gameThemeProvider
            }
        }
    }

    override val homeFactory: app.notification.binding.ActivityBinder.Factory = object : app.notification.binding.ActivityBinder.Factory {
        override fun create(): app.notification.binding.ActivityBinder = object : app.notification.binding.ActivityBinder {
            override fun bindJalroTraOnboarding(activity: fr.taltanix.notificationcenter.onboarding.ui.JalroTraOnboardingActivity) {
                // The onboarding view model is assigned directly. The notification center's
                // factory holds the center and promotion detail view models.
                activity.viewModel = jalroTraOnboardingViewModel()
            }
            override fun bindNotificationCenter(activity: fr.taltanix.notificationcenter.ui.NotificationCenterActivity) {
                activity.viewModelFactory = viewModelFactory(
                    notificationcenter.viewmodel.NotificationCenterViewModel::class.java to javax.inject.Provider { notificationCenterViewModel() },
                    promotion.detail.viewmodel.PromotionDetailViewModel::class.java to javax.inject.Provider { promotionDetailViewModel() },
                )
            }
        }
    }

    override val storageFactory: di.HomeComponent.Factory = object : di.HomeComponent.Factory {
        override fun create(): di.HomeComponent = object : di.HomeComponent {
            override fun injectHomeFragment(homeFragment: fr.taltanix.apps.maitre.home.view.HomeFragment) {
                homeFragment.viewModelFactory = viewModelFactory(
                    app.di3.GamesHomeViewModel::class.java to javax.inject.Provider { gamesHomeViewModel() },
                    promotion.detail.viewmodel.PromotionDetailViewModel::class.java to javax.inject.Provider { promotionDetailViewModel() },
                )
            }
            override fun injectHomeActivity(homeActivity: fr.taltanix.apps.maitre.home.view.HomeActivity) {
                // Gets proxyAuthManager as authManager and two view models assigned directly (main
                // tab and lobby home), made anew on each inject, along with the shared trackers
                // and review prompter.
                homeActivity.authManager = proxyAuthManager
                homeActivity.isNotificationCenterEnabledUseCase = isNotificationCenterEnabledUseCase
                homeActivity.trackers = trackerCollection
                homeActivity.homeViewModel = mainTabViewModel()
                homeActivity.lobbyHomeViewModel = lobbyHomeViewModel()
                homeActivity.reviewDataSource = reviewPrompter
            }
        }
    }

    override val profileFactory: di.TicketComponent.Factory = object : di.TicketComponent.Factory {
        override fun create(): di.TicketComponent = object : di.TicketComponent {
            override fun injectBavListActivity(bavListActivity: fr.taltanix.apps.maitre.ticket.bav.view.BAVListActivity) {
                bavListActivity.viewModelFactory = viewModelFactory(
                    viewmodel.BAVListViewModel::class.java to javax.inject.Provider { bAVListViewModel() },
                )
            }
            override fun injectRalsaViaDetailActivity(ralsaViaDetailActivity: fr.taltanix.apps.maitre.ticket.ralsavia.detail.view.RalsaViaDetailActivity) {
                ralsaViaDetailActivity.viewModelFactory = viewModelFactory(
                    app.ralsavia.detail3.RalsaViaDetailViewModel::class.java to javax.inject.Provider { ralsaViaDetailViewModel() },
                )
                ralsaViaDetailActivity.gameThemeProvider = gameThemeProvider
            }
            override fun injectHelpLayerActivity(helpLayerActivity: fr.taltanix.apps.maitre.ticket.receipts.preview.view.HelpLayerActivity) {
                helpLayerActivity.viewModelFactory = viewModelFactory(
                    app.viewmodel2.HelpLayerViewModel::class.java to javax.inject.Provider { helpLayerViewModel() },
                )
            }
            override fun injectBavDetailActivity(bavDetailActivity: fr.taltanix.apps.maitre.ticket.bav.detail.view.BAVDetailActivity) {
                bavDetailActivity.gameThemeProvider = gameThemeProvider
                bavDetailActivity.viewModelFactory = viewModelFactory(
                    viewmodel.BAVDetailViewModel::class.java to javax.inject.Provider { bAVDetailViewModel() },
                )
            }
            override fun injectReceiptDetailsActivity(receiptDetailsActivity: fr.taltanix.apps.maitre.ticket.receipts.details.view.ReceiptDetailsActivity) {
                // ReceiptDetailsActivity and DrawResultPreviewFragment get
                // theme2GameThemeProvider, while the BAV, RalsaVia and receipts list screens get
                // gameThemeProvider.
                receiptDetailsActivity.gameThemeProvider = theme2GameThemeProvider
                receiptDetailsActivity.viewModelFactory = viewModelFactory(
                    app.injection.ReceiptDetailsViewModel::class.java to javax.inject.Provider { receiptDetailsViewModel() },
                )
            }
            override fun injectBottomSheet(receiptPreviewBottomSheet: receipt.preview.sheet.ReceiptPreviewBottomSheet) {
                receiptPreviewBottomSheet.viewModelFactory = viewModelFactory(
                    app.viewmodel2.ReceiptPreviewViewModel::class.java to javax.inject.Provider { receiptPreviewViewModel() },
                )
            }
            override fun injectReceiptsListActivity(receiptsListActivity: fr.taltanix.apps.maitre.ticket.receipts.list.ReceiptsListActivity) {
                // Assigned directly, a new view model per inject.
                receiptsListActivity.receiptsListViewModel = receiptsListViewModel()
                receiptsListActivity.gameThemeProvider = gameThemeProvider
                receiptsListActivity.trackers = trackerCollection
            }
            override fun injectReceiptsManualInputActivity(receiptsManualInputActivity: fr.taltanix.apps.maitre.ticket.receipts.scan.view.ReceiptsManualInputActivity) {
                // Manual input gets both a factory for the preview view model and a directly
                // assigned ReceiptManualInputViewModel.
                receiptsManualInputActivity.viewModelFactory = viewModelFactory(
                    app.viewmodel2.ReceiptPreviewViewModel::class.java to javax.inject.Provider { receiptPreviewViewModel() },
                )
                receiptsManualInputActivity.receiptManuelInputViewModel = receiptManualInputViewModel()
                receiptsManualInputActivity.trackers = trackerCollection
            }
            override fun injectRalsaViaListActivity(ralsaViaListActivity: fr.taltanix.apps.maitre.ticket.ralsavia.list.view.RalsaViaListActivity) {
                ralsaViaListActivity.gameThemeProvider = gameThemeProvider
                ralsaViaListActivity.viewModelFactory = viewModelFactory(
                    app.ralsavia.list.RalsaViaListViewModel::class.java to javax.inject.Provider { ralsaViaListViewModel() },
                )
            }
            override fun injectRalsaViaHomeActivity(ralsaViaHomeActivity: fr.taltanix.apps.maitre.ticket.ralsavia.home.view.RalsaViaHomeActivity) {
                ralsaViaHomeActivity.viewModelFactory = viewModelFactory(
                    ralsavia.RalsaViaHomeViewModel::class.java to javax.inject.Provider { ralsaViaHomeViewModel() },
                )
            }
            override fun injectReceiptsScanFragment(receiptsScanFragment: fr.taltanix.apps.maitre.ticket.receipts.scan.view.BraleVoFragment) {
                // The scan fragment's factory holds two entries, the scan view model and the
                // preview view model.
                receiptsScanFragment.viewModelFactory = viewModelFactory(
                    receipt.scan.BraleVoViewModel::class.java to javax.inject.Provider { braleVoViewModel() },
                    app.viewmodel2.ReceiptPreviewViewModel::class.java to javax.inject.Provider { receiptPreviewViewModel() },
                )
                receiptsScanFragment.trackers = trackerCollection
            }
            override fun injectDrawResultPreviewFragment(drawResultPreviewFragment: app.injection.DrawResultPreviewFragment) {
                drawResultPreviewFragment.viewModelFactory = viewModelFactory(
                    app.injection.ReceiptDetailsViewModel::class.java to javax.inject.Provider { receiptDetailsViewModel() },
                )
                drawResultPreviewFragment.gameThemeProvider = theme2GameThemeProvider
            }
        }
    }

    override val resultsFactory: rp.ResultsComponent.Factory = object : rp.ResultsComponent.Factory {
        override fun create(): rp.ResultsComponent = object : rp.ResultsComponent {
            override fun inject(drawResultsFragment: fr.taltanix.apps.maitre.result.list.views.DrawResultsFragment) {
                // Each results screen gets a one-entry factory and theme2GameThemeProvider.
                drawResultsFragment.viewModelFactory = viewModelFactory(
                    resultlist.DrawResultsViewModel::class.java to javax.inject.Provider { drawResultsViewModel() },
                )
                drawResultsFragment.gameThemeProvider = theme2GameThemeProvider
            }
            override fun inject(drawResultDetailsActivity: fr.taltanix.apps.maitre.result.details.views.DrawResultDetailsActivity) {
                drawResultDetailsActivity.viewModelFactory = viewModelFactory(
                    result.details.viewmodel.DrawResultDetailsViewModel::class.java to javax.inject.Provider { drawResultDetailsViewModel() },
                )
                drawResultDetailsActivity.gameThemeProvider = theme2GameThemeProvider
            }
            override fun inject(drawResultsHistoryActivity: fr.taltanix.apps.maitre.result.more.views.DrawResultsHistoryActivity) {
                drawResultsHistoryActivity.viewModelFactory = viewModelFactory(
                    drawresults.history.viewmodel.DrawResultsHistoryViewModel::class.java to javax.inject.Provider { drawResultsHistoryViewModel() },
                )
                drawResultsHistoryActivity.gameThemeProvider = theme2GameThemeProvider
            }
        }
    }

    override val ticketingFactory: simulation.navigation.SimulationNavigator.Factory = object : simulation.navigation.SimulationNavigator.Factory {
        override fun create(): simulation.navigation.SimulationNavigator = object : simulation.navigation.SimulationNavigator {
            override fun openCreation(activity: fr.taltanix.simulation.creation.ui.SimulationCreationActivity) {
                // Simulation screens mostly get theme2GameThemeProvider; the favorites list gets
                // gameThemeProvider, and SimulationAlbeVexActivity gets only the purse view model.
                activity.gameThemeProvider = theme2GameThemeProvider
                activity.viewModelFactory = viewModelFactory(
                    app.simulation.state.SimulationCreationViewModel::class.java to javax.inject.Provider { simulationCreationViewModel() },
                )
            }
            override fun openFavoriteList(activity: fr.taltanix.simulation.list.ui.SimulationFavoriteListActivity) {
                activity.viewModelFactory = viewModelFactory(
                    simulation.list.SimulationFavoriteListViewModel::class.java to javax.inject.Provider { simulationFavoriteListViewModel() },
                )
                activity.gameThemeProvider = gameThemeProvider
            }
            override fun openDetail(activity: fr.taltanix.simulation.detail.ui.SimulationDetailActivity) {
                activity.viewModelFactory = viewModelFactory(
                    simulation.detail.viewmodel.SimulationDetailViewModel::class.java to javax.inject.Provider { simulationDetailViewModel() },
                )
                activity.gameThemeProvider = theme2GameThemeProvider
            }
            override fun openAlbeVex(activity: fr.taltanix.simulation.creation.ui.SimulationAlbeVexActivity) {
                activity.gameThemeProvider = theme2GameThemeProvider
                activity.viewModelFactory = viewModelFactory(
                    app.simulation.state.PurseAmountViewModel::class.java to javax.inject.Provider { purseAmountViewModel() },
                )
            }
        }
    }

    override val paymentFactory: di.BetComponent.Factory = object : di.BetComponent.Factory {
        override fun create(): di.BetComponent = object : di.BetComponent {
            override fun injectBetFragment(betFragment: fr.taltanix.apps.maitre.bet.view.BetFragment) {
                betFragment.rulePathRepository = gameLabelAccessor
                // BetFragment gets a PackView presenter backed by MultiChanceBetPresenter, and
                // each call to packView builds a new presenter.
                betFragment.presenter = packView()
                betFragment.viewModelFactory = viewModelFactory(
                    app.bet.viewmodel.BetViewModel::class.java to javax.inject.Provider { viewmodelBetViewModel() },
                )
            }
            override fun injectHelpLayerBottomSheet(helpLayerBottomSheet: fr.taltanix.apps.maitre.bet.view.HelpLayerBottomSheet) {
                // The help sheet gets the shake settings and trackers as analytics, with no view
                // model.
                helpLayerBottomSheet.shakeDataSource = betShakeSettings
                helpLayerBottomSheet.analytics = trackerCollection
            }
            override fun injectRecapBetActivity(recapBetActivity: fr.taltanix.apps.maitre.bet.view.RecapBetActivity) {
                recapBetActivity.rulePathRepository = gameLabelAccessor
                recapBetActivity.viewModelFactory = viewModelFactory(
                    app.bet.viewmodel.RecapBetViewModel::class.java to javax.inject.Provider { recapBetViewModel() },
                )
                recapBetActivity.gameThemeProvider = theme2GameThemeProvider
            }
            override fun injectFlashMultipleBetSheet(flashMultipleBetSheet: fr.taltanix.apps.maitre.bet.view.FlashMultipleBetSheet) {
                // The flash sheets get presenters from listHostView and gridSelectionView, new on
                // each inject.
                flashMultipleBetSheet.presenter = listHostView()
            }
            override fun injectHistoryDetailsActivity(historyDetailsActivity: fr.taltanix.apps.maitre.details.view.HistoryDetailsActivity) {
                // Gets the MineTia presenter from actionView, the help layer text use case and the
                // Keno 2025 switch under the name isKeno2023EnabledUseCase.
                historyDetailsActivity.presenter = actionView()
                historyDetailsActivity.getBetHelpLayerUseCase = getHelpLayerTextUseCase
                historyDetailsActivity.isKeno2023EnabledUseCase = startDateFeatureUseCase
            }
            override fun injectClassicBetFragment(classicBetFragment: fr.taltanix.apps.maitre.bet.view.ClassicBetFragment) {
                classicBetFragment.rulePathRepository = gameLabelAccessor
                // ClassicBetFragment and SpeedyBetFragment get their own presenters (betView and
                // speedyGridView) and the same BetViewModel registration as BetFragment.
                classicBetFragment.presenter = betView()
                classicBetFragment.viewModelFactory = viewModelFactory(
                    app.bet.viewmodel.BetViewModel::class.java to javax.inject.Provider { viewmodelBetViewModel() },
                )
            }
            override fun injectSpeedyBetFragment(speedyBetFragment: fr.taltanix.apps.maitre.bet.view.SpeedyBetFragment) {
                speedyBetFragment.rulePathRepository = gameLabelAccessor
                speedyBetFragment.presenter = speedyGridView()
                speedyBetFragment.viewModelFactory = viewModelFactory(
                    app.bet.viewmodel.BetViewModel::class.java to javax.inject.Provider { viewmodelBetViewModel() },
                )
            }
            override fun injectBetLegacyActivity(betLegacyActivity: fr.taltanix.apps.maitre.bet.view.BetLegacyActivity) {
                betLegacyActivity.viewModelFactory = viewModelFactory(
                    app.bet.viewmodel.BetViewModel::class.java to javax.inject.Provider { viewmodelBetViewModel() },
                )
                // Also gets the bet preparation mapper, which reads the common grid mapper and the
                // current date.
                betLegacyActivity.commonBetPreparationToBetMapper = betPreparationMapper
            }
            override fun injectFlashBetSheet(flashBetSheet: fr.taltanix.apps.maitre.bet.view.FlashBetSheet) {
                flashBetSheet.presenter = gridSelectionView()
            }
            override fun injectMultiChanceOpenBetActivity(multiChanceOpenBetActivity: fr.taltanix.apps.maitre.bet.view.MultiChanceOpenBetActivity) {
                multiChanceOpenBetActivity.rulePathRepository = gameLabelAccessor
                // Gets only the rule path accessor and a partView presenter, with no view model
                // factory.
                multiChanceOpenBetActivity.presenter = partView()
            }
            override fun injectConfirmBetActivity(confirmBetActivity: fr.taltanix.apps.maitre.bet.view.ConfirmBetActivity) {
                confirmBetActivity.rulePathRepository = gameLabelAccessor
                confirmBetActivity.viewModelFactory = viewModelFactory(
                    app.bet.viewmodel.ConfirmBetViewModel::class.java to javax.inject.Provider { confirmBetViewModel() },
                )
            }
            override fun injectExplanationDialog(explanationDialog: io.ExplanationDialog) {
                // Gets a helpLayerView presenter, new per inject.
                explanationDialog.presenter = helpLayerView()
            }
        }
    }

    override val trackingFactory: bet.navigation.BetNavigator.Factory = object : bet.navigation.BetNavigator.Factory {
        override fun create(): bet.navigation.BetNavigator = object : bet.navigation.BetNavigator {
            override fun navigateToWelriLia(activity: fr.taltanix.bet.welrilia.ui.WelriLiaActivity) {
                // Each bet flow screen gets a one-entry factory; where a theme is set, it is
                // theme2GameThemeProvider.
                activity.viewModelFactory = viewModelFactory(
                    app.welrilia.WelriLiaViewModel::class.java to javax.inject.Provider { welriLiaViewModel() },
                )
                activity.gameThemeProvider = theme2GameThemeProvider
            }
            override fun navigateToCalroRix(activity: fr.taltanix.bet.calrorix.ui.CalroRixActivity) {
                activity.gameThemeProvider = theme2GameThemeProvider
                activity.viewModelFactory = viewModelFactory(
                    app.calrorix.CalroRixViewModel::class.java to javax.inject.Provider { calroRixViewModel() },
                )
            }
            override fun navigateToBetIllikoDetails(activity: fr.taltanix.bet.history.ui.BetIllikoDetailsActivity) {
                // Uses the ITF-backed history gateway, mentions, urls, and replay and collection
                // urls from endpointUrls.
                activity.viewModelFactory = viewModelFactory(
                    app.ui.state.BetIllikoDetailsViewModel::class.java to javax.inject.Provider { betIllikoDetailsViewModel() },
                )
            }
            override fun navigateToBetRecap(activity: fr.taltanix.bet.recap.ui.BetRecapActivity) {
                activity.gameThemeProvider = theme2GameThemeProvider
                activity.viewModelFactory = viewModelFactory(
                    bet.recap.BetRecapViewModel::class.java to javax.inject.Provider { betRecapViewModel() },
                )
            }
            override fun navigateToDraroLix(activity: fr.taltanix.bet.pack.list.ui.DraroLixActivity) {
                activity.viewModelFactory = viewModelFactory(
                    app.drarolix.list.DraroLixViewModel::class.java to javax.inject.Provider { draroLixViewModel() },
                )
            }
            override fun navigateToBetPreparation(activity: fr.taltanix.bet.preparation.ui.BetPreparationActivity) {
                activity.gameThemeProvider = theme2GameThemeProvider
                activity.viewModelFactory = viewModelFactory(
                    bet.preparation.BetPreparationViewModel::class.java to javax.inject.Provider { betPreparationViewModel() },
                )
            }
            override fun navigateToObvoDor(activity: fr.taltanix.bet.pack.confirm.ui.ObvoDorActivity) {
                activity.viewModelFactory = viewModelFactory(
                    app.caldario.ObvoDorViewModel::class.java to javax.inject.Provider { obvoDorViewModel() },
                )
            }
            override fun navigateToRecapPack(activity: fr.taltanix.bet.pack.recap.ui.RecapPackActivity) {
                activity.viewModelFactory = viewModelFactory(
                    app.bet.recap.RecapPackViewModel::class.java to javax.inject.Provider { recapPackViewModel() },
                )
            }
            override fun navigateToRecapPackCalroRix(activity: fr.taltanix.bet.pack.recap.ui.RecapPackCalroRixActivity) {
                activity.gameThemeProvider = theme2GameThemeProvider
                activity.viewModelFactory = viewModelFactory(
                    app.bet.recap.RecapPackCalroRixViewModel::class.java to javax.inject.Provider { recapPackCalroRixViewModel() },
                )
            }
            override fun navigateToBetDetail(activity: fr.taltanix.bet.history.ui.BetDetailActivity) {
                activity.viewModelFactory = viewModelFactory(
                    app.ui.state.BetDetailViewModel::class.java to javax.inject.Provider { betDetailViewModel() },
                )
                activity.gameThemeProvider = theme2GameThemeProvider
            }
            override fun navigateToBet(activity: fr.taltanix.bet.ui.BetActivity) {
                // Registers bet.BetViewModel, a different class from the
                // app.bet.viewmodel.BetViewModel of the bet fragments.
                activity.viewModelFactory = viewModelFactory(
                    bet.BetViewModel::class.java to javax.inject.Provider { betBetViewModel() },
                )
                activity.gameThemeProvider = theme2GameThemeProvider
            }
            override fun navigateToCaldaRio(activity: fr.taltanix.bet.confirm.ui.CaldaRioActivity) {
                // Gets only a factory for CaldaRioViewModel.
                activity.viewModelFactory = viewModelFactory(
                    bet.confirm2.CaldaRioViewModel::class.java to javax.inject.Provider { caldaRioViewModel() },
                )
            }
        }
    }
    //endregion
}
