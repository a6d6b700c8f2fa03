/*
 * Wraps a RenviLinHttpClient: listing and checking devices pass straight through, while enrollment
 * also saves the returned device id in storage from RenviLinFactory under a key derived from
 * storageTag.
 */
package renvilin.repo

import android.content.Context
import app.renvilin.RenviLinFactory
import com.fenrario.renvilin.models.Device
import com.fenrario.renvilin.models.DeviceItem
import com.fenrario.renvilin.models.PublicKey
import com.fenrario.renvilin.models.exceptions.FetchException
import com.fenrario.renvilin.models.requests.EnrollmentRequest

class RenviLinRepository(
    private val client: RenviLinHttpClient,
    private val storageTag: String
) {

    suspend fun enrollDevice(
        context: Context?,
        originalDeviceId: String?,
        label: String?,
        publicKey: PublicKey?
    ): Device? {
        // Storage is created on every enrollment call from the given context, before the network
        // request is made.
        val storage = RenviLinFactory.createStorage(context)
        val request = EnrollmentRequest(
            publicKey,
            originalDeviceId,
            label
        )
        // When the client returns no device, a null id is passed to storage.put below.
        val device = client.enrollDevice(request)
        // Remember the id of the enrolled device under this repository's storage key
        storage.put(storageKey, device?.id)
        return device
    }

    /**
     * Recomputed on each read, so a storageTag of main gives lls.main.key.
     */
    val storageKey get() = "lls.$storageTag.key"

    @Throws(FetchException::class)
    suspend fun getDevices(): Array<DeviceItem> {
        return client.getDevices()
    }

    @Throws(FetchException::class)
    suspend fun checkDevice(deviceId: String?) {
        client.checkDevice(deviceId)
    }
}
