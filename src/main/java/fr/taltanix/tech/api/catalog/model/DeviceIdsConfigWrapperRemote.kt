package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Remote model for device identification configurations (wrapper)
 *
 * @property androidMobile Android mobile configuration
 * @property androidTablet Android tablet configuration
 * @property iosMobile IOS mobile configuration
 * @property iosTablet IOS tablet configuration
 */
@Keep
data class DeviceIdsConfigWrapperRemote(
    @JsonProperty("android_mobile") val androidMobile: DeviceIdsConfigRemote = DeviceIdsConfigRemote(),
    @JsonProperty("android_tablet") val androidTablet: DeviceIdsConfigRemote = DeviceIdsConfigRemote(),
    @JsonProperty("ios_mobile") val iosMobile: DeviceIdsConfigRemote = DeviceIdsConfigRemote(),
    @JsonProperty("ios_tablet") val iosTablet: DeviceIdsConfigRemote = DeviceIdsConfigRemote(),
)
