/*
 * Tests GetBetLimitsUseCase over the repository that LimitModule.createLimitRepository builds.
 * Dynamic proxies stand in for the endpoint URLs and the auth manager, and an object implementing
 * the limit service records each URL it is asked for. limits() builds a fresh stack for one player
 * id, while served decides what the service returns or throws. The tests check three outcomes:
 * Success with the mapped BetLimits, Error when there is no player, and Pending on a network
 * failure.
 */
package limits.repository

import android.app.Application
import app.catalog.EndpointUrls
import app.limits.remote.LimitsRemoteDataSource
import app.session3.GetBetLimitsUseCase
import auth.AuthManager
import bet.detail.model.BetLimit
import bet.detail.model.BetLimitState
import bet.detail.model.Result2
import core.dispatchers.CoroutineDispatchers
import di.provider.BetLimitListMapper
import di.provider.BetLimitRemoteMapper
import fr.taltanix.tech.api.usr.limits.model.remote.LimitException
import fr.taltanix.tech.api.usr.limits.model.remote.LimitRemote
import java.io.IOException
import java.lang.reflect.Proxy
import java.time.OffsetDateTime
import kotlinx.coroutines.runBlocking
import limits.LimitModule
import limits.LimitService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The player's bet limits shown on the omni-channel card, read through the limits repository as
 * the app graph builds it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BetLimitsRepositoryImplTest {

    /**
     * Shared by every limits() stack within one test; it stays empty when the repository stops
     * before calling the service.
     */
    private val requested = mutableListOf<String?>()
    /**
     * Read on each fetch, so reassigning it after a stack is built still changes what that stack
     * receives.
     */
    private var served: () -> List<LimitRemote> = { emptyList() }

    private fun limits(playerId: String?): GetBetLimitsUseCase {
        // Answers only playerUrl, which builds the URL from its first argument (player 42 gives
        // .../players/42/limits). Any other call on the interface fails the test, which pins the
        // path the data source takes.
        val urls = Proxy.newProxyInstance(EndpointUrls::class.java.classLoader, arrayOf(EndpointUrls::class.java)) { _, method, args ->
            if (method.name == "playerUrl") "https://api.lottery.example/players/${args[0]}/limits" else error("unexpected ${method.name}")
        } as EndpointUrls
        // Returns the given player id, null included, for getPlayerId and fails on any other call.
        val auth = Proxy.newProxyInstance(AuthManager::class.java.classLoader, arrayOf(AuthManager::class.java)) { _, method, _ ->
            if (method.name == "getPlayerId") playerId else error("unexpected ${method.name}")
        } as AuthManager
        val service = object : LimitService {
            override suspend fun fetchLimit(url: String?): LimitRemote = error("not expected")
            override suspend fun fetchLimits(url: String?): MutableList<LimitRemote> {
                requested += url
                // Each call returns a new mutable copy of the served list.
                return served().toMutableList()
            }
        }
        val remoteMapper = BetLimitRemoteMapper()
        return GetBetLimitsUseCase(
            LimitModule.createLimitRepository(LimitsRemoteDataSource(service, urls, CoroutineDispatchers()), remoteMapper, BetLimitListMapper(remoteMapper), auth),
        )
    }

    @Test
    fun theSignedInPlayersLimitsAreReadAndMapped() = runBlocking {
        // WEEKLY should map to BetLimit("WEEKLY", USER_DEFINED, 3000, 10000) with its toDate
        // parsed to an OffsetDateTime; DAILY's null toDate should stay null.
        served = {
            listOf(
                LimitRemote(counter = 3000, value = 10000, code = "WEEKLY", state = "USER_DEFINED", comparator = "LE", toDate = "2026-12-20T23:59:59+01:00"),
                LimitRemote(counter = 0, value = 0, code = "DAILY", state = "UNDEFINED", comparator = "LE", toDate = null),
            )
        }

        val result = limits(playerId = "42").getBetLimits()

        assertEquals(listOf("https://api.lottery.example/players/42/limits"), requested)
        assertEquals(
            Result2.Success(
                listOf(
                    BetLimit("WEEKLY", BetLimitState.USER_DEFINED, 3000, 10000, OffsetDateTime.parse("2026-12-20T23:59:59+01:00")),
                    BetLimit("DAILY", BetLimitState.UNDEFINED, 0, 0, null),
                ),
            ),
            result,
        )
    }

    @Test
    fun withoutAPlayerNothingIsAskedAndOfflineIsPending() = runBlocking {
        // Without a player the result is an Error holding a LimitException, and requested stays
        // empty, so this check happens before any request is made.
        val anonymous = limits(playerId = null).getBetLimits()
        assertTrue((anonymous as Result2.Error).error is LimitException)
        assertEquals(emptyList<String?>(), requested)

        // A thrown IOException comes back as Pending, not as an Error.
        served = { throw IOException("offline") }
        assertEquals(Result2.Pending, limits(playerId = "42").getBetLimits())
    }
}
