/*
 * Builds the launch check from the real catalog, geo-restriction and server-date repositories,
 * with fakes only at their edges: the catalog file service, the network API, remote config and the
 * mission sync task. Each fake appends to calls, so the tests can assert which remote steps ran,
 * and in what order, for each outcome. Passing true gets the check past a version notice where
 * false stops at it, but true does not get past the minimum-version check.
 */
package app.version.aldatra

import aldatra.georestriction.DateNowRemoteDataSource
import aldatra.georestriction.GeoRestrictionRemoteDataSource
import aldatra.georestriction.ServerClock
import aldatra.remote.AldaTraApi
import aldatra.remote.AldaTraModule
import android.app.Application
import api.catalog.datasource.CatalogRemoteDataSource
import app.betting.model.FeatureFlag2
import app.callback2.SuspendTask
import app.catalog.RemoteConfig
import app.catalog.di.CatalogProvidersModule
import app.clock.ElapsedClock
import app.common.state.Refreshable
import app.gate.AppAvailability
import app.gate.AppMode
import app.util.SdkVersionProvider
import buildconfig.BuildConfig
import buildconfig.Config
import catalog.config.CatalogModule
import catalog.config.RemoteFileService
import catalog.mapper.CatalogMapper
import catalog.mapper.CatalogMapper2
import catalog.mapper.LegalMentionsMapper
import core.dispatchers.CoroutineDispatchers
import feature.FeatureToggleUseCase
import fr.taltanix.tech.api.aldatra.model.remote.DateNowRemote
import fr.taltanix.tech.api.aldatra.model.remote.GeoRestrictionRemote
import java.io.IOException
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import mission.SyncMissionConfigUseCase
import network.NetworkModule
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * The launch check of the splash screen, wired as the app graph wires it: the catalog read from its
 * JSON, the geo-restriction and server-date calls made to the addresses the catalog gives.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class GetAldaTraUseCaseTest {

    /**
     * The fakes fill this in call order. JUnit makes a new instance per test, so each test starts
     * with an empty log, and the geo test clears it between its two checks.
     */
    private val calls = mutableListOf<String>()
    private val buildConfig = BuildConfig(
        "25.9.1", "25.9.1.20210", "app.example.lottery", "debug", true, "",
        Config(hostUrl = "https://www.lottery.example/", catalogVersion = "25.9", commonVersion = "2025.9.5"),
    )

    /**
     * Wires a new use case on each call. A null catalogJson makes every catalog fetch throw
     * IOException, and a null serverDate does the same for the date call. The flags set decides
     * which feature flags remote config reports as on.
     */
    private fun check(
        catalogJson: String?,
        geoAccess: Boolean = true,
        serverDate: String? = "2026-12-15T10:00:00+0100",
        flags: Set<FeatureFlag2> = emptySet(),
    ): GetAldaTraUseCase {
        val dispatchers = CoroutineDispatchers()
        val files = object : RemoteFileService {
            override suspend fun fetchContent(url: String): ResponseBody =
                catalogJson?.toResponseBody() ?: throw IOException("offline")
        }
        val catalogRepository = CatalogModule.provideCatalogRepository(
            CatalogRemoteDataSource(files, dispatchers, buildConfig, CatalogMapper(LegalMentionsMapper(), CatalogMapper2()), NetworkModule().createObjectMapper()),
            object : Refreshable {
                override val isEnabled = true
                override fun refresh() {}
            },
        )
        // This adapter over the catalog repository supplies the geo and date URLs read from the
        // catalog's services section.
        val urls = CatalogModule.provideCatalogAdapter(catalogRepository)
        val api = object : AldaTraApi {
            override suspend fun fetchGeoRestriction(url: String): GeoRestrictionRemote {
                calls += "geo $url"
                // The 50 ms delay is well under the catalog's one-second geo wait, so the answer
                // arrives before that limit.
                delay(50)
                return GeoRestrictionRemote(geoAccess)
            }

            override suspend fun fetchDateNow(url: String): DateNowRemote {
                calls += "date $url"
                return DateNowRemote(serverDate ?: throw IOException("offline"))
            }
        }
        val remoteConfig = object : RemoteConfig {
            override suspend fun fetchConfig() {}
            override fun isEnabled(feature: FeatureFlag2) = feature in flags
            override fun readLong(key: String) = 0L
        }
        // The feature toggle on GlobalGeoRestriction decides whether the geo call is made. The
        // date source shares the same fake API and URL adapter as the geo source.
        return GetAldaTraUseCase(
            SdkVersionProvider(),
            catalogRepository,
            remoteConfig,
            FeatureToggleUseCase(remoteConfig, FeatureFlag2.GlobalFlag.GlobalGeoRestriction),
            AldaTraModule.provideRemoteRepository(
                GeoRestrictionRemoteDataSource(api, urls, CatalogProvidersModule().provideDrawsSource(catalogRepository), dispatchers),
            ),
            AldaTraModule.provideCompositeRepository(DateNowRemoteDataSource(api, urls, dispatchers), ServerClock(ElapsedClock())),
            SyncMissionConfigUseCase(object : SuspendTask {
                // Records the mission sync, so tests can see whether it ran after the date fetch
                // or not at all.
                override suspend fun execute() {
                    calls += "missions"
                }
            }),
        )
    }

    /** A catalog with the two service addresses and a geo-restriction wait (in seconds) longer than the geo answer takes. */
    private fun catalog(vararg sections: String) =
        """{"general": {"timeoutGeoRestriction": 1},
           "services": {"georestriction": "https://api.lottery.example/geo", "dateNow": "https://api.lottery.example/now"}
           ${sections.joinToString("") { ", $it" }}}"""

    @Test
    fun aCatalogWithNoBlockerStartsTheAppAfterTheDateAndMissionsAreFetched() = runBlocking {
        // With no blocker in the catalog and the geo flag off, only the date fetch runs, followed
        // by the mission sync.
        val result = check(catalog())(false)

        assertTrue(result is AppAvailability.Success)
        assertEquals(listOf("date https://api.lottery.example/now", "missions"), calls)
    }

    @Test
    fun aTooOldAndroidIsRefusedBeforeAnyNotice() = runBlocking {
        val json = catalog(
            """"deprecatedVersion": {"androidMinVersion": 99, "title": "T", "description": "D", "primaryButtonTitle": "B"}""",
            """"checkversion": {"android": {"mode": "force", "message": "Update"}}""",
        )

        // An androidMinVersion of 99 is above the SDK level the test runs under. The check
        // therefore stops as Deprecated even with true passed, before any remote call.
        assertEquals(AppAvailability.Unavailable.Deprecated("T", "D", "B"), check(json)(true))
        assertEquals(emptyList<String>(), calls)
    }

    @Test
    fun aNoticeStopsTheLaunchUntilTheUserContinuesPastIt() = runBlocking {
        val useCase = check(catalog(""""checkversion": {"android": {"mode": "maintenance", "message": "Back soon"}}"""))

        // The catalog's mode string "maintenance" maps to AppMode.MAINTENANCE and keeps its
        // message.
        assertEquals(AppAvailability.Unavailable.CheckVersion(AppMode.MAINTENANCE, "Back soon"), useCase(false))
        assertTrue(useCase(true) is AppAvailability.Success)
    }

    @Test
    fun aRefusedLocationStopsTheLaunchOnlyWhenGeoRestrictionIsOn() = runBlocking {
        val json = catalog()

        assertEquals(
            AppAvailability.Unavailable.GeoRestricted,
            check(json, geoAccess = false, flags = setOf(FeatureFlag2.GlobalFlag.GlobalGeoRestriction))(false),
        )
        // With the flag on and the location refused, the geo call is the only call made, so
        // neither the date nor the missions are fetched.
        assertEquals("geo https://api.lottery.example/geo", calls.single())
        calls.clear()
        assertTrue(check(json, geoAccess = false)(false) is AppAvailability.Success)
        // With the flag off, the launch succeeds even though the location would be refused,
        // because the geo service is never called.
        assertTrue(calls.none { it.startsWith("geo") })
    }

    @Test
    fun anUnreachableCatalogIsANetworkErrorAndAnUnreadableOneATechnicalError() = runBlocking {
        // A fetch that throws IOException maps to NetworkError, and JSON that fails to parse maps
        // to TechnicalError. Neither case gets as far as a remote call.
        assertEquals(AppAvailability.Unavailable.NetworkError, check(catalogJson = null)(false))
        assertEquals(AppAvailability.Unavailable.TechnicalError, check(catalogJson = "{not json")(false))
        assertEquals(emptyList<String>(), calls)
    }

    @Test
    fun aMissingServerDateIsATechnicalErrorAndMissionsStayUnsynced() = runBlocking {
        assertEquals(AppAvailability.Unavailable.TechnicalError, check(catalog(), serverDate = null)(false))
        // The date call is made and fails, so the mission sync never runs.
        assertEquals(listOf("date https://api.lottery.example/now"), calls)
    }
}
