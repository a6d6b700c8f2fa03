/*
 * Holds one DeviceIdsConfig each for Android and iOS mobile and tablet.
 */
package app.betting.model

data class DeviceIdsConfigWrapper(
    val androidMobile: DeviceIdsConfig,
    val androidTablet: DeviceIdsConfig,
    val iosMobile: DeviceIdsConfig,
    val iosTablet: DeviceIdsConfig
)
