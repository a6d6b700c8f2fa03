package fr.taltanix.appfdj.common.core.store.tracking

import fr.taltanix.appfdj.common.core.data.tracking.KNTrackers

/**
 * Store contenant le choix de l'utilisateur de partager (ou non) ses datas avec les stakerholders
 */
interface KNPrivacyStoreProtocol {
    /**
     * Non-nullable: callers always receive a value, even before any update.
     */
    fun get(): KNTrackers
    fun update(privacy: KNTrackers)
}
