// Stand-in for the HTTP client interface of the login-less signature SDK (not served): the
// contract the app's own client (app.device.RenviLinHttpClient) implements for device enrolment.
package com.fenrario.renvilin.loginlesshttp

import com.fenrario.renvilin.models.Device
import com.fenrario.renvilin.models.DeviceItem
import com.fenrario.renvilin.models.requests.EnrollmentRequest

interface MRenviLinHttpClient {
    suspend fun enrollDevice(enrollmentRequest: EnrollmentRequest): Device

    suspend fun getDevices(): Array<DeviceItem>

    suspend fun revokeDevice(deviceId: String)
}
