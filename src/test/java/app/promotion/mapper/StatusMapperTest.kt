/*
 * Builds the status mapper on the real server-clock chain and checks which chip resource is picked
 * for several promotion states, end dates and types. The date endpoint is faked to return one
 * fixed server time. That time flows through the date data source into the composite repository
 * that GetCurrentDateUseCase reads. The test fetches it once before mapping any chip.
 */
package app.promotion.mapper

import aldatra.georestriction.DateNowRemoteDataSource
import aldatra.georestriction.ServerClock
import aldatra.remote.AldaTraApi
import aldatra.remote.AldaTraModule
import android.app.Application
import app.banner.TextUIModel
import app.catalog.EndpointUrls
import app.clock.ElapsedClock
import app.util.GetCurrentDateUseCase
import core.dispatchers.CoroutineDispatchers
import fr.taltanix.tech.api.aldatra.model.remote.DateNowRemote
import fr.taltanix.tech.api.aldatra.model.remote.GeoRestrictionRemote
import java.lang.reflect.Proxy
import java.time.OffsetDateTime
import kotlinx.coroutines.runBlocking
import mission.criteria.PlayerPromoState
import mission.criteria.Promotion
import mission.criteria.PromotionType
import mission.criteria.Reward
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import promotion.mission.R

/**
 * The status chip of a promotion in the notification center and its detail: what it says for each
 * player state, the time left counted on the server's clock.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StatusMapperTest {

    /**
     * A reflection proxy standing in for EndpointUrls. Only getProfileUrl answers, returning the
     * date endpoint. Any other method throws AssertionError, so the test fails if the date source
     * reads a different URL.
     */
    private val urls = Proxy.newProxyInstance(EndpointUrls::class.java.classLoader, arrayOf(EndpointUrls::class.java)) { _, method, _ ->
        if (method.name == "getProfileUrl") "https://api.lottery.example/now" else throw AssertionError(method.name)
    } as EndpointUrls
    /**
     * The composite repository is given the date data source and a ServerClock on an elapsed
     * clock. The test uses it both as the mapper's time source and to trigger the date fetch.
     */
    private val clock = AldaTraModule.provideCompositeRepository(
        DateNowRemoteDataSource(
            object : AldaTraApi {
                // The geo call is no part of this chain, so reaching it throws.
                override suspend fun fetchGeoRestriction(url: String): GeoRestrictionRemote = error("not expected")
                override suspend fun fetchDateNow(url: String) = DateNowRemote("2026-12-15T10:00:00+0100")
            },
            urls, CoroutineDispatchers(),
        ),
        ServerClock(ElapsedClock()),
    )
    private val statusMapper = StatusMapper(GetCurrentDateUseCase(clock))

    private fun promotion(status: PlayerPromoState, endDate: String, type: PromotionType = PromotionType.PROMOTION) = Promotion(
        id = "P1", condition = "Jouez une grille", name = "Offre", migcode = "MIG", tasWinning = null, status = status,
        isPromotionActive = true, type = type, startDate = OffsetDateTime.parse("2026-12-01T00:00:00+01:00"),
        endDate = OffsetDateTime.parse(endDate), scopeOfApplication = "", endowment = Reward.ECredit(500), defaultDuration = 7,
        channel = null, perimeters = emptyList(), criteria = emptyList(), startTriggers = emptyList(), category = null,
        isUserCandidate = false, isBogof = false, couponCode = null,
    )

    /**
     * Takes the chip's text model. A null from mapStatus gives null, and a status that is not a
     * TextUIModel.Res would throw ClassCastException.
     */
    private fun chip(promotion: Promotion) = statusMapper.mapStatus(promotion)?.status as TextUIModel.Res?

    @Test
    fun theChipTellsTheTimeLeftOnTheServerClockOrTheStateOfThePromotion() = runBlocking {
        // Loads the fake server time into the clock before any chip is mapped, so each end date
        // below is compared with that time.
        clock.getRemoteDateNow()

        // Ends in a day and a half: two days left; ends tonight: it expires today.
        val twoDays = chip(promotion(PlayerPromoState.IN_PROGRESS, "2026-12-16T22:00:00+01:00")) as TextUIModel.Res.QuantityRes
        assertEquals(R.plurals.mission_remaining_days to 2, twoDays.id to twoDays.quantity)
        // The end date falls later on the same server day, so the chip says it expires today
        // instead of giving a count of days.
        assertEquals(R.string.mission_expires_today, chip(promotion(PlayerPromoState.IN_PROGRESS, "2026-12-15T23:59:00+01:00"))!!.id)

        assertNull("lucky hours show their own timer", chip(promotion(PlayerPromoState.IN_PROGRESS, "2026-12-16T22:00:00+01:00", PromotionType.PROMOTION_LUCKY_HOURS)))
        // For a terminated promotion, the resource depends on the type: MISSION and PROMOTION_TAS
        // get different strings.
        assertEquals(R.string.mission_terminated, chip(promotion(PlayerPromoState.TERMINATED, "2026-12-10T00:00:00+01:00", PromotionType.MISSION))!!.id)
        assertEquals(R.string.tas_terminated, chip(promotion(PlayerPromoState.TERMINATED, "2026-12-10T00:00:00+01:00", PromotionType.PROMOTION_TAS))!!.id)
    }
}
