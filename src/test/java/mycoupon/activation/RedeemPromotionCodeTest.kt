package mycoupon.activation

import app.catalog.EndpointUrls
import app.di.mapping.CouponModule
import bet.detail.model.Result2
import core.dispatchers.CoroutineDispatchers
import coupon.error.CouponError
import fr.taltanix.tech.api.melriria.mycoupon.model.CouponPromotionResponseRemote
import fr.taltanix.tech.api.melriria.mycoupon.model.MyCouponRemote
import fr.taltanix.tech.api.melriria.mycoupon.model.MyCouponRequestModel
import java.io.IOException
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import melriria.mycoupon.api.MyCouponApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

class RedeemPromotionCodeTest {

    /**
     * Answers only codeUrl, built from the code given as first argument (CODE42 gives
     * .../promotions/CODE42/activation); any other method fails the test.
     */
    private val urls = Proxy.newProxyInstance(EndpointUrls::class.java.classLoader, arrayOf(EndpointUrls::class.java)) { _, method, args ->
        if (method.name == "codeUrl") "https://api.example/promotions/${args[0]}/activation" else throw AssertionError(method.name)
    } as EndpointUrls

    private val calledUrls = mutableListOf<String>()

    private fun service(answer: () -> MyCouponRemote) = CouponModule.providePromotionCodeService(
        MyCouponActivationRemoteDataSource(object : MyCouponApi {
            override suspend fun submitMyCoupon(url: String, body: MyCouponRequestModel): MyCouponRemote {
                calledUrls += url
                return answer()
            }
        }, urls, CoroutineDispatchers()),
    )

    /**
     * Each pair is a promotion id and its code, and each promotion is labelled "Offre <id>".
     */
    private fun promotions(vararg codes: Pair<String, Int>) =
        MyCouponRemote(source = "app", promotions = codes.map { (id, code) -> CouponPromotionResponseRemote(id, "Offre $id", code) })

    @Test
    fun aCodeIsRedeemedWhenTheServerAnswersCodeZeroForThePromotion() = runBlocking {
        // P1's code 0 is enough, even though P2 in the same answer has code 3.
        val result = service { promotions("P1" to 0, "P2" to 3) }.redeemPromotionCode("CODE42", "P1")

        assertEquals(Result2.Success(Unit), result)
        assertEquals(listOf("https://api.example/promotions/CODE42/activation"), calledUrls)
    }

    @Test
    fun refusalsServerErrorsAndNetworkFailuresAreReportedApart() = runBlocking {
        // A nonzero code is a refusal: the message joins the promotion's label and its code with a
        // space, and errorDict stays null.
        assertEquals(
            Result2.Error(CouponError(errorDict = null, message = "Offre P1 3")),
            service { promotions("P1" to 3) }.redeemPromotionCode("CODE42", "P1"),
        )
        // The errorDict and message of a 400 response's JSON body are carried into the
        // CouponError.
        val body = """{"errorDict":"COUPON_EXPIRED","message":"Code expiré"}""".toResponseBody("application/json".toMediaType())
        assertEquals(
            Result2.Error(CouponError(errorDict = "COUPON_EXPIRED", message = "Code expiré")),
            service { throw HttpException(Response.error<MyCouponRemote>(400, body)) }.redeemPromotionCode("CODE42", "P1"),
        )
        // A network failure comes back as Pending rather than as an error.
        assertEquals(Result2.Pending, service { throw IOException("offline") }.redeemPromotionCode("CODE42", "P1"))
    }
}
