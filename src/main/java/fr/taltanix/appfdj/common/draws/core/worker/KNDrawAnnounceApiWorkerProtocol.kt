/*
 * Declares suspend calls that load raw draw announces from the API as decoded lists.
 */
package fr.taltanix.appfdj.common.draws.core.worker

import fr.taltanix.appfdj.common.draws.core.data.api.sto.KNDrawAnnounce

interface KNDrawAnnounceApiWorkerProtocol {
    suspend fun fetchAnnouncesSTO(): List<KNDrawAnnounce>
    suspend fun fetchNextDrawsEumlSTO(): List<KNDrawAnnounce>
}
