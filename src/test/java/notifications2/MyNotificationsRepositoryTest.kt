/*
 * Builds the notifications repository with MyNotificationsModule.createRepository from real
 * mappers and local stores. Only the network service is replaced, by an object returning whatever
 * the answer lambda produces. Tests set answer, call NotificationsFetcher.syncNotifications, then
 * read back through NotificationsProvider and MyPromotionsLocalDataSource. One path thus covers
 * fetching, mapping, filtering and storing. Responses are parsed from JSON with the app's object
 * mapper, so the remote model is built as the network layer builds it.
 */
package notifications2

import app.catalog.EndpointUrls
import app.mynotifications.MyNotificationsRemoteMapper
import app.promo.state.PromoStateResolver
import app.promo.state.PromotionCriteriaMapper
import app.promo.state.PromotionRemoteMapper
import bet.detail.model.Result2
import core.dispatchers.CoroutineDispatchers
import filter.PromotionRemoteFilter
import fr.taltanix.tech.api.melriria.mynotifications.model.MyNotificationsRemote
import java.io.IOException
import java.lang.reflect.Proxy
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import melriria.mygames.mapper.MyGamesMapper
import mission.criteria.PlayerPromoState
import mynotifications.MyNotificationsModule
import mynotifications.MyNotificationsService
import network.NetworkModule
import notifications3.MyNotificationsRemoteDataSource
import notifications3.NotificationsRepository
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import android.app.Application
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import promotion.offers.PromotionExtender
import promotiondata.MyPromotionsLocalDataSource
import retrofit2.HttpException
import retrofit2.Response

/**
 * The player's notifications (promotions and games) fetched from the server and kept on the device,
 * with the repository, mappers and local stores wired as the app graph wires them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyNotificationsRepositoryTest {

    /**
     * Answers only getLoginUrl; any other URL lookup throws AssertionError and fails the sync.
     */
    private val urls = Proxy.newProxyInstance(EndpointUrls::class.java.classLoader, arrayOf(EndpointUrls::class.java)) { _, method, _ ->
        if (method.name == "getLoginUrl") "https://api.lottery.example/notifications" else throw AssertionError(method.name)
    } as EndpointUrls
    /**
     * Throws until a test sets it; each fetch calls it anew, so reassigning changes the next
     * answer.
     */
    private var answer: () -> MyNotificationsRemote = { error("no answer") }
    private val promotionsStore = MyPromotionsLocalDataSource()
    private val repository = MyNotificationsModule.createRepository(
        MyNotificationsRemoteDataSource(
            object : MyNotificationsService {
                // The url argument is ignored; every fetch gets the current answer.
                override suspend fun fetchNotifications(url: String) = answer()
            },
            urls, CoroutineDispatchers(),
            MyNotificationsRemoteMapper(
                MyGamesMapper(),
                PromotionRemoteMapper(PromotionRemoteFilter(), PromoStateResolver(), PromotionCriteriaMapper(), PromotionExtender()),
            ),
        ),
        promotionsStore,
        NotificationsRepository(MyNotificationsModule.provideMapper()),
        CoroutineDispatchers(),
    )
    private val fetcher = NotificationsFetcher(repository)
    private val provider = NotificationsProvider(repository)

    /**
     * Builds one promotion's JSON; triggers are spliced in raw, while the dates, activations,
     * criteria and endowment are the same for every id.
     */
    private fun promotion(id: String, valid: Boolean, category: String, triggers: String = "[]") = """
        {"data": {"startAt": "2026-12-01T00:00:00+01:00", "endAt": "2026-12-20T23:59:59+01:00", "valid": $valid,
                  "status": "IN_PROGRESS", "activations": [], "criterias": [], "triggers": $triggers},
         "promotion": {"id": "$id", "name": "MIG-$id", "status": "ACTIVE", "offer": "TOUT_WEB", "type": "PROMOTION",
                       "hasTimeSlots": false, "category": {"code": "$category"},
                       "display": {"name": "Offre $id", "condition": "Jouez une grille", "perimeter": null, "lotTas": null},
                       "endowment": {"amount": {"currency": "EUR", "value": 500, "scale": 2}, "durationInDays": 7, "perimeters": []}}}"""

    /**
     * The draw game can be played but has null amount, pay table and next draw, which the first
     * test expects to be left out.
     */
    private fun notifications(vararg promotions: String) = NetworkModule().createObjectMapper().readValue(
        """{"myGames": {"freeGames": [{"gameCode": "RDC", "canPlay": true}], "drawGame": {"canPlay": true, "amount": null,
              "nextDrawPayTable": null, "nextDrawAt": null}},
            "myPromotions": [${promotions.joinToString(",")}]}""",
        MyNotificationsRemote::class.java,
    )

    @Test
    fun fetchedNotificationsAreKeptAndFollowed() = runBlocking {
        // A CODEPROMO trigger still WAITING, with no activation used, carries the coupon code the
        // stored promotion must expose.
        val codeTrigger = """[{"dataType": "CODEPROMO", "status": "WAITING", "nbActivation": 0, "nbMaxActivation": 1, "progression": 0,
            "displayName": null, "linkCode": null, "datas": {"cumulates": [], "counterPDJ": null, "counterFreePDJ": null,
            "targetAmount": null, "code": null, "codePromotion": "NOEL26"}}]"""
        // P1 is a valid birthday offer, P2 is invalid and P3 is valid with the code trigger.
        answer = { notifications(promotion("P1", valid = true, "ANNIVERSAIRE"), promotion("P2", valid = false, "AUTRE"), promotion("P3", valid = true, "AUTRE", codeTrigger)) }

        // A successful sync reports Success(Unit) rather than the fetched data, which is read back
        // through the provider.
        assertEquals(Result2.Success(Unit), fetcher.syncNotifications())

        // first() takes the value stored by the sync; the `!!` expects one to exist.
        val kept = provider.getNotifications().first()!!
        // The invalid promotion is dropped; a birthday offer runs a week past its end; a promotion waiting for its code is to activate.
        assertEquals(
            listOf(
                Triple("P1", OffsetDateTime.parse("2026-12-27T23:59:59+01:00"), PlayerPromoState.IN_PROGRESS),
                Triple("P3", OffsetDateTime.parse("2026-12-20T23:59:59+01:00"), PlayerPromoState.TO_BE_ACTIVATED),
            ),
            kept.myPromotions.map { Triple(it.id, it.endDate, it.status) },
        )
        // P3 sits at index 1 because P2 was dropped and input order is kept.
        assertEquals("NOEL26", kept.myPromotions[1].couponCode)
        assertTrue(kept.myGames!!.freeGame!!.isAvailable())
        assertNull("an incomplete draw game is left out", kept.myGames!!.drawGame)
        // The promotions store holds the same filtered list as the provider, in the same order.
        assertEquals(listOf("P1", "P3"), promotionsStore.getPromotions().map { it.id })
    }

    @Test
    fun aFailedFetchLeavesWhatWasKeptAndTellsOfflineFromServerError() = runBlocking {
        answer = { notifications(promotion("P1", valid = true, "AUTRE")) }
        // Seeds P1 so the failures below have something to leave in place.
        fetcher.syncNotifications()

        answer = { throw IOException("offline") }
        // A network IOException is reported as Pending.
        assertEquals(Result2.Pending, fetcher.syncNotifications())
        answer = { throw HttpException(Response.error<MyNotificationsRemote>(500, "{}".toResponseBody("application/json".toMediaType()))) }
        // An HTTP 500 is reported as Error, unlike the offline case.
        assertTrue(fetcher.syncNotifications() is Result2.Error)

        // Neither failure cleared or replaced the stored notifications.
        assertEquals(listOf("P1"), provider.getNotifications().first()!!.myPromotions.map { it.id })
        assertEquals(listOf("P1"), promotionsStore.getPromotions().map { it.id })
    }
}
