/*
 * Declares Retrofit GET calls whose full address is passed per call through @Url, returning one
 * coupon or a list.
 */
package coupon.data

import fr.taltanix.tech.api.coupon.model.remote.CouponRemote
import retrofit2.http.GET
import retrofit2.http.Url

interface CouponApi {
    @GET
    suspend fun getCoupon(
        @Url url: String
    ): CouponRemote

    @GET
    suspend fun getCoupons(
        @Url url: String
    ): List<CouponRemote>
}
