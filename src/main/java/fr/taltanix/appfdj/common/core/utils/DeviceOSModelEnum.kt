/*
 * Enumerates two device operating systems, IOS and ANDROID, with no properties.
 */
package fr.taltanix.appfdj.common.core.utils

enum class DeviceOSModelEnum {
    IOS,
    ANDROID,
}
