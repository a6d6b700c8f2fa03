/*
 * Submits a coupon activation request on the IO dispatcher and turns the outcome into a Result2
 * that carries a CouponError on failure. The remote response or exception is first folded into a
 * Result2 of the remote model or its parsed error body. A second step then checks the returned
 * promotions against promotionId to decide whether activation succeeded. So the transport outcome
 * is judged before the business outcome, and only an HTTP-level success reaches the promotion
 * check.
 */
package mycoupon.activation

import app.catalog.EndpointUrls
import bet.detail.model.Result2
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import core.dispatchers.CoroutineDispatchers
import coupon.error.CouponError
import fr.taltanix.tech.api.melriria.mycoupon.model.MyCouponErrorRemote
import fr.taltanix.tech.api.melriria.mycoupon.model.MyCouponRemote
import fr.taltanix.tech.api.melriria.mycoupon.model.MyCouponRequestModel
import java.io.IOException
import kotlinx.coroutines.withContext
import melriria.mycoupon.api.MyCouponApi
import promotion2.describePromotion
import promotion2.isPromotionCodeZero
import retrofit2.HttpException
import retrofit2.Response

class MyCouponActivationRemoteDataSource(
    private val api: MyCouponApi,
    private val apiPropertiesRepository: EndpointUrls,
    private val dispatcherProvider: CoroutineDispatchers
) {
    /**
     * Network failures stay Pending; every other failure becomes Error with a CouponError.
     */
    suspend fun activateMyCoupon(codeId: String, promotionId: String): Result2<Unit, CouponError> {
        val result: Result2<MyCouponRemote, MyCouponErrorRemote> =
            withContext(dispatcherProvider.ioDispatcher) {
                runCatching {
                    // The codeId only picks the URL, and the request body is a default-constructed
                    // model; promotionId is not sent and is used only to read the response.
                    val response = api.submitMyCoupon(
                        apiPropertiesRepository.codeUrl(codeId),
                        MyCouponRequestModel()
                    )
                    // Widening to Any? lets the Response check compile whatever type
                    // submitMyCoupon is declared to return.
                    val rawResponse: Any? = response
                    // A plain body is returned as it is; a Retrofit response must be successful
                    if (rawResponse !is Response<*>) {
                        return@withContext Result2.Success(response)
                    }
                    if (!rawResponse.isSuccessful) {
                        // Throwing here sends non-2xx replies into the same HttpException branch
                        // below as errors Retrofit raises itself, so both get the status code and
                        // the parsed body.
                        throw HttpException(rawResponse)
                    }
                    Result2.Success(response, rawResponse.code(), rawResponse.headers().toMap())
                }.getOrElse { e ->
                    when (e) {
                        is IOException -> Result2.Pending
                        is HttpException -> {
                            // An error body that cannot be read or parsed is treated as absent
                            val errorBody = try {
                                e.response()?.errorBody()?.charStream()?.let { reader ->
                                    jacksonObjectMapper().readValue(reader, ErrorTypeReference())
                                }
                            } catch (ignored: Throwable) {
                                null
                            }
                            Result2.Error(errorBody, e.response()?.code(), e)
                        }
                        else -> Result2.Error(cause = e)
                    }
                }
            }

        // Pending passes through unchanged; an HTTP error keeps only errorDict and message from
        // the parsed body, and both are null when the body could not be read.
        return when (result) {
            Result2.Pending -> Result2.Pending
            is Result2.Success -> {
                val response = result.value
                when {
                    // A success status alone is not enough: unless the promotions pass
                    // isPromotionCodeZero for this promotionId, the call fails with a message from
                    // describePromotion and no errorDict.
                    response.promotions.isPromotionCodeZero(promotionId) -> {
                        Result2.Success(Unit)
                    }
                    else -> {
                        Result2.Error(
                            CouponError(
                                errorDict = null,
                                message = response.promotions.describePromotion(promotionId)
                            )
                        )
                    }
                }
            }
            is Result2.Error -> Result2.Error(
                CouponError(errorDict = result.error?.errorDict, message = result.error?.message)
            )
        }
    }

    /**
     * Keeps the generic type information needed by Jackson to read the error body as [MyCouponErrorRemote].
     */
    private class ErrorTypeReference :
        TypeReference<MyCouponErrorRemote>()

}
