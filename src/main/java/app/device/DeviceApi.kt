/*
 * Declares the suspend HTTP calls for the player's own devices: enrolling one, listing them and
 * revoking one by id. Each returns the raw Retrofit Response, so callers check the status
 * themselves.
 */
package app.device

import com.fenrario.renvilin.models.Device
import com.fenrario.renvilin.models.DeviceItem
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

// ---------- Retrofit API ----------
interface DeviceApi {

    @POST("player/v1/devices/my-devices/enroll")
    suspend fun enrollDevice(
        @Body device: UsrDeviceRequest
    ): Response<Device>

    @GET("player/v1/devices/my-devices/list")
    suspend fun listDevices(): Response<Array<DeviceItem>>

    /**
     * A Void body means the outcome is read from the response status alone.
     */
    @DELETE("player/v1/devices/my-devices/revoke/{id}")
    suspend fun revokeDevice(
        @Path("id") id: String
    ): Response<Void>

}
