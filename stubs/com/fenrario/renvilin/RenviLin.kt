// Stand-in for the entry point of the login-less signature SDK (not served): keeps the session
// the app gives it and passes enrolment, device listing and removal to the app's HTTP client.
// Enrolment creates the device's key pair in memory (nothing is stored on disk), sends its public
// key as the enrolment and keeps the enrolled device; authentication signs a token with that pair.
package com.fenrario.renvilin

import android.content.Context
import com.fenrario.renvilin.loginlesshttp.MRenviLinHttpClient
import com.fenrario.renvilin.models.CryptoOptions
import com.fenrario.renvilin.models.Device
import com.fenrario.renvilin.models.DeviceItem
import com.fenrario.renvilin.models.PromptConfig
import com.fenrario.renvilin.models.PublicKey
import com.fenrario.renvilin.models.exceptions.FetchException
import com.fenrario.renvilin.models.exceptions.KeyPairCreationException
import com.fenrario.renvilin.models.exceptions.MissingIdentityException
import com.fenrario.renvilin.models.exceptions.MissingKeyException
import com.fenrario.renvilin.models.requests.EnrollmentRequest
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.Signature
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap

object RenviLin {
    @Volatile
    private var httpClient: MRenviLinHttpClient? = null

    @Volatile
    private var storageTag: String? = null

    /** The enrolled device and its key pair, by session storage tag, in memory only. */
    private val enrolments = ConcurrentHashMap<String, Pair<Device, KeyPair>>()

    /** Replaces the session: later calls go through this client. */
    fun initialize(httpClient: MRenviLinHttpClient, storageTag: String) {
        this.httpClient = httpClient
        this.storageTag = storageTag
    }

    /**
     * Creates a key pair of the asked algorithm and size, enrols its public key (X.509, Base64)
     * through the app's client and keeps the pair for the device the server returns.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun enrollDevice(
        context: Context,
        label: String,
        deviceId: String?,
        cryptoOptions: CryptoOptions
    ): Device {
        val client = requireClient()
        val keyPair = try {
            KeyPairGenerator.getInstance(cryptoOptions.algorithm.name)
                .apply { initialize(cryptoOptions.keysSize.value) }
                .generateKeyPair()
        } catch (exception: Exception) {
            throw KeyPairCreationException(exception, exception.message)
        }
        val publicKey = PublicKey(Base64.getEncoder().encodeToString(keyPair.public.encoded), cryptoOptions.algorithm.value)
        val device = client.enrollDevice(EnrollmentRequest(publicKey, deviceId, label))
        enrolments[requireTag()] = device to keyPair
        return device
    }

    /**
     * Calls back once with a token (header.payload.signature, Base64url) naming the enrolled
     * device, valid for validityDuration seconds and signed with its key pair.
     */
    @Suppress("UNUSED_PARAMETER")
    fun authenticate(
        context: Context,
        options: CryptoOptions,
        promptConfig: PromptConfig,
        validityDuration: Int,
        callback: (String) -> Unit
    ) {
        val (device, keyPair) = storageTag?.let { enrolments[it] } ?: throw MissingIdentityException()
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val now = System.currentTimeMillis() / 1000
        val content = listOf(
            """{"alg":"${options.algorithm.value}","typ":"JWT"}""",
            """{"sub":"${device.id}","iat":$now,"exp":${now + validityDuration}}"""
        ).joinToString(".") { encoder.encodeToString(it.toByteArray()) }
        val signature = Signature.getInstance(options.algorithm.jcaName).run {
            initSign(keyPair.private)
            update(content.toByteArray())
            sign()
        }
        callback("$content.${encoder.encodeToString(signature)}")
    }

    suspend fun fetchDevices(): Array<DeviceItem> = requireClient().getDevices()

    /** The key pair of this session's enrolled device. */
    fun getKeyPair(): KeyPair = storageTag?.let { enrolments[it]?.second } ?: throw MissingKeyException()

    suspend fun removeDevice(deviceId: String) {
        requireClient().revokeDevice(deviceId)
        enrolments.entries.removeIf { it.value.first.id == deviceId }
    }

    private fun requireClient(): MRenviLinHttpClient =
        httpClient ?: throw FetchException(message = "RenviLin not initialized")

    private fun requireTag(): String = storageTag ?: throw FetchException(message = "RenviLin not initialized")
}
