package app.cache

import app.util2.DeviceIdProvider
import java.util.UUID

/**
 * Gives this device's identifier in UUID form, built from the Android ID, so every call on the
 * same device gives the same value.
 */
class CacheHandle(private val deviceIdProvider: DeviceIdProvider) {

    fun generateUuid(): String =
        UUID.nameUUIDFromBytes(deviceIdProvider.getAndroidId().toByteArray()).toString()
}
