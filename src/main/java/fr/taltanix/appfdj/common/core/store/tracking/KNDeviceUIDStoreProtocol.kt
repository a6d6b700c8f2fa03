package fr.taltanix.appfdj.common.core.store.tracking

import fr.taltanix.appfdj.common.core.data.tracking.KNDeviceUID

/**
 * Store contenant l'UID de l'appareil
 */
interface KNDeviceUIDStoreProtocol {
    /**
     * Non-nullable: callers always receive a value, even before any update.
     */
    fun get(): KNDeviceUID
    fun update(deviceUID: KNDeviceUID)
}
