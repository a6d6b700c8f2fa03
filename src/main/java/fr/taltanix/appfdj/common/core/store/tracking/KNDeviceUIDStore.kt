/*
 * Holds one device UID in an atomic reference, starting from a default-constructed KNDeviceUID;
 * update replaces it and get returns the current value.
 */
package fr.taltanix.appfdj.common.core.store.tracking

import fr.taltanix.appfdj.common.core.data.tracking.KNDeviceUID
import java.util.concurrent.atomic.AtomicReference

class KNDeviceUIDStore : KNDeviceUIDStoreProtocol {


    private val deviceUID: AtomicReference<KNDeviceUID> = AtomicReference(KNDeviceUID())

    override fun get(): KNDeviceUID = this.deviceUID.get()

    override fun update(deviceUID: KNDeviceUID) {
        this.deviceUID.set(deviceUID)
    }
}
