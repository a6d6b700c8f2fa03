/*
 * Holds a device's public key, optional original id and label, printed by a labelled toString.
 */
package app.device

data class DeviceIdentity(
    val publicKey: String,
    val originalDeviceId: String?,
    val label: String,
) {
    override fun toString(): String =
        "Device(publicKey=$publicKey, originalDeviceId=$originalDeviceId, label=$label)"
}
