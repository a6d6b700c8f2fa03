/*
 * Holds the user's tracker choices in an atomic reference, starting from a default-constructed
 * KNTrackers; update replaces them, get reads them.
 */
package fr.taltanix.appfdj.common.core.store.tracking

import fr.taltanix.appfdj.common.core.data.tracking.KNTrackers
import java.util.concurrent.atomic.AtomicReference

class KNPrivacyStore : KNPrivacyStoreProtocol{


    private val privacy: AtomicReference<KNTrackers> = AtomicReference(KNTrackers())

    override fun get(): KNTrackers = this.privacy.get()

    override fun update(privacy: KNTrackers) {
        this.privacy.set(privacy)
    }
}
