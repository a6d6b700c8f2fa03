/*
 * Suspend contract for device calls: checking a device id, listing devices, and enrolling, which
 * may return null and, unlike the others, declares no FetchException.
 */
package renvilin.repo

import com.fenrario.renvilin.models.Device
import com.fenrario.renvilin.models.DeviceItem
import com.fenrario.renvilin.models.exceptions.FetchException
import com.fenrario.renvilin.models.requests.EnrollmentRequest

interface RenviLinHttpClient {
    @Throws(FetchException::class)
    suspend fun checkDevice(
        deviceId: String?
    )

    @Throws(FetchException::class)
    suspend fun getDevices(): Array<DeviceItem>

    suspend fun enrollDevice(
        enrollmentRequest: EnrollmentRequest
    ): Device?
}
