/*
 * Fetches coupon data through CouponApi on the IO dispatcher and turns each call into a Result2
 * holding a mapped domain value. Both methods work in two stages. Inside withContext, a
 * non-Retrofit value or a successful Response becomes Success, an IOException becomes Pending, and
 * any other failure becomes Error. Back on the caller's context, that result is mapped with
 * CouponSummaryMapper or CouponItemMapper. Callers see only Pending, a bare Error, or a Success
 * carrying the HTTP code.
 */
package coupon.datasource

import app.coupon.mapper.CouponItemMapper
import app.coupon.mapper.CouponSummaryMapper
import bet.detail.model.Result2
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import core.dispatchers.CoroutineDispatchers
import coupon.data.CouponApi
import app.coupon.model.CouponItem
import domain.Bav
import fr.taltanix.tech.api.coupon.model.remote.CouponRemote
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException

/**
 * Wraps CouponApi calls on the IO dispatcher and maps remote models to Bav or
 * CouponItem.
 */
class CouponRemoteDataSource(
    private val api: CouponApi,
    private val dispatcher: CoroutineDispatchers,
    private val mapper: CouponSummaryMapper,
    private val detailsMapper: CouponItemMapper) {

    /**
     * Loads coupons from baseUrl and returns the first summary the mapper yields, keeping the HTTP
     * status code of a successful call.
     */
    suspend fun getCoupon(baseUrl: String): Result2<Bav?, Any> {
        // Star projections are used because the block yields Success, Pending or Error with
        // different payloads; only the variant, value and code are read afterwards.
        val result: Result2<*, *> = withContext(dispatcher.ioDispatcher) {
            runCatching {
                val response: Any? = api.getCoupons(baseUrl)
                // A value that is not a Retrofit response is passed on as it is
                if (response !is Response<*>) {
                    return@withContext Result2.Success(response)
                }
                // Throwing here sends a non-2xx response through the same HttpException branch as
                // a thrown HTTP failure, so a 404 ends as Error with code 404.
                if (!response.isSuccessful) {
                    throw HttpException(response)
                }
                Result2.Success(response, code = response.code(), header = response.headers().toMap())
            }.getOrElse { exception: Throwable ->
                when (exception) {
                    is IOException -> Result2.Pending
                    is HttpException -> {
                        // The error body is parsed when possible, otherwise left out
                        val errorBody: Any? = try {
                            // A body that is not valid JSON makes Jackson throw; the catch below
                            // turns that into null so the Error is still built.
                            exception.response()?.errorBody()?.charStream()?.let {
                                jacksonObjectMapper().readValue<Any>(it, object : TypeReference<Any>() {})
                            }
                        } catch (e: Throwable) {
                            null
                        }
                        // The code is read from the exception's response, so it is null when that
                        // response is absent.
                        Result2.Error(error = errorBody, code = exception.response()?.code(), cause = exception)
                    }
                    else -> Result2.Error(cause = exception)
                }
            }
        }
        // Only the variant survives this stage: any Error, whatever its code or parsed body,
        // becomes an empty Error.
        return when (result) {
            is Result2.Pending -> Result2.Pending
            is Result2.Error -> Result2.Error()
            is Result2.Success -> {
                // A null from the mapper is reported as Error, so a Success from this method
                // always holds a non-null summary.
                @Suppress("UNCHECKED_CAST")
                mapper.toFirstCouponSummary(result.value as List<CouponRemote>)
                    ?.let { Result2.Success(it, code = result.code) }
                    ?: Result2.Error()
            }
        }
    }

    /**
     * Same two-stage flow as getCoupon, but for a single coupon fetched with api.getCoupon and
     * mapped into a CouponItem.
     */
    suspend fun refreshCoupon(baseUrl: String): Result2<CouponItem?, Any> {
        val result: Result2<*, *> = withContext(dispatcher.ioDispatcher) {

            runCatching {
                val response: Any? = api.getCoupon(baseUrl)
                // A value that is not a Retrofit response is passed on as it is
                if (response !is Response<*>) {
                    return@withContext Result2.Success(response)
                }
                if (!response.isSuccessful) {
                    throw HttpException(response)
                }
                Result2.Success(response, code = response.code(), header = response.headers().toMap())
            }.getOrElse { exception: Throwable ->
                when (exception) {
                    is IOException -> Result2.Pending
                    is HttpException -> {
                        // The error body is parsed when possible, otherwise left out
                        val errorBody: Any? = try {
                            exception.response()?.errorBody()?.charStream()?.let {
                                jacksonObjectMapper().readValue<Any>(it, object : TypeReference<Any>() {})
                            }
                        } catch (e: Throwable) {
                            null
                        }
                        Result2.Error(error = errorBody, code = exception.response()?.code(), cause = exception)
                    }
                    else -> Result2.Error(cause = exception)
                }
            }
        }
        // A null from CouponItemMapper becomes Error; a Success keeps the status code but not the
        // headers collected above.
        return when (result) {
            is Result2.Pending -> Result2.Pending
            is Result2.Error -> Result2.Error()
            is Result2.Success -> detailsMapper.toCouponItem(result.value as CouponRemote)
                ?.let { Result2.Success(it, code = result.code) }
                ?: Result2.Error()
        }
    }
}
