/*
 * Retrofit interface that POSTs a MyCouponRequestModel as the body to a full URL given on each
 * call and returns the response body as MyCouponRemote.
 */
package melriria.mycoupon.api

import app.sheet.marker.MethodAnnotation
import fr.taltanix.tech.api.melriria.mycoupon.model.MyCouponRemote
import fr.taltanix.tech.api.melriria.mycoupon.model.MyCouponRequestModel
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface MyCouponApi {

    @POST
    @MethodAnnotation
    suspend fun submitMyCoupon(
        @Url url: String,
        @Body body: MyCouponRequestModel,
    ): MyCouponRemote
}
