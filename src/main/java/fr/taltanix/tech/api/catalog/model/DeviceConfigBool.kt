package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep

/**
 * Remote model for enabling/disabling feature for some devices
 *
 * @property android Whether feature is enabled on Android device
 */
@Keep
data class DeviceConfigBool(
    val android: Boolean = false,
)
