/*
 * Describes one device by id, name, type and OS, each an empty string by default.
 */
package fr.taltanix.appfdj.common.core.data.catalog.proxy

data class KNDeviceIdConfigProxy(
    val id: String = "",
    val name: String = "",
    val type: String = "",
    val os: String = ""
)
