/*
 * Describes one device entry by id, name, type and OS, all as strings.
 */
package app.betting.model

data class DeviceIdsConfig(
    val id: String,
    val name: String,
    val type: String,
    val os: String
)
