// Stand-in for the entry point of the login-less signature SDK (not served): keeps the session
// the app gives it and passes device listing/removal to the app's HTTP client. It holds no keys and
// signs nothing: enrolment, key access and authentication report the device as not enrolled.
package com.fenrario.renvilin

import android.content.Context
import com.fenrario.renvilin.loginlesshttp.MRenviLinHttpClient
import com.fenrario.renvilin.models.CryptoOptions
import com.fenrario.renvilin.models.Device
import com.fenrario.renvilin.models.DeviceItem
import com.fenrario.renvilin.models.PromptConfig
import com.fenrario.renvilin.models.exceptions.EnrollmentException
import com.fenrario.renvilin.models.exceptions.FetchException
import com.fenrario.renvilin.models.exceptions.MissingIdentityException
import com.fenrario.renvilin.models.exceptions.MissingKeyException
import java.security.KeyPair

object RenviLin {
    @Volatile
    private var httpClient: MRenviLinHttpClient? = null

    @Volatile
    private var storageTag: String? = null

    /** Replaces the session: later calls go through this client. */
    fun initialize(httpClient: MRenviLinHttpClient, storageTag: String) {
        this.httpClient = httpClient
        this.storageTag = storageTag
    }

    /** No key pair can be created here, so enrolment always fails. */
    @Suppress("UNUSED_PARAMETER")
    suspend fun enrollDevice(
        context: Context,
        label: String,
        deviceId: String?,
        cryptoOptions: CryptoOptions
    ): Device = throw EnrollmentException(message = "signature SDK not available")

    /** No identity is held here, so authentication fails and the callback is never called. */
    @Suppress("UNUSED_PARAMETER")
    fun authenticate(
        context: Context,
        options: CryptoOptions,
        promptConfig: PromptConfig,
        validityDuration: Int,
        callback: (String) -> Unit
    ) {
        throw MissingIdentityException()
    }

    suspend fun fetchDevices(): Array<DeviceItem> = requireClient().getDevices()

    /** No key is stored here. */
    fun getKeyPair(): KeyPair = throw MissingKeyException()

    suspend fun removeDevice(deviceId: String) {
        requireClient().revokeDevice(deviceId)
    }

    private fun requireClient(): MRenviLinHttpClient =
        httpClient ?: throw FetchException(message = "RenviLin not initialized")
}
