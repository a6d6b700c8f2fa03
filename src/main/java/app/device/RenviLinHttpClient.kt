/*
 * Adapts a DeviceApi to MRenviLinHttpClient by wrapping each call in safeApiCall and turning an
 * ApiResult.Error into one of the library's exceptions. Unless the caller passes its own
 * renviLinApi, the DeviceApi is built from the base URL, cookie name and session cookie.
 * Enrollment maps the library request into a UsrDeviceRequest and checks the error body for known
 * codes. Listing and revoking report only the status code and body on failure.
 */
package app.device

import app.api.ApiResult
import app.api.safeApiCall
import com.fenrario.renvilin.loginlesshttp.MRenviLinHttpClient
import com.fenrario.renvilin.models.Device
import com.fenrario.renvilin.models.DeviceItem
import com.fenrario.renvilin.models.exceptions.EnrollmentException
import com.fenrario.renvilin.models.exceptions.FetchException
import com.fenrario.renvilin.models.exceptions.LabelAlreadyExistsException
import com.fenrario.renvilin.models.exceptions.MaximumDevicesReachedException
import com.fenrario.renvilin.models.requests.EnrollmentRequest
import org.json.JSONObject

/**
 * baseUrl, cookieName and sessionCookie are used only to build the default renviLinApi, so they
 * have no effect when an api is supplied.
 */
class RenviLinHttpClient(
    baseUrl: String,
    cookieName: String = "oad-sid",
    sessionCookie: String,
    private val renviLinApi: DeviceApi = DeviceApiFactory.provideApi(
        baseUrl, cookieName, sessionCookie
    )
) : MRenviLinHttpClient {

    override suspend fun enrollDevice(
        enrollmentRequest: EnrollmentRequest
    ): Device {
        val res = safeApiCall {
            renviLinApi.enrollDevice(
                UsrDeviceRequest(
                    DeviceIdentity(
                        publicKey = enrollmentRequest.publicKey.value,
                        originalDeviceId = enrollmentRequest.originalDeviceId,
                        label = enrollmentRequest.label
                    ),
                    algorithm = enrollmentRequest.publicKey.algorithm
                )
            )
        }

        return when (res) {
            is ApiResult.Success -> res.data

            is ApiResult.Error -> {
                // With no error body, the EnrollmentException message carries the code and the
                // null body.
                val errorText = res.body?.string()
                    ?: throw EnrollmentException(message = "${res.code} - ${res.body}")

                // If the body is not a JSON object, JSONObject throws a JSONException, which
                // escapes in place of an EnrollmentException.
                val json = JSONObject(errorText)

                // The server reports known enrollment failures through codes in "message"
                if (json.has("message")) {
                    val msg = json.getString("message")
                    // Codes are matched by substring, and ERROR7 is checked first. A message
                    // containing neither falls through to the generic EnrollmentException below.
                    when {
                        msg.contains("ERROR7") ->
                            throw MaximumDevicesReachedException(message = msg)

                        msg.contains("ERROR8") ->
                            throw LabelAlreadyExistsException(message = msg)
                    }
                }

                throw EnrollmentException(
                    message = "${res.code} - $errorText"
                )
            }
        }
    }

    override suspend fun getDevices(): Array<DeviceItem> {
        return when (val res = safeApiCall { renviLinApi.listDevices() }) {
            is ApiResult.Success -> res.data ?: emptyArray()
            is ApiResult.Error ->
                throw FetchException(message = "${res.code} - ${res.body}")
        }
    }

    override suspend fun revokeDevice(deviceId: String) {
        val res = safeApiCall { renviLinApi.revokeDevice(deviceId) }
        // A successful result is discarded, so only failures are visible to the caller.
        if (res is ApiResult.Error) {
            throw FetchException(message = "${res.code} - ${res.body}")
        }
    }
}
